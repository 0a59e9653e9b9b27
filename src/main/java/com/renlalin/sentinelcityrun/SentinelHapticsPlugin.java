/*
 * Plays a vibration pattern requested from the web layer through a Capacitor plugin method. pulse
 * turns the call's "pattern" value (one number or an array of millisecond durations) into bounded
 * durations with parsePattern and clampPart. It then finds the device vibrator with getVibrator
 * and plays the pattern once. It resolves with supported false when no vibrator exists, otherwise
 * with supported true and the number of parts.
 */
package com.renlalin.sentinelcityrun;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONArray;

@CapacitorPlugin(name = "SentinelHaptics")
public class SentinelHapticsPlugin extends Plugin {
    private static final int MAX_PATTERN_PARTS = 20;
    private static final long MAX_PART_MS = 2000;
    /**
     * Caps: at most 20 parts, 2000 ms per part and 10000 ms summed across the pattern.
     */
    private static final long MAX_TOTAL_MS = 10000;

    @PluginMethod
    public void pulse(PluginCall call) {
        long[] webPattern = parsePattern(call.getData().opt("pattern"));
        // Empty covers a missing or non-numeric pattern as well as an all-zero one.
        if (webPattern.length == 0) {
            call.reject("A non-empty vibration pattern is required.");
            return;
        }

        Vibrator vibrator = getVibrator();
        if (vibrator == null || !vibrator.hasVibrator()) {
            JSObject result = new JSObject();
            result.put("supported", false);
            call.resolve(result);
            return;
        }

        // Android waveforms start with an off delay, web patterns start with a vibration.
        long[] androidPattern = new long[webPattern.length + 1];
        androidPattern[0] = 0;
        System.arraycopy(webPattern, 0, androidPattern, 1, webPattern.length);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A repeat index of -1 plays the waveform once without looping.
            vibrator.vibrate(VibrationEffect.createWaveform(androidPattern, -1));
        } else {
            vibrator.vibrate(androidPattern, -1);
        }

        JSObject result = new JSObject();
        result.put("supported", true);
        result.put("parts", webPattern.length);
        call.resolve(result);
    }

    private Vibrator getVibrator() {
        Context context = getContext();
        // API 31 and later reach the vibrator through VibratorManager; older releases use
        // VIBRATOR_SERVICE directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager manager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            return manager == null ? null : manager.getDefaultVibrator();
        }
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private long[] parsePattern(Object raw) {
        if (raw instanceof Number) {
            long value = clampPart(((Number) raw).longValue());
            return value > 0 ? new long[] { value } : new long[0];
        }

        if (!(raw instanceof JSONArray)) return new long[0];
        JSONArray values = (JSONArray) raw;
        // Elements past the twentieth are ignored.
        int count = Math.min(values.length(), MAX_PATTERN_PARTS);
        long[] parsed = new long[count];
        long total = 0;
        int used = 0;
        for (int index = 0; index < count; index += 1) {
            // Non-numeric entries default to 0 and negatives clamp to 0; 5000 becomes 2000.
            long value = clampPart(values.optLong(index, 0));
            // Trims the part that crosses the total cap: for 2000,2000,2000,2000,1500,2000 the
            // sixth becomes 500, the total reaches 10000 and the loop stops.
            if (total + value > MAX_TOTAL_MS) value = Math.max(0, MAX_TOTAL_MS - total);
            parsed[used] = value;
            used += 1;
            total += value;
            if (total >= MAX_TOTAL_MS) break;
        }
        // Parts that are all zero play nothing, so they yield an empty pattern, which pulse rejects.
        if (total == 0) return new long[0];
        // Copies only the filled slots, since the loop can stop before count.
        long[] result = new long[used];
        System.arraycopy(parsed, 0, result, 0, used);
        return result;
    }

    private long clampPart(long value) {
        return Math.max(0, Math.min(value, MAX_PART_MS));
    }
}
