// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt):
// a plain Toast.
package com.qy.tools.message;

import android.content.Context;
import android.widget.Toast;

public class QY_ToastUtils {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
