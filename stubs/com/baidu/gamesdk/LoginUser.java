package com.baidu.gamesdk;

/**
 * Stand-in for the Baidu game SDK's signed-in account (see BDGameSDK).
 */
public class LoginUser {
    final String uid;
    final String token;
    private final String displayName;

    LoginUser(String uid, String token, String displayName) {
        this.uid = uid;
        this.token = token;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
