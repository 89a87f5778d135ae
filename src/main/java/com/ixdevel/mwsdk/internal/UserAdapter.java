/*
 * CHPlatform checks isSupportMethod before login or exit, so overriding the action alone leaves it
 * unreachable.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.CHMethod;

/**
 * Base of a channel's user plug-in: supports nothing until a channel overrides it.
 */
public class UserAdapter {
    public void login() {
    }

    public void exit() {
    }

    public boolean isSupportMethod(CHMethod methodName) {
        return false;
    }
}
