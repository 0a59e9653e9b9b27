/*
 * Capacitor entry activity; the haptics plugin is registered before super.onCreate sets up the
 * activity.
 */
package com.renlalin.sentinelcityrun;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(SentinelHapticsPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
