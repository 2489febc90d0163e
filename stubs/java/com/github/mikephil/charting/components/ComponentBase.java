/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.components;

import java.util.HashMap;
import java.util.Map;

/** Keeps every setting a screen gives a component, by the setter's name without "set". */
public abstract class ComponentBase {

    protected final Map<String, Object> settings = new HashMap<>();
    protected boolean mEnabled = true;

    /** The value last given through the setter named "set" + name (e.g. "TextColor"), or null. */
    public Object getSetting(String name) {
        return settings.get(name);
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        settings.put("TextColor", color);
    }

    public void setTextSize(float size) {
        settings.put("TextSize", size);
    }

    public void setXOffset(float offset) {
        settings.put("XOffset", offset);
    }

    public void setYOffset(float offset) {
        settings.put("YOffset", offset);
    }
}
