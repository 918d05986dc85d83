// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt):
// the SDK's log, to Android's log.
package com.qy.tools.utils;

import android.util.Log;

public class QY_Log {
    public static void d(String msg) {
        Log.d("QY_SDK", msg);
    }
}
