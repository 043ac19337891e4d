package com.galveto.android.optima.callbacks;

/**
 * Single-method callback receiving the provider type string that was selected.
 */
public interface SelectProvider {
    void selected(String providerType);
}
