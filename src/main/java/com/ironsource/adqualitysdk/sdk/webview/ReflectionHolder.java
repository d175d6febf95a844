/*
 * Pairs one FieldFinder with one FieldSettings, both created with the holder and never replaced.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class ReflectionHolder {
    private FieldFinder fieldFinder = new FieldFinder();
    private FieldSettings settings = new FieldSettings();

    public final FieldFinder getFieldFinder() {
        return this.fieldFinder;
    }

    public final FieldSettings getSettings() {
        return this.settings;
    }
}
