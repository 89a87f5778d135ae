/*
 * CHPlatform calls pay only when isSupportMethod(CHMethod.Pay) returns true.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.CHMethod;
import com.ixdevel.mwsdk.PayParams;

public interface IPay {
    void pay(PayParams data);

    boolean isSupportMethod(CHMethod methodName);
}
