// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt).
package com.qy.tools.manager;

public interface QY_UserListener {
    /** result: 0 switched, 2 cancelled, else failed. */
    void onSwitchUser(QY_User user, int result);

    /** result: 0 logged out, else failed. */
    void onLogout(int result, Object obj);
}
