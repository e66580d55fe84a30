/*
 * Checks how SDKConfigData reads a map whose values are all strings: the typed getters parse the
 * stored text, a missing key read as a number throws, and a missing key read as a boolean gives
 * false.
 */
package com.lanlaria.offlinesdk.bean;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SDKConfigDataTest {

    /**
     * Builds the map from alternating key and value arguments, so every value is a String. An odd
     * count reads past the end of the array and throws ArrayIndexOutOfBoundsException.
     */
    private static SDKConfigData config(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return new SDKConfigData(map);
    }

    @Test
    public void valuesAreReadThroughTheirText() {
        SDKConfigData data = config("appid", "1000001", "gameid", "123456", "isDebug", "true");

        assertEquals("1000001", data.getString("appid"));
        assertEquals(123456, data.getInt("gameid"));
        assertTrue(data.getBoolean("isDebug"));
    }

    @Test(expected = NumberFormatException.class)
    public void missingKeyReadAsNumberThrows() {
        // The map is empty. The test passes only if getInt throws NumberFormatException rather
        // than returning a default.
        config().getInt("gameid");
    }

    @Test
    public void onlyTrueInAnyCaseIsTrue() {
        SDKConfigData data = config("a", "TRUE", "b", "yes", "c", "1");

        assertTrue(data.getBoolean("a"));
        assertFalse(data.getBoolean("b"));
        assertFalse(data.getBoolean("c"));
        assertFalse(data.getBoolean("missing"));
        // A missing key comes back as the four-letter text "null", not as a null reference.
        assertEquals("null", data.getString("missing"));
    }
}
