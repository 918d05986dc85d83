// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt).
package com.qy.tools.manager;

public interface QY_LoginCallBack {
    void onLoginSuccess(QY_User user);

    void onLoginFailed(int result, String msg);
}
