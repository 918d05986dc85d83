// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt):
// a signed-in channel user.
package com.qy.tools.manager;

public class QY_User {
    private final String userId;
    private final String token;
    private final String channelUserId;
    private final String channelUserName;
    private final String channelToken;
    private final String checkTokenUrl;

    public QY_User(String userId, String token, String channelUserId, String channelUserName,
                   String channelToken, String checkTokenUrl) {
        this.userId = userId;
        this.token = token;
        this.channelUserId = channelUserId;
        this.channelUserName = channelUserName;
        this.channelToken = channelToken;
        this.checkTokenUrl = checkTokenUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getChannelUserName() {
        return channelUserName;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public String getCheckTokenUrl() {
        return checkTokenUrl;
    }
}
