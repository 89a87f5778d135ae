/*
 * User adapter that starts BaiduSdk init as soon as it is constructed and passes login and exit to
 * the shared instance. isSupportMethod returns true only for Login and Exit, checked against a
 * fixed array.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.UserAdapter;
import com.ixdevel.mwsdk.utils.Arrays;

public class BaiduUser extends UserAdapter {
    private CHMethod[] supportedMethods = new CHMethod[]{CHMethod.Login, CHMethod.Exit};

    public BaiduUser(Activity context) {
        BaiduSdk.getInstance().initSDK();
    }

    @Override
    public void login() {
        BaiduSdk.getInstance().login();
    }

    @Override
    public void exit() {
        BaiduSdk.getInstance().exit();
    }

    @Override
    public boolean isSupportMethod(CHMethod methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }
}
