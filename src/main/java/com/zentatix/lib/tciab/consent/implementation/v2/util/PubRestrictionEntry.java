/*
 * Holds one publisher restriction: a purpose id, a 2-bit restriction type and a list of vendor
 * range entries. appendTo writes it into a Bits buffer and returns the next free offset. size
 * gives the same length in bits, so a caller can size the buffer before writing.
 */
package com.zentatix.lib.tciab.consent.implementation.v2.util;

import com.zentatix.lib.tciab.Bits;

import java.util.List;

public class PubRestrictionEntry
{
  // region Members

  private final int purposeId;
  private final int restrictionType;
  private final List<RangeEntryV2> PubRestRangeEntries;

  // endregion

  // region Constructors

  public PubRestrictionEntry(int purposeId, int restrictionType, List<RangeEntryV2> pubRestRangeEntries)
  {
    this.purposeId = purposeId;
    this.restrictionType = restrictionType;
    PubRestRangeEntries = pubRestRangeEntries;
  }

  // endregion

  // region Methods

  public int appendTo(Bits bits, int number)
  {
    // Starting at number, the layout is a 6-bit purpose id, a 2-bit type and a 12-bit entry count,
    // followed by the entries.
    bits.setInt(number, 6, purposeId);
    bits.setInt(number + 6, 2, restrictionType);
    bits.setInt(number + 8, 12, PubRestRangeEntries.size());

    int bitOffset = number + 6 + 2 + 12;

    for (RangeEntryV2 entry : PubRestRangeEntries)
    {
      // Each entry returns the offset just past itself, which is where the next entry starts.
      bitOffset = entry.appendTo(bits, bitOffset);
    }

    return bitOffset;
  }

  public int size()
  {
    // numEntries, purposeId and restrictionType
    int bitSizeOfFixedLengthFields = 12 + 6 + 2;
    int sizeOfEntries = 0;

    for (RangeEntryV2 entry : PubRestRangeEntries)
    {
      sizeOfEntries += entry.size();
    }

    // For example, one range entry and one single entry give 20 + 33 + 17 = 70 bits.
    return bitSizeOfFixedLengthFields + sizeOfEntries;
  }

  public boolean valid(int totalAvailableVendorIds)
  {
    boolean isValid = true;
    // TODO:Implement Validator
    return isValid;
  }

  // endregion
}
