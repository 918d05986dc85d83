// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt):
// the token check. With no channel server here, it checks the user against the SDK's own sign-in.
package com.qy.tools.http;

import android.content.Context;

import com.qy.tools.manager.QY_GameProxy;
import com.qy.tools.manager.QY_User;
import com.qy.tools.start.QY_CheckAfter;

public class QY_CheckReLogin_Http {

    public QY_CheckReLogin_Http(Context context) {
    }

    public void checkLogin(QY_User user, QY_CheckAfter<String> after) {
        if (user == QY_GameProxy.getInstance().getUser()) {
            after.afterSuccess(user.getToken());
        } else {
            after.afterFailed("not signed in", null);
        }
    }
}
