/*
 * Names the calls whose support a channel plug-in reports through isSupportMethod.
 */
package com.ixdevel.mwsdk;

public enum CHMethod {
    Login, Pay, Exit
}
