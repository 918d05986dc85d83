// Stand-in for the channel SDK (outside code, a sign-in and billing service, not rebuilt):
// its entry point. It has no screens and no server: it logs each call it gets, signs in a fresh
// stand-in user each time, answers every pay as unpaid unless a test's own call set it paid,
// and answers exit as a channel with no exit screen of its own.
package com.qy.tools.manager;

import android.app.Activity;
import android.content.Intent;

import com.qy.tools.utils.QY_Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QY_GameProxy {

    private static final QY_GameProxy INSTANCE = new QY_GameProxy();

    /** Each call that the SDK got, in order, as logged. */
    public final List<String> calls = new ArrayList<>();

    private QY_UserListener userListener;
    private QY_User user;
    private int signIns;
    private boolean paid;
    private String nextLoginFailure;

    public static QY_GameProxy getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK afresh: no user, no listener, unpaid. */
    public void appInit(Activity activity, boolean landscape) {
        calls.clear();
        userListener = null;
        user = null;
        paid = false;
        nextLoginFailure = null;
        log("appInit landscape=" + landscape);
    }

    public void setUserListener(Activity activity, QY_UserListener listener) {
        userListener = listener;
    }

    /** The listener kept for the channel's account events (switching account comes from its own screens). */
    public QY_UserListener getUserListener() {
        return userListener;
    }

    /** The signed-in user, or null. */
    public QY_User getUser() {
        return user;
    }

    public void login(Activity activity, QY_LoginCallBack callBack) {
        log("login");
        if (nextLoginFailure != null) {
            String msg = nextLoginFailure;
            nextLoginFailure = null;
            callBack.onLoginFailed(1, msg);
            return;
        }
        signIns++;
        user = new QY_User("" + signIns, "token-" + signIns, "channel-" + signIns, "player" + signIns,
                "channel-token-" + signIns, "http://localhost/checkToken");
        callBack.onLoginSuccess(user);
    }

    /** A test's own call: the next sign-in fails with msg. */
    public void failNextLogin(String msg) {
        nextLoginFailure = msg;
    }

    public void logout(Activity activity, String reason) {
        log("logout " + reason);
        user = null;
        if (userListener != null) {
            userListener.onLogout(0, reason);
        }
    }

    public void startPay(Activity activity, QY_PayParams params, QY_PayCallBack callBack) {
        log("startPay " + params);
        if (paid) {
            callBack.onPayCallback(0, "paid");
        } else {
            callBack.onPayCallback(1, "unpaid");
        }
    }

    /** A test's own call: the pays that follow are paid (or not). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void exit(Activity activity, QY_ExitCallback callback) {
        log("exit");
        callback.onGameExit();
    }

    public void setRoleData(Activity activity, Map<String, String> roleInfo) {
        log("setRoleData " + new TreeMap<>(roleInfo));
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    private void log(String call) {
        QY_Log.d(call);
        calls.add(call);
    }
}
