/*
 * Encodes one vendor id as a range entry: a 0 flag bit followed by a 16-bit id, 17 bits in all.
 * appendTo returns the offset just past those bits, which is the value size gives.
 */
package com.zentatix.lib.tciab.consent.range;

import com.zentatix.lib.tciab.Bits;

public class SingleRangeEntry implements RangeEntry
{
  // region Members

  private final int singeVendorId;

  // endregion

  // region Constructors

  public SingleRangeEntry(int singeVendorId)
  {
    this.singeVendorId = singeVendorId;
  }

  // endregion

  // region Public Methods

  @Override
  public int appendTo(Bits bits, int bitOffset)
  {
    bits.unsetBit(bitOffset);
    bits.setInt(bitOffset + 1, 16, singeVendorId);

    return bitOffset + 1 + 16;
  }

  @Override
  public int size()
  {
    return 1 + 16;
  }

  @Override
  public boolean valid(int totalAvailableVendorIds)
  {
    // Valid ids run from 1 up to totalAvailableVendorIds, with both ends included.
    return singeVendorId > 0 &&
        singeVendorId <= totalAvailableVendorIds;
  }

  // endregion
}
