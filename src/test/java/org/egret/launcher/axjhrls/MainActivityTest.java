/*
 * Checks MainActivity end to end under Robolectric. Each test builds and starts the activity, then
 * drives it as the game and the channel would: it calls the native interfaces the activity
 * registered on the launcher, and it fires the listener the activity gave to the SDK. Results are
 * read from three places: the launcher's callsIntoGame (what was sent to the game), the SDK
 * singleton's calls log, and the latest toast or dialog. The SDK is one shared instance, but
 * appInit during setup clears its log, user, listener and pay state, so tests do not see each
 * other's state.
 */
package org.egret.launcher.axjhrls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.qy.tools.manager.QY_GameProxy;
import com.qy.tools.manager.QY_User;
import com.qy.tools.manager.QY_UserListener;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.egret.launcher.egret_android_launcher.NativeLauncher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job of MainActivity, started as the app starts it; the game's side is played through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so lifecycleReachesSdk can move the same activity through later lifecycle steps.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private NativeLauncher launcher;
    /**
     * This is a process-wide singleton, and its sign-in counter is never reset, so user ids differ
     * from test to test and checks compare against getUser() rather than fixed ids.
     */
    private final QY_GameProxy sdk = QY_GameProxy.getInstance();

    @Before
    public void start() throws Exception {
        // setup() runs create, start and resume. By the time a test begins, the runtime is loaded,
        // the game view is added, and appInit, onStart and onResume are already logged.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The launcher field is protected in a class of another package, so it is read by
        // reflection; it is the object whose interfaces the activity registered.
        Field field = NativeActivity.class.getDeclaredField("launcher");
        field.setAccessible(true);
        launcher = (NativeLauncher) field.get(activity);
    }

    /** The values of the calls into the game under name, in order. */
    private List<String> sentToGame(String name) {
        // Keeps the order of the calls; the list is empty when nothing was sent under name.
        List<String> values = new ArrayList<>();
        for (String[] call : launcher.callsIntoGame) {
            if (call[0].equals(name)) {
                values.add(call[1]);
            }
        }
        return values;
    }

    private void login() {
        // Runs the activity's own doLogin handler, as the game would.
        launcher.call("doLogin", "");
    }

    @Test
    public void startLoadsRuntimeAndStartsGame() {
        FrameLayout root = activity.findViewById(R.id.rootLayout);
        assertTrue(activity.findViewById(R.id.activity_main) != null);
        // Exactly one child, the view that startRuntime adds after loading.
        assertEquals("the game's view in rootLayout", 1, root.getChildCount());
        assertEquals("https://cdn.game.example/client_bx/startindex.html", launcher.launchPageUrl);
        // An exact list: appInit cleared the log first, so any extra SDK call during start fails
        // here.
        assertEquals(Arrays.asList("appInit landscape=false", "onStart", "onResume"), sdk.calls);
        assertTrue(sdk.getUserListener() != null);
        assertTrue(launcher.callsIntoGame.isEmpty());
    }

    @Test
    public void callNativeAnswersTheGame() {
        launcher.call("callNative", "hello");
        assertEquals(Arrays.asList("message from native"), sentToGame("callJS"));
    }

    @Test
    public void doLoginSignsInOnce() {
        login();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        login();
        // The second doLogin while signed in does not reach the SDK, so only one login is logged.
        assertEquals(1, sdk.calls.stream().filter("login"::equals).count());
        launcher.call("getLoginInfo", "");
        assertEquals(1, sentToGame("getInfoCallBack").size());
    }

    @Test
    public void failedLoginToastsAndSignsInAgain() {
        // Only the next sign-in fails, and the SDK then clears the failure. The activity's retry
        // succeeds, which gives two logged logins and a user.
        sdk.failNextLogin("网络错误");
        login();
        assertTrue(ShadowToast.showedToast("网络错误"));
        assertEquals(2, sdk.calls.stream().filter("login"::equals).count());
        assertTrue(sdk.getUser() != null);
    }

    @Test
    public void getLoginInfoBeforeLoginIsAnsweredOnceAfterIt() {
        launcher.call("getLoginInfo", "");
        // The request is held, not answered with empty data.
        assertTrue(sentToGame("getInfoCallBack").isEmpty());
        login();
        List<String> answers = sentToGame("getInfoCallBack");
        assertEquals(1, answers.size());
        QY_User user = sdk.getUser();
        JSONObject info = JSONObject.parseObject(answers.get(0));
        assertEquals(user.getUserId(), info.getString("userId"));
        assertEquals(user.getToken(), info.getString("token"));
        assertEquals(user.getChannelUserId(), info.getString("channelUserId"));
        assertEquals(user.getChannelUserName(), info.getString("channelUserName"));
        assertEquals(user.getChannelToken(), info.getString("channelToken"));
        assertEquals(user.getCheckTokenUrl(), info.getString("checkTokenUrl"));
        // appid and package are fixed numbers sent with every answer, next to the user's fields.
        assertEquals(1024, (int) info.getInteger("appid"));
        assertEquals(90001, (int) info.getInteger("package"));
        assertTrue(info.getString("copyRightInfo").startsWith("示例传媒集团\n"));

        // After logout and a new login, the held request was already used, so no second answer
        // comes.
        launcher.call("doLogout", "");
        login();
        assertEquals("not asked again", 1, sentToGame("getInfoCallBack").size());
    }

    @Test
    public void doPayHandsOrderInFenAndToastsResult() {
        String order = "{\"money\":12,\"product_id\":7,\"product_name\":\"gems\",\"product_desc\":\"60 gems\","
                + "\"orderUrl\":\"http://localhost/notify\",\"orderId\":\"A1\",\"ext\":\"x\"}";
        launcher.call("doPay", order);
        // money is in yuan and the SDK takes fen, so 12 becomes amount=1200. product_desc maps to
        // body, orderUrl to callBackUrl, orderId to appOrderId and ext to appExtInfo.
        assertEquals("startPay amount=1200 productId=7 productName=gems body=60 gems "
                + "callBackUrl=http://localhost/notify appOrderId=A1 appExtInfo=x", sdk.calls.get(sdk.calls.size() - 1));
        // While unpaid, the SDK answers result 1, which the activity shows as a failure; after
        // setPaid(true) it answers 0, shown as success.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        sdk.setPaid(true);
        launcher.call("doPay", order);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doLogoutClearsUserAndTellsGame() {
        login();
        launcher.call("doLogout", "");
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sentToGame("logoutCallback").isEmpty());
        launcher.call("getLoginInfo", "");
        // The user was cleared, so the request is held until a new login.
        assertTrue("waits for a new login", sentToGame("getInfoCallBack").isEmpty());
    }

    private AlertDialog exitDialog() {
        // Checks that the latest dialog is showing with the exit title, so both exit paths are
        // tested against the same dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出游戏吗", shadowOf(dialog).getTitle());
        return dialog;
    }

    @Test
    public void doExitAndBackAskBeforeFinishing() {
        launcher.call("doExit", "");
        AlertDialog dialog = exitDialog();
        // The positive button carries the cancel label and the negative one the confirm label, so
        // the test clicks by role.
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted on the main looper before checking the activity's state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // The back key opens the same dialog as doExit rather than finishing at once.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = exitDialog();
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doSetRoleDataMapsRoleAndTypeId() {
        String role = "{\"dataType\":%d,\"roleID\":11,\"roleName\":\"hero\",\"roleLevel\":30,\"serverID\":2,"
                + "\"serverName\":\"s2\",\"moneyNum\":500,\"vip\":3,\"partyId\":8,\"partyName\":\"guild\"}";
        // Pairs of {dataType, expected TypeId}: 2, 4 and 5 map to 1, 2 and 3, while 1, 3 and 9 all
        // give 0.
        int[][] dataTypeToTypeId = {{1, 0}, {2, 1}, {3, 0}, {4, 2}, {5, 3}, {9, 0}};
        for (int[] pair : dataTypeToTypeId) {
            launcher.call("doSetRoleData", String.format(role, pair[0]));
            // The SDK logs the role map through a TreeMap, so keys come sorted and the string is
            // stable. serverID becomes ZoneId and moneyNum becomes Balance, and CreateTime is
            // fixed rather than taken from the input.
            assertEquals("setRoleData {Balance=500, CreateTime=1465723191, PartyId=8, PartyName=guild, RoleId=11, "
                    + "RoleLevel=30, RoleName=hero, TypeId=" + pair[1] + ", Vip=3, ZoneId=2, ZoneName=s2}",
                    sdk.calls.get(sdk.calls.size() - 1));
        }
        login();
        // The token check succeeds when the user is the one the SDK signed in; no role data is
        // needed.
        activity.doCheckLogin();
        assertEquals("a check with no role data", "验证登陆成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelSwitchAccountEvents() {
        login();
        QY_UserListener listener = sdk.getUserListener();
        QY_User other = new QY_User("99", "t99", "c99", "other", "ct99", "http://localhost/check");
        // Result 0 is a switch: the activity tells the game to log out and keeps the new user, so
        // the next getLoginInfo answers with userId 99.
        listener.onSwitchUser(other, 0);
        assertEquals("切换账号成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sentToGame("logoutCallback").size());
        launcher.call("getLoginInfo", "");
        assertEquals("99", JSONObject.parseObject(sentToGame("getInfoCallBack").get(0)).getString("userId"));

        // Result 2 is cancel and any other value is a failure; neither sends anything to the game.
        listener.onSwitchUser(null, 2);
        assertEquals("切换账号取消", ShadowToast.getTextOfLatestToast());
        listener.onSwitchUser(null, 1);
        assertEquals("切换账号失败", ShadowToast.getTextOfLatestToast());
        assertEquals("cancel and failure tell the game nothing", 1, sentToGame("logoutCallback").size());
    }

    @Test
    public void channelLogoutEvents() {
        login();
        QY_UserListener listener = sdk.getUserListener();
        // A failed logout (result 1) leaves the user and sends nothing; result 0 clears the user
        // and sends logoutCallback once.
        listener.onLogout(1, null);
        assertEquals("注销失败", ShadowToast.getTextOfLatestToast());
        assertTrue(sentToGame("logoutCallback").isEmpty());

        listener.onLogout(0, null);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sentToGame("logoutCallback").size());
        launcher.call("getLoginInfo", "");
        assertTrue("user cleared", sentToGame("getInfoCallBack").isEmpty());
    }

    @Test
    public void lifecycleReachesSdk() {
        // Drops the entries logged during setup, so only the steps below are compared.
        sdk.calls.clear();
        // restart() brings onRestart and then onStart, so both appear before the second onResume.
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent());
        Intent request = new Intent(Intent.ACTION_PICK);
        // Registers a pending request with code 5 so receiveResult can deliver to
        // onActivityResult; the -1 in the log is Activity.RESULT_OK.
        activity.startActivityForResult(request, 5);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onActivityResult 5 -1",
                "onPause", "onStop", "onDestroy"), sdk.calls);
    }
}
