package com.zentatix.lib.tciab.consent.range;

import com.zentatix.lib.tciab.Bits;

/**
 * One entry of a vendor range section: a single vendor id or a start-end range.
 */
public interface RangeEntry {
    /**
     * Writes the entry at {@code bitOffset}; returns the offset after it.
     */
    int appendTo(Bits bits, int bitOffset);

    /**
     * The entry's size in bits.
     */
    int size();

    boolean valid(int totalAvailableVendorIds);
}
