// Stand-in for Capacitor's JSObject: its runtime is not served here.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only boolean and int puts chain here, unlike Capacitor's fuller JSObject.
 */
public class JSObject extends JSONObject {
    public JSObject() {}

    public JSObject(String json) throws JSONException {
        super(json);
    }

    @Override
    public JSObject put(String key, boolean value) {
        return putValue(key, value);
    }

    @Override
    public JSObject put(String key, int value) {
        return putValue(key, value);
    }

    private JSObject putValue(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
