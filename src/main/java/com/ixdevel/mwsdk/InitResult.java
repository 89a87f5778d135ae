/*
 * Init outcome: success stays false and msg null unless the channel sets them.
 */
package com.ixdevel.mwsdk;

public class InitResult {
    public boolean success;
    public String msg;
}
