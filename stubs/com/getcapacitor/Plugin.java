// Stand-in for Capacitor's Plugin: its runtime is not served here.
package com.getcapacitor;

import android.content.Context;

public class Plugin {
    Context context;

    public Context getContext() {
        return context;
    }
}
