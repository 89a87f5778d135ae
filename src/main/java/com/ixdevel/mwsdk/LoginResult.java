/*
 * Result of a login or an account switch. createSuccessResult sets only success, so the caller
 * fills the sdk fields. createFaileResult leaves success false and the user fields null.
 */
package com.ixdevel.mwsdk;

public class LoginResult {
    public boolean success;
    public int code;
    public String msg;
    public String sdkUserName;
    public String sdkToken;
    public String sdkUserId;

    public static LoginResult createSuccessResult() {
        LoginResult result = new LoginResult();
        result.success = true;
        return result;
    }

    public static LoginResult createFaileResult(int code, String msg) {
        LoginResult result = new LoginResult();
        result.code = code;
        result.msg = msg;
        return result;
    }
}
