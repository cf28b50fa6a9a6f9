/*
 * Encodes a vendor range as a 1 flag bit followed by a 16-bit start id and a 16-bit end id, 33
 * bits in all. appendTo returns the offset just past those bits, which matches size, so entries
 * can follow one another in one buffer.
 */
package com.zentatix.lib.tciab.consent.range;

import com.zentatix.lib.tciab.Bits;

public class StartEndRangeEntry implements RangeEntry
{
  // region Members

  private final int startVendorId;
  private final int endVendorId;

  // endregion

  // region Constructors

  public StartEndRangeEntry(int startVendorId, int endVendorId)
  {
    this.startVendorId = startVendorId;
    this.endVendorId = endVendorId;
  }

  // endregion

  // region Public Methods

  @Override
  public int appendTo(Bits bits, int bitOffset)
  {
    bits.setBit(bitOffset);
    bits.setInt(bitOffset + 1, 16, startVendorId);
    bits.setInt(bitOffset + 1 + 16, 16, endVendorId);

    return bitOffset + 1 + 16 + 16;
  }

  @Override
  public int size()
  {
    return 1 + 16 + 16;
  }

  @Override
  public boolean valid(int totalAvailableVendorIds)
  {
    // Both ids must be positive and the start strictly below the end. With 50 vendors, 2 to 50
    // passes, while 7 to 7 and 2 to 51 fail.
    return startVendorId > 0 &&
        endVendorId > 0 &&
        startVendorId < endVendorId &&
        endVendorId <= totalAvailableVendorIds;
  }

  // endregion
}
