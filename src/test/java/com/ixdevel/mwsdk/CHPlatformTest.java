/*
 * Runs CHPlatform against BDGameSDK on Robolectric, recording each listener callback as a string
 * in events so every test compares the exact sequence. BDGameSDK answers by posting to the main
 * looper, so nothing reaches the listener until idle() runs those tasks. play() runs all its steps
 * and then idles once. initAndLogin brings the SDK to a signed-in state and removes its own
 * events, so later assertions see only what follows.
 */
package com.ixdevel.mwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.platformsdk.PayOrderInfo;
import com.ixdevel.mwsdk.internal.SDKParams;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class CHPlatformTest {
    private final List<String> events = new ArrayList<>();
    private LoginResult login;
    private PayResult pay;
    private ActivityController<Activity> controller;
    /**
     * Keeps the last login and pay results for field checks. onResult drops msg, so its events
     * show only code and state.
     */
    private final ICHListener listener = new ICHListener() {
        public void onInitResult(InitResult result) {
            events.add("init " + result.success);
        }

        public void onLoginResult(LoginResult result) {
            login = result;
            events.add("login " + result.code + " " + result.msg);
        }

        public void onSwitchAccount(LoginResult result) {
            login = result;
            events.add("switch " + result.code + " " + result.msg);
        }

        public void onPayResult(PayResult result) {
            pay = result;
            events.add("pay " + result.code + " " + result.msg);
        }

        public void onResult(int code, int state, String msg) {
            events.add("result " + code + " " + state);
        }

        public void onLogout() {
            events.add("logout");
        }

        public void onExit() {
            events.add("exit");
        }
    };

    @Before
    public void setUp() throws Exception {
        // BaiduSdk is a singleton; each test starts the SDK anew.
        Field instance = BaiduSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Defaults: login succeeds and pay answers -31 (unpaid), so a test that wants a paid order
        // sets payCode to 0 itself.
        BDGameSDK.loginCode = 0;
        BDGameSDK.payCode = -31;
        // Only created here; resumeAndPauseReachTheSdk moves it on to resume and pause.
        controller = Robolectric.buildActivity(Activity.class).create();
    }

    private void idle() {
        // Runs every due task on the main looper, including tasks posted while running, so chained
        // answers such as a replayed login all arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Login is asked for before init answers, so it is replayed once init succeeds.
    private void initAndLogin() {
        CHPlatform.getInstance().init(controller.get(), listener);
        CHPlatform.getInstance().login();
        idle();
        // Removes only these exact strings: "login 0 null" is a success with code 0 and no
        // message. A failed init keeps "init false" for failedInitKeepsLoginPending to assert.
        events.removeIf(event -> event.equals("init true") || event.equals("login 0 null"));
    }

    /**
     * Answers wait until the single idle, but BDGameSDK reads its code at call time, so setting a
     * code just before each call still decides that call's answer. Returns the live list, which
     * callers may clear.
     */
    private List<String> play(Runnable... steps) {
        for (Runnable step : steps) {
            step.run();
        }
        idle();
        return events;
    }

    private static PayParams order() {
        // Price 6 yuan at ratio 10.
        return new PayParams("cp-1", "gems", "60 gems", 6, 10, "s1");
    }

    @Test
    public void startUpLoadsAndChecksTheConfig() {
        // The Application's start-up has already run, so the Application is set and the channel
        // name comes from the config asset.
        assertSame(RuntimeEnvironment.getApplication(), CHPlatform.getInstance().getApplication());
        assertEquals("baidu", InternalConfig.getInstance().getChannelInfo().getChannelName());
    }

    @Test
    public void initReadsTheConfig() {
        // Init alone reports one "init true". The app id, key and orientation checked here are
        // those of the developer config file.
        assertEquals(List.of("init true"), play(() -> CHPlatform.getInstance().init(controller.get(), listener)));
        assertEquals(8888, BDGameSDK.setting.getAppID());
        assertEquals("bd-demo-appkey", BDGameSDK.setting.getAppKey());
        assertEquals(BDGameSDKSetting.Orientation.PORTRAIT, BDGameSDK.setting.getOrientation());
    }

    @Test
    public void failedInitKeepsLoginPending() {
        Properties properties = new Properties();
        // BD_AppID 0 fails BDGameSDK's check that the id is above 0, so init answers -10. Only
        // "init false" is reported and the pending login never answers. screenOrientation 2 gives
        // LANDSCAPE.
        properties.setProperty("BD_AppID", "0");
        properties.setProperty("BD_AppKey", "key");
        properties.setProperty("screenOrientation", "2");
        InternalConfig.getInstance().setSDKParams(new SDKParams(properties));
        initAndLogin();
        assertEquals(List.of("init false"), events);
        assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, BDGameSDK.setting.getOrientation());
    }

    @Test
    public void loginIsReplayedAfterInit() {
        initAndLogin();
        // Nothing is left once the replayed events are removed. The result carries the uid,
        // display name and token of the account BDGameSDK signed in.
        assertEquals(List.of(), events);
        assertTrue(login.success);
        assertEquals(BDGameSDK.getLoginUid(), login.sdkUserId);
        assertNotNull(login.sdkUserName);
        assertEquals(BDGameSDK.getLoginAccessToken(), login.sdkToken);
    }

    @Test
    public void loginCancelAndFailure() {
        initAndLogin();
        // Codes -20 and -21 reach the game with BaiduSdk's messages, in call order.
        assertEquals(List.of("login -20 BaiduSdk login cancel", "login -21 BaiduSdk login failure"), play(
                () -> BDGameSDK.loginCode = -20, CHPlatform.getInstance()::login,
                () -> BDGameSDK.loginCode = -21, CHPlatform.getInstance()::login));
    }

    @Test
    public void payPutsCentsAndUidOnTheOrder() {
        initAndLogin();
        BDGameSDK.payCode = 0;
        play(() -> CHPlatform.getInstance().pay(order()));
        PayOrderInfo sent = BDGameSDK.lastOrder;
        assertEquals("cp-1", sent.getCooperatorOrderSerial());
        assertEquals("gems", sent.getProductName());
        // 6 yuan becomes 600 cents.
        assertEquals(600, sent.getTotalPriceCent());
        assertEquals(10, sent.getRatio());
        assertEquals("60 gems", sent.getExtInfo());
        // The order carries the signed-in uid, and the result pairs the game's order id with the
        // serial BDGameSDK gave.
        assertEquals(login.sdkUserId, sent.getCpUid());
        assertTrue(pay.success);
        assertEquals("cp-1", pay.getCpOrder());
        assertEquals(sent.getOrderSerial(), pay.getSdkOrder());
    }

    @Test
    public void unpaidOrders() {
        initAndLogin();
        List<Runnable> steps = new ArrayList<>();
        // The enhanced-for variable is fresh per pass, so each lambda keeps its own code. The
        // answers arrive as -31, -30, -32, 7, each with its own message.
        for (int code : new int[]{-31, -30, -32, 7}) {
            steps.add(() -> BDGameSDK.payCode = code);
            steps.add(() -> CHPlatform.getInstance().pay(order()));
        }
        assertEquals(List.of("pay -31 BaiduSdk pay fail", "pay -30 BaiduSdk pay cancel",
                "pay -32 订单已经提交，支付结果未知（比如：已经请求了，但是查询超时）",
                "pay 7 订单已经提交，支付结果未知(查询超时)"), play(steps.toArray(new Runnable[0])));
    }

    @Test
    public void switchAccountFromTheFloatWindow() {
        initAndLogin();
        String oldUid = login.sdkUserId;
        // A switch with code 0 signs in a new account, and the next order carries the new uid.
        assertEquals(List.of("switch 0 null"), play(() -> BDGameSDK.switchAccount(0)));
        assertNotEquals(oldUid, login.sdkUserId);
        // clear() drops the pay event before the last check.
        play(() -> CHPlatform.getInstance().pay(order())).clear();
        assertEquals(login.sdkUserId, BDGameSDK.lastOrder.getCpUid());
        // -20 and -21 report LOGIN_CANCEL and LOGIN_FAIL, while code 3 reports nothing.
        assertEquals(List.of("switch -20 LOGIN_CANCEL", "switch -21 LOGIN_FAIL"), play(
                () -> BDGameSDK.switchAccount(-20), () -> BDGameSDK.switchAccount(-21), () -> BDGameSDK.switchAccount(3)));
    }

    @Test
    public void sessionInvalidLogsOut() {
        initAndLogin();
        // Code 0 gives onResult(8, 0) and code 1 gives onLogout.
        assertEquals(List.of("result 8 0", "logout"),
                play(() -> BDGameSDK.sessionInvalid(0), () -> BDGameSDK.sessionInvalid(1)));
    }

    @Test
    public void exitReportsThenExits() {
        initAndLogin();
        // Exit reports onResult(101, 1) before onExit.
        assertEquals(List.of("result 101 1", "exit"), play(CHPlatform.getInstance()::exit));
    }

    @Test
    public void resumeAndPauseReachTheSdk() {
        CHPlatform.getInstance().init(controller.get(), listener);
        // No idle is needed, since BDGameSDK's onResume and onPause set the field at once.
        controller.start().resume();
        assertSame(controller.get(), BDGameSDK.resumedActivity);
        controller.pause();
        assertNull(BDGameSDK.resumedActivity);
    }

    @Test
    public void supportedMethods() {
        // BaiduUser supports Login and Exit but not Pay, while BaiduPay answers true for every
        // method.
        BaiduUser user = new BaiduUser(controller.get());
        assertTrue(user.isSupportMethod(CHMethod.Login));
        assertTrue(user.isSupportMethod(CHMethod.Exit));
        assertFalse(user.isSupportMethod(CHMethod.Pay));
        for (CHMethod method : CHMethod.values()) {
            assertTrue(new BaiduPay(controller.get()).isSupportMethod(method));
        }
    }
}
