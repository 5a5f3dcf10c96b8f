package com.misarel.gsp.android.bridge;

/**
 * Supplies game values that the SDK asks for by key, one value for each key.
 */
public interface GameDataSupplier {
    String[] getData(int[] keys);
}
