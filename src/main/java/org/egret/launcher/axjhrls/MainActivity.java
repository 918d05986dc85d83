/*
 * Hosts an Egret H5 game inside the native launcher and bridges it to the QY SDK for login,
 * payment, role reporting, logout and exit. onCreate wires the views, registers the handlers that
 * JavaScript can call, initialises the SDK and then loads the runtime. The runtime starts once the
 * launcher reports the loadingGame stage. Calls such as doLogin or doPay arrive through those
 * handlers and run SDK calls, and results go back to the page through callExternalInterface as
 * getInfoCallBack or logoutCallback. The logged-in user is kept in mUser, which the login,
 * switch-account, logout and getLoginInfo paths share, and each lifecycle event is forwarded to
 * the SDK proxy.
 */
package org.egret.launcher.axjhrls;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qy.tools.http.QY_CheckReLogin_Http;
import com.qy.tools.manager.QY_ExitCallback;
import com.qy.tools.manager.QY_GameProxy;
import com.qy.tools.manager.QY_LoginCallBack;
import com.qy.tools.manager.QY_PayCallBack;
import com.qy.tools.manager.QY_PayParams;
import com.qy.tools.manager.QY_User;
import com.qy.tools.manager.QY_UserListener;
import com.qy.tools.message.QY_ToastUtils;
import com.qy.tools.start.QY_CheckAfter;
import com.qy.tools.utils.QY_Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.egret.launcher.egret_android_launcher.NativeCallback;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends NativeActivity {


    /**
     * Inserted into the login-info JSON between quotes without further escaping. The doubled
     * backslash in source leaves a literal backslash-n in the string, which a JSON parser on the
     * page reads as a newline.
     */
    private String copyRightInfo = "示例传媒集团\\n审批文号：新出审字[2013]342号,出版物号：ISBN 978-7-159-02397-5\\n著作权人：样例互娱工作室";

    private FrameLayout rootLayout = null;
    private Handler handler = new Handler();
    //用于校验runtime的token
    private final String token = "01ae1d07c79d63c59714a1c3bf7c305fe4f65f5d34f3d307d6ece4960e70efd0";

    //平台分配
    //游戏ID
    private int appID = 1024;
    //包名
    private int packageNum = 90001;

    //显示FPS
    private final boolean showFPS = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById, otherwise rootLayout would be null and
        // initViews would get no container.
        setContentView(R.layout.activity_main);

        rootLayout = findViewById(R.id.rootLayout);
        launcher.initViews(rootLayout);

        // Handlers are registered before loadRuntime at the end of this method, so they exist as
        // soon as the page starts calling native.
        setExternalInterfaces();

        handler = new Handler(Looper.getMainLooper());
        //加载H5游戏
        launcher.launchPageUrl = "https://cdn.game.example/client_bx/startindex.html";
        //加载完成后是否自动关闭加载界面
        launcher.closeLoadingViewAutomatically = 0;
        //加载时是否清除缓存
        launcher.clearGameCache = 0;
        launcher.logLevel = 2;
        //关闭Android 9 弹窗
        closeAndroidPDialog();
        //加载进度回调
        progressCallback = new NativeCallback() {
            @Override
            public void onCallback(String name, int value) {
                // Stages arrive by name. Only loadingGame acts, starting the runtime with false
                // once the game stage is reached; loadRuntimeFailed and unknown names are ignored.
                switch (name) {
                    case "loadingRuntime":
                        Log.d("LoadingRuntime", "LoadingRuntime");
                        break;
                    case "loadingGame":
                        Log.d("LoadingGame", "LoadingGame");
                        launcher.startRuntime(false);
                        break;
                    case "loadRuntimeFailed":
                        break;
                    case "gameStarted":
                        Log.d("GameStarted", "GameStarted");
                        break;
                }
            }
        };

        // SDK setup and its user listener come before the runtime loads, so switch and logout
        // callbacks can already reach the page.
        initQySdk();
        // Starts loading with the token field; progress then flows through progressCallback.
        launcher.loadRuntime(token);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the SDK, so screens it launched get their results.
        QY_GameProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Uses reflection on framework classes to keep Android 9 from showing its hidden-API warning
     * dialog. The first block only looks up a PackageParser$Package constructor and makes it
     * accessible. The second fetches the current ActivityThread and sets its
     * mHiddenApiWarningShown flag to true. Each block catches its own exception, so a missing
     * class or field on another Android version only prints a stack trace and onCreate carries on.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化SDK
     */
    public void initQySdk() {

        //初始化SDK
        QY_GameProxy.getInstance().appInit(this, false);
        //设置切换账号监听
        QY_GameProxy.getInstance().setUserListener(this, new QY_UserListener() {

            @Override
            public void onSwitchUser(QY_User user, int result) {
                // Result 0 is a successful switch: the new user replaces mUser, and the page gets
                // logoutCallback so it can ask for login info again. Result 2 is a cancel, and any
                // other code is a failure; both keep the old user.
                switch (result) {
                    case 0: {
                        mUser = user;
                        QY_Log.d("切换账号成功");
                        Toast.makeText(MainActivity.this, "切换账号成功", Toast.LENGTH_SHORT).show();
                        launcher.callExternalInterface("logoutCallback", "");
                        break;
                    }
                    case 2: {
                        QY_Log.d("切换账号取消");
                        Toast.makeText(MainActivity.this, "切换账号取消", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default:
                        QY_Log.d("切换账号失败");
                        Toast.makeText(MainActivity.this, "切换账号失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onLogout(int result, Object obj) {
                // Only result 0 clears mUser, so a later getLoginInfo from the page is deferred
                // until a new login. Any other result keeps the current user and only shows a
                // toast.
                switch (result) {
                    case 0: {
                        mUser = null;
                        QY_Log.d("注销成功");
                        Toast.makeText(MainActivity.this, "注销成功", Toast.LENGTH_LONG).show();
                        launcher.callExternalInterface("logoutCallback", "");
                        break;
                    }
                    default: {
                        Toast.makeText(MainActivity.this, "注销失败", Toast.LENGTH_LONG).show();
                        QY_Log.d("注销失败");
                        break;
                    }
                }
            }
        });

    }

    private String getUserInfoStr() {
        return "{\"userId\":" + JSON.toJSONString(mUser.getUserId()) +
                ",\"token\":" + JSON.toJSONString(mUser.getToken()) +
                ",\"channelUserId\":" + JSON.toJSONString(mUser.getChannelUserId()) +
                ",\"channelUserName\":" + JSON.toJSONString(mUser.getChannelUserName()) +
                ",\"channelToken\":" + JSON.toJSONString(mUser.getChannelToken()) +
                ",\"checkTokenUrl\":" + JSON.toJSONString(mUser.getCheckTokenUrl()) +
                ",\"appid\":" + appID +
                ",\"package\":" + packageNum +
                ",\"copyRightInfo\":\"" + copyRightInfo + "\"" +
                "}";
    }

    /**
     * Current SDK user: set on login success and on account switch, cleared on logout result 0.
     * Null means nobody is logged in.
     */
    private QY_User mUser;

    /**
     * Does nothing while a user is held, so repeated doLogin calls from the page do not open a
     * second login.
     */
    private void doLogin() {
        if (mUser == null) {
            QY_Log.d("excute doLogin");
            loginDealing = true;
            QY_GameProxy.getInstance().login(MainActivity.this, new QY_LoginCallBack() {
                @Override
                public void onLoginSuccess(QY_User user) {
                    loginDealing = false;
                    QY_Log.d("onLoginSuccess");
                    Toast.makeText(MainActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                    mUser = user;

                    String userInfo = getUserInfoStr();
                    Log.d("doLoginTag", "onLoginSuccess requestLoginInfo=" + requestLoginInfo);
                    //H5此前请求过登录信息时，登录成功后回调给H5
                    if (requestLoginInfo) {
                        // The flag is cleared before replying, so a pending request is answered
                        // once. If the page never asked, the info waits until it calls
                        // getLoginInfo.
                        requestLoginInfo = false;
                        launcher.callExternalInterface("getInfoCallBack", userInfo);
                    }
                }

                @Override
                public void onLoginFailed(int result, String msg) {
                    loginDealing = false;
                    QY_Log.d("onLoginFailed message:" + msg);
                    // Cancel (2) and every other failure show the SDK message the same way; only
                    // the log text differs.
                    switch (result) {
                        case 2: {
                            Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
                            QY_Log.d("取消登录");
                            break;
                        }
                        default: {
                            Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
                            QY_Log.d("登录失败:" + msg);
                            break;
                        }
                    }
                    doLogin();
                }
            });
        }

    }

    @SuppressLint("SimpleDateFormat")
    private void doPay(String params) {
        // Expects a JSON object with money, product_id, product_name, product_desc, orderUrl,
        // orderId and ext.
        JSONObject obj = JSONObject.parseObject(params);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        format.format(new Date());
        QY_PayParams payParams = new QY_PayParams();
        // money comes in whole units and is multiplied by 100 because the SDK amount is in fen;
        // for example "money":6 becomes 600. The key must be present, since the Integer is unboxed
        // here.
        int money = obj.getInteger("money") * 100;
        payParams.setAmount(money);//设置计费点 单位:分
        // Appending an empty string turns the integer into text, so a missing product_id becomes
        // the text null.
        payParams.setProductId(obj.getInteger("product_id") + "");//设置计费点ID
        payParams.setProductName(obj.getString("product_name"));//设置计费点名称
        payParams.setBody(obj.getString("product_desc"));//设置计费点描述
        payParams.setCallBackUrl(obj.getString("orderUrl"));//设置回掉地址
        payParams.setAppOrderId(obj.getString("orderId"));//设置游戏订单号
        payParams.setAppExtInfo(obj.getString("ext"));//设置透传参数

        QY_GameProxy.getInstance().startPay(MainActivity.this, payParams, new QY_PayCallBack() {

            @Override
            public void onPayCallback(int result, String msg) {
                // Results only produce a toast: 0 success, 2 cancelled, 3 still in progress,
                // anything else failure. The page gets no notice from this callback.
                switch (result) {
                    case 0: {
                        Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 2: {
                        Toast.makeText(MainActivity.this, "支付取消", Toast.LENGTH_LONG).show();
                        break;
                    }
                    case 3:
                        Toast.makeText(MainActivity.this, "支付进行中", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    /**
     * 返回键触发退出流程
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches the default handler, which would close the activity. It starts the
        // exit flow instead, and any exception from that flow is only printed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                doExit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doLogout() {
        // The page is told to log out right after the request, without waiting for onLogout. mUser
        // is cleared only when the SDK reports result 0 there.
        QY_GameProxy.getInstance().logout(MainActivity.this, "注销");
        launcher.callExternalInterface("logoutCallback", "");
    }

    /**
     * 退出
     */
    private void doExit() {
        // The SDK decides who confirms. onGameExit asks the game to show its own dialog.
        // onChannelExit means the channel already handled it, so the activity finishes at once.
        QY_GameProxy.getInstance().exit(MainActivity.this, new QY_ExitCallback() {
            @Override
            public void onGameExit() {

                // The negative button carries the confirm label and finishes the activity. The
                // positive button carries the cancel label and only lets the dialog close.
                new AlertDialog.Builder(MainActivity.this).setTitle("确定要退出游戏吗")
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        MainActivity.this.finish();
                                    }
                                })
                        .setPositiveButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {

                                    }
                                }).show();

            }

            @Override
            public void onChannelExit() {
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Turns a role report from the page into the string map the SDK expects. A message that parses
     * to null returns without reporting anything.
     */
    private void doSetRoleData(String params) {
        JSONObject obj = JSONObject.parseObject(params);
        if (obj == null) {
            return;
        }
        Map<String, String> roleInfo = new HashMap<String, String>();
        // dataType must be present because it is unboxed into an int. It maps 1 to 0, 2 to 1, 4 to
        // 2 and 5 to 3; 3 and every other value fall back to 0. So dataType 5 is sent as TypeId 3.
        int type = obj.getInteger("dataType");
        //将H5传入的dataType映射为SDK的TypeId
        if (type == 1) {
            type = 0;
        } else if (type == 2) {
            type = 1;
        } else if (type == 4) {
            type = 2;
        } else if (type == 5) {
            type = 3;
        } else {
            type = 0;
        }
        roleInfo.put("TypeId", "" + type);
        // Numeric fields are turned into strings by concatenation, so a missing one is sent as the
        // text null rather than left out.
        roleInfo.put("RoleId", "" + obj.getInteger("roleID"));
        roleInfo.put("RoleName", obj.getString("roleName"));
        roleInfo.put("RoleLevel", "" + obj.getInteger("roleLevel"));
        roleInfo.put("ZoneId", "" + obj.getInteger("serverID"));
        roleInfo.put("ZoneName", obj.getString("serverName"));
        roleInfo.put("Balance", "" + obj.getInteger("moneyNum"));
        roleInfo.put("Vip", "" + obj.getInteger("vip"));
        roleInfo.put("PartyId", "" + obj.getInteger("partyId"));
        roleInfo.put("PartyName", obj.getString("partyName"));
        roleInfo.put("CreateTime", "1465723191");

        QY_GameProxy.getInstance().setRoleData(MainActivity.this, roleInfo);
    }

    /**
     * Set when the page asks for login info before anyone is logged in; onLoginSuccess answers the
     * request and clears the flag.
     */
    private Boolean requestLoginInfo = false;

    protected void doCheckLogin() {
        //检查用户是否登录
        if (mUser == null) {
            Toast.makeText(MainActivity.this, "请先登陆", Toast.LENGTH_LONG).show();
        } else {
            QY_CheckReLogin_Http needLogin = new QY_CheckReLogin_Http(MainActivity.this);
            needLogin.checkLogin(mUser, new QY_CheckAfter<String>() {
                @Override
                public void afterSuccess(String s) {
                    //登陆成功,进入游戏
                    doSetRoleData(null);
                    QY_ToastUtils.show(MainActivity.this, "验证登陆成功");
                }

                @Override
                public void afterFailed(String s, Exception e) {
                    //验证登陆失败
                    QY_ToastUtils.show(MainActivity.this, "验证登陆失败");
                }
            });
        }
    }

    private Boolean loginDealing = false;

    /**
     * Registers the names the page can call. Each handler receives one string message and hands it
     * to the matching do-method. callNative is an echo that replies on callJS.
     */
    private void setExternalInterfaces() {
        //接收字符串消息
        launcher.setExternalInterface("callNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d("Egret Launcher", message);
                launcher.callExternalInterface("callJS", "message from native");
            }
        });
        //处理支付
        launcher.setExternalInterface("doPay", new INativePlayer.INativeInterface() {
            @Override
            public void callback(final String message) {
                Log.d("java receive doPay", message);
                doPay(message);
            }
        });
        //获取登陆信息 cp主动调用一个方法获得渠道信息
        launcher.setExternalInterface("getLoginInfo", new INativePlayer.INativeInterface() {
            @Override
            public void callback(final String message) {
                // Answers at once when a user is known. Otherwise it records the request, so that
                // onLoginSuccess can reply with getInfoCallBack later.
                if (mUser == null) {
                    Log.d("mUserTap", "mUser=null");
                    requestLoginInfo = true;
                } else {
                    String userInfo = getUserInfoStr();
                    Log.d("java  getLoginInfo", userInfo);
                    launcher.callExternalInterface("getInfoCallBack", userInfo);
                }
            }
        });
        //处理登陆
        launcher.setExternalInterface("doLogin", new INativePlayer.INativeInterface() {
            @Override
            public void callback(final String message) {
                Log.d("java receive doLogin", message);
                doLogin();
            }
        });
        //处理注销登录
        launcher.setExternalInterface("doLogout", new INativePlayer.INativeInterface() {
            @Override
            public void callback(final String message) {
                Log.d("java receive doLogout", message);
                doLogout();
            }
        });
        //处理退出
        launcher.setExternalInterface("doExit", new INativePlayer.INativeInterface() {
            @Override
            public void callback(final String message) {
                Log.d("java receive doExit", message);
                doExit();
            }
        });
        //设置角色信息
        launcher.setExternalInterface("doSetRoleData", new INativePlayer.INativeInterface() {
            @Override
            public void callback(final String message) {
                Log.d("java doSetRoleData", message);
                doSetRoleData(message);
            }
        });
    }

    /**
     * This and the lifecycle hooks below forward each event to the SDK proxy after the framework
     * call.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QY_GameProxy.getInstance().onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        QY_GameProxy.getInstance().onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        QY_GameProxy.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        QY_GameProxy.getInstance().onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        QY_GameProxy.getInstance().onRestart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        QY_GameProxy.getInstance().onStop(this);
    }

    @Override
    public void onDestroy() {
        // The SDK is torn down before super.onDestroy, while the activity is still fully valid.
        QY_GameProxy.getInstance().onDestroy(this);
        Log.d("onDestroy", "QY_GameProxy.getInstance().onDestroy");
        super.onDestroy();
        Log.d("onDestroy", "onDestroy done");
    }
}
