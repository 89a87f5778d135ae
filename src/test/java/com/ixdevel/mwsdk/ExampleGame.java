/*
 * Chains the whole flow through callbacks. onCreate starts init and asks for login at once, and
 * any login result triggers one payment. Any pay result, paid or not, triggers exit, whose
 * callback finishes the Activity. Each step only starts when the previous answer arrives, so the
 * output is printed in that order. play() builds the Activity through setup() and then idles the
 * main looper so the posted answers run in turn.
 */
package com.ixdevel.mwsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example game: its Activity starts the SDK, logs in, pays one order and exits, printing each
 * callback. The README's start command runs it; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    public static class GameActivity extends Activity implements ICHListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The Activity is its own listener. Login is requested before init answers and is
            // carried out once init succeeds.
            CHPlatform.getInstance().init(this, this);
            CHPlatform.getInstance().login();
        }

        public void onInitResult(InitResult result) {
            System.out.println("init: " + result.success + ", " + result.msg);
        }

        public void onLoginResult(LoginResult result) {
            System.out.println("login: " + result.success + ", user " + result.sdkUserName + ", uid " + result.sdkUserId);
            // Runs on every login result, failed ones included.
            CHPlatform.getInstance().pay(new PayParams("order-1", "60 gems", "a pouch of gems", 6, 10, "server-1"));
        }

        public void onSwitchAccount(LoginResult result) {
            System.out.println("switch account: " + result.success + ", uid " + result.sdkUserId);
        }

        public void onPayResult(PayResult result) {
            System.out.println("pay: " + result.success + ", code " + result.code + ", " + result.msg);
            CHPlatform.getInstance().exit();
        }

        public void onResult(int code, int state, String msg) {
            System.out.println("result: " + code + ", " + state + ", " + msg);
        }

        public void onLogout() {
            System.out.println("logout");
        }

        public void onExit() {
            System.out.println("exit");
            finish();
        }
    }

    @Test
    public void play() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Without this the posted init, login, pay and exit answers never run, and nothing past
        // the Activity's creation is printed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
