// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt).
package com.qy.tools.manager;

public interface QY_PayCallBack {
    /** result: 0 paid, 2 cancelled, 3 in progress, else failed. */
    void onPayCallback(int result, String msg);
}
