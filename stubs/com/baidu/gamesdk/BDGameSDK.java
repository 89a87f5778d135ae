package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for the Baidu game SDK, a sign-in and billing service that can't be had here: only the
 * members BaiduSdk calls. It answers later on the main thread, as the service does. Login signs in
 * an account of its own, and a switch a new one. Pay gives the order a serial of its own, answers
 * unpaid (-31) and keeps the order; only a test sets payCode to 0 (paid). switchAccount and
 * sessionInvalid play the user switching account in the float window and the session running out.
 */
public class BDGameSDK {
    public static int loginCode = 0;
    public static int payCode = -31;
    public static BDGameSDKSetting setting;
    public static PayOrderInfo lastOrder;
    public static Activity resumedActivity;
    private static IResponse<Void> switchListener;
    private static IResponse<Void> sessionListener;
    private static LoginUser user;
    private static int accounts;

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void signIn() {
        accounts++;
        user = new LoginUser(String.valueOf(100000 + accounts), UUID.randomUUID().toString(), "player" + accounts);
    }

    public static void init(Context context, BDGameSDKSetting setting, IResponse<Void> response) {
        BDGameSDK.setting = setting;
        int code = setting.getAppID() > 0 && !TextUtils.isEmpty(setting.getAppKey()) ? 0 : -10;
        answer(() -> response.onResponse(code, code == 0 ? "init success" : "init failure", null));
    }

    public static void getAnnouncementInfo(Context context) {
    }

    public static void login(Context context, IResponse<Void> response) {
        int code = loginCode;
        answer(() -> {
            if (code == 0) {
                signIn();
            }
            response.onResponse(code, "login", null);
        });
    }

    public static void queryLoginUserAuthenticateState(Context context, IResponse<Integer> response) {
        answer(() -> response.onResponse(0, "authenticated", 1));
    }

    public static void showFloatView(Context context) {
    }

    public static String getLoginUid() {
        return user.uid;
    }

    public static LoginUser getLoginUser(Context context) {
        return user;
    }

    public static String getLoginAccessToken() {
        return user.token;
    }

    public static void pay(Context context, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        lastOrder = order;
        order.setOrderSerial(UUID.randomUUID().toString());
        int code = payCode;
        answer(() -> response.onResponse(code, "pay", order));
    }

    public static void setSuspendWindowChangeAccountListener(Context context, IResponse<Void> listener) {
        switchListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionListener = listener;
    }

    public static void switchAccount(int code) {
        if (code == 0) {
            signIn();
        }
        answer(() -> switchListener.onResponse(code, "switch account", null));
    }

    public static void sessionInvalid(int code) {
        answer(() -> sessionListener.onResponse(code, "session invalid", null));
    }

    public static void gameExit(Context context, OnGameExitListener listener) {
        answer(listener::onGameExit);
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        resumedActivity = null;
    }
}
