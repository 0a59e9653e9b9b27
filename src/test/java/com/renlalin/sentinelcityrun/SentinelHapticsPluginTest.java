/*
 * Drives the plugin through a real MainActivity under Robolectric: pulse wraps raw pattern text
 * into a call's data and invokes the registered SentinelHaptics plugin, and the shadow vibrator
 * records what was played. Tests check resolved results, rejection messages and the recorded
 * pattern, which they expect to begin with a zero delay.
 */
package com.renlalin.sentinelcityrun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class SentinelHapticsPluginTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity and vibrator.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));

    PluginCall pulse(String pattern) throws JSONException {
        // The text is spliced in unquoted, so it may be a JSON array, number or string.
        PluginCall call = new PluginCall(new JSObject("{\"pattern\":" + pattern + "}"));
        ((SentinelHapticsPlugin) activity.getPlugin("SentinelHaptics")).pulse(call);
        return call;
    }

    @Test
    public void playsWebPatternAfterZeroDelay() throws JSONException {
        assertEquals("{\"supported\":true,\"parts\":3}", pulse("[200,100,200]").getResult().toString());
        assertArrayEquals(new long[] { 0, 200, 100, 200 }, vibrator.getPattern());
    }

    @Test
    public void playsOneNumberAsOnePart() throws JSONException {
        assertEquals(1, pulse("300").getResult().getInt("parts"));
        assertArrayEquals(new long[] { 0, 300 }, vibrator.getPattern());
    }

    @Test
    public void clampsPartsAndCapsCountAndTotal() throws JSONException {
        pulse("[5000,\"buzz\",-5]");
        // 5000 clamps to 2000, and the string and the negative become 0.
        assertArrayEquals(new long[] { 0, 2000, 0, 0 }, vibrator.getPattern());
        pulse("[2000,2000,2000,2000,1500,2000,100]");
        // Parts sum to 10000 at most: 9500 leaves 500 for the sixth part, and the last 100 is
        // dropped.
        assertArrayEquals(new long[] { 0, 2000, 2000, 2000, 2000, 1500, 500 }, vibrator.getPattern());
        // 23 parts are cut to 20.
        assertEquals(20, pulse("[1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1]").getResult().getInt("parts"));
    }

    @Test
    public void rejectsEmptyOrInvalidPattern() throws JSONException {
        for (String pattern : new String[] { "[]", "0", "\"buzz\"", "[0,\"buzz\"]" }) {
            assertEquals("A non-empty vibration pattern is required.", pulse(pattern).getErrorMessage());
        }
        // A null pattern means none of the rejected calls reached the vibrator.
        assertNull(vibrator.getPattern());
    }

    @Test
    public void answersUnsupportedWithoutVibrator() throws JSONException {
        vibrator.setHasVibrator(false);
        // Without a vibrator the call resolves, not rejects.
        assertEquals("{\"supported\":false}", pulse("[200]").getResult().toString());
        assertNull(vibrator.getPattern());
    }
}
