/*
 * Encodes one vendor entry as either a range or a single id. A flag bit chooses the form, and
 * appendTo returns the offset just past what it wrote, so entries can follow one another. size
 * reports that same bit length.
 */
package com.zentatix.lib.tciab.consent.implementation.v2.util;

import com.zentatix.lib.tciab.Bits;

public class RangeEntryV2
{
  // region Members

  private final int startVendorId;
  private final int endVendorId;
  private final boolean isRange;

  // endregion

  // region Constructors

  public RangeEntryV2(int startVendorId, int endVendorId, boolean isRange)
  {
    this.startVendorId = startVendorId;
    this.endVendorId = endVendorId;
    this.isRange = isRange;
  }

  // endregion

  // region Methods

  public int appendTo(Bits bits, int bitOffset)
  {
    // A range is a 1 flag followed by two 16-bit ids, 33 bits in all. A single id is a 0 flag
    // followed by one 16-bit id, 17 bits in all.
    if (isRange)
    {
      bits.setBit(bitOffset);
      bits.setInt(bitOffset + 1, 16, startVendorId);
      bits.setInt(bitOffset + 1 + 16, 16, endVendorId);
      return bitOffset + 1 + 16 + 16;
    }

    bits.unsetBit(bitOffset);
    bits.setInt(bitOffset + 1, 16, startVendorId);

    return bitOffset + 1 + 16;
  }

  public int size()
  {
    return isRange ? 1 + 16 + 16 : 1 + 16;
  }

  public boolean valid(int totalAvailableVendorIds)
  {
    // The start must be strictly below the end, so 5 to 5 fails. With 100 vendors, 3 to 100 passes
    // and 3 to 101 fails.
    if (isRange)
    {
      return startVendorId > 0 &&
          endVendorId > 0 &&
          startVendorId < endVendorId &&
          endVendorId <= totalAvailableVendorIds;
    }

    return startVendorId > 0 &&
        startVendorId <= totalAvailableVendorIds;
  }

  // endregion
}
