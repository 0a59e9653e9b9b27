// Stand-in for Capacitor's PluginMethod: its runtime is not served here.
package com.getcapacitor;

public @interface PluginMethod {}
