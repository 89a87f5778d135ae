/*
 * SdkEventManager calls these, one per kind of result. onResult carries codes outside the other
 * kinds; CHPlatformTest expects exit to send onResult before onExit.
 */
package com.ixdevel.mwsdk;

/**
 * What the game implements and hands to CHPlatform.init to receive the SDK's results.
 */
public interface ICHListener {
    void onInitResult(InitResult result);

    void onLoginResult(LoginResult result);

    void onSwitchAccount(LoginResult result);

    void onPayResult(PayResult result);

    void onResult(int code, int state, String msg);

    void onLogout();

    void onExit();
}
