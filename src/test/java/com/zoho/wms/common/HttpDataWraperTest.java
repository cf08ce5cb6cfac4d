/*
 * Round-trips one JSON event through HttpDataWraper. getEvent parses it, and wrap() gives the
 * nested object as a Hashtable. getString writes type back as the number 5, while
 * getValuesAsString writes it, and an item of a nested array, as strings.
 */
package com.zoho.wms.common;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class HttpDataWraperTest {

    @Test
    public void eventGoesBackToJsonAndForcedValuesBecomeStrings() throws Exception {
        WmsEvent event = HttpDataWraper.getEvent("{\"type\":5,\"msg\":{\"text\":\"hi\",\"n\":[1,2]}}");
        assertEquals("hi", ((java.util.Hashtable) event.wrap().get("msg")).get("text"));

        JSONObject plain = new JSONObject(HttpDataWraper.getString(event));
        assertEquals(5, plain.get("type"));
        JSONObject forced = new JSONObject(HttpDataWraper.getValuesAsString(event));
        assertEquals("5", forced.get("type"));
        assertEquals("2", forced.getJSONObject("msg").getJSONArray("n").get(1));
    }
}
