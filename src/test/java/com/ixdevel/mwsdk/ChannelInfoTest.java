/*
 * Checks ChannelInfo.create on hand-built params, with no asset file. A CH_VERSION of 1002005
 * throws a RuntimeException whose message names 1002006. Null params give an info with app id 0
 * and no channel name. isAutch is true only for a non-empty CH_AUTH_URL.
 */
package com.ixdevel.mwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixdevel.mwsdk.internal.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoTest {
    private SDKParams params(String version, String authUrl) {
        Properties properties = new Properties();
        properties.setProperty("CH_APPID", "1");
        properties.setProperty("CH_VERSION", version);
        properties.setProperty("CH_CHANNEL_ID", "2");
        properties.setProperty("CH_MOD", "0");
        // A null authUrl leaves CH_AUTH_URL unset rather than empty, so the two false cases stay
        // distinct.
        if (authUrl != null) {
            properties.setProperty("CH_AUTH_URL", authUrl);
        }
        return new SDKParams(properties);
    }

    @Test
    public void wrongVersionAbortsAndNullParamsGiveEmptyInfo() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> ChannelInfo.create(params("1002005", null)));
        assertTrue(e.getMessage().contains("1002006"));
        ChannelInfo empty = ChannelInfo.create(null);
        assertEquals(0, empty.getAppId());
        assertNull(empty.getChannelName());
    }

    @Test
    public void authNeedsAnAuthUrl() {
        assertTrue(ChannelInfo.create(params("1002006", "http://localhost/auth")).isAutch());
        assertFalse(ChannelInfo.create(params("1002006", "")).isAutch());
        assertFalse(ChannelInfo.create(params("1002006", null)).isAutch());
    }
}
