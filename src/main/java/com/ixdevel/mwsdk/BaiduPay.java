/*
 * Payment adapter that sends each pay request to the shared BaiduSdk singleton and reports support
 * for every method it is asked about.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.IPay;

public class BaiduPay implements IPay {
    public BaiduPay(Activity activity) {
    }

    @Override
    public void pay(PayParams data) {
        BaiduSdk.getInstance().pay(data);
    }

    @Override
    public boolean isSupportMethod(CHMethod methodName) {
        return true;
    }
}
