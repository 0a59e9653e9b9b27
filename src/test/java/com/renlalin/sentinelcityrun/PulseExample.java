/*
 * Prints one pulse run for a pattern given in the pattern system property, reusing the test
 * class's activity setup; a rejected call prints its error message, and a pattern that never
 * played prints null.
 */
package com.renlalin.sentinelcityrun;

import com.getcapacitor.PluginCall;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The start: mvn -q test -Dtest=PulseExample -Dpattern='[200,100,200]' */
@RunWith(RobolectricTestRunner.class)
public class PulseExample {
    @Test
    public void pulse() throws JSONException {
        SentinelHapticsPluginTest app = new SentinelHapticsPluginTest();
        PluginCall call = app.pulse(System.getProperty("pattern", "[200,100,200]"));
        System.out.println(call.getResult() != null ? call.getResult() : call.getErrorMessage());
        System.out.println(Arrays.toString(app.vibrator.getPattern()));
    }
}
