/*
 * Builds a vendor segment with a 3-bit type (1 for disclosed, 2 for allowed vendors), a 16-bit max
 * vendor ID and a 1-bit encoding flag. The body is either a bit field or a 12-bit entry count
 * followed by range entries. build() sizes the buffer from the encoding, writes header and body,
 * and records the binary string for getDisclosedVendorsBinaryString. It returns the bits wrapped
 * in a ByteBufferBackedVendorConsent.
 */
package com.zentatix.lib.tciab.consent.implementation.v2.builders;

import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.tciab.Bits;
import com.zentatix.lib.tciab.consent.implementation.v1.ByteBufferBackedVendorConsent;
import com.zentatix.lib.tciab.consent.implementation.v2.util.RangeEntryV2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DisclosedVendorSegmentBuilder {
    /**
     * Boxed Integers, unboxed in comparisons and setInt calls; the constructor gives all three
     * non-null defaults.
     */
    private Integer segmentType, encodingType, maxVendorId;
    private Set<Integer> disclosedVendorsIdsList;
    private List<RangeEntryV2> rangeEntries;
    private String disclosedVendorsBinaryString;

    public DisclosedVendorSegmentBuilder() {
        this.encodingType = this.maxVendorId = 0;
        this.disclosedVendorsIdsList = new HashSet<>();
        this.segmentType = 1; // disclosed vendors
    }

    /**
     * The max vendor ID always comes from the ID set, even in range mode. In bit field mode a null
     * set only logs, then encodes max ID 0 with an empty body. An empty set logs and then
     * Collections.max throws NoSuchElementException.
     */
    public ByteBufferBackedVendorConsent build() {
        // Check disclosedVendorsIdsList
        if (this.disclosedVendorsIdsList == null || this.disclosedVendorsIdsList.isEmpty())
            TCLogger.getInstance().logMessage("disclosedVendorsIdsList cannot be empty !", android.util.Log.ERROR);
        // Find Max Vendor Id
        this.maxVendorId = this.disclosedVendorsIdsList == null
                ? 0
                : Collections.max(this.disclosedVendorsIdsList);
        // Calculate number of bits for buffer
        int sizeInBits = 32; // TYPE + VENDOR_ID + ENCODING_TYPE + NUM_ENTRIES
        // Range mode counts 32 header bits, with bits 20..31 holding the entry count, plus each
        // entry's size. Bit field mode counts 20 header bits plus one per vendor, so IDs {2, 5}
        // give 25 bits and a 4-byte buffer.
        if (this.encodingType == 1) {
            for(RangeEntryV2 re : this.rangeEntries)
                sizeInBits += re.size();
        }
        else
            sizeInBits = 20+this.maxVendorId.intValue(); // TYPE + VENDOR_ID + ENCODING_TYPE
        // Buffer init; a partial last byte needs one more byte
        boolean addExtraByte = (sizeInBits % 8) != 0;
        byte[] buffer = new byte[(sizeInBits / 8) + (addExtraByte ? 1 : 0)];
        Bits bits =  new Bits(buffer);
        // Header Population
        bits.setInt(0,3, this.segmentType.intValue());
        bits.setInt(3,16, this.maxVendorId.intValue());
        bits.setInt(19,1, this.encodingType.intValue());
        // Body Population
        int pos = 32; // Skip header
        if (this.encodingType == 1) {
            bits.setInt(20, 12, this.rangeEntries.size());
            for (RangeEntryV2 re : this.rangeEntries) {
                pos = re.appendTo(bits, pos);
            }
        }
        else {
            for(int i = 0; i < maxVendorId; ++i) {
                // Vendor v maps to bit 19 + v, so {2, 5} sets bits 21 and 24 and clears 20, 22 and
                // 23.
                if (this.disclosedVendorsIdsList.contains(i + 1)) { bits.setBit(i + 20); }
                else { bits.unsetBit(i + 20); }
            }
        }
        // Covers the whole segment including the header, and stays null until build() runs.
        this.disclosedVendorsBinaryString = bits.getBinaryString();
        return new ByteBufferBackedVendorConsent(bits);
    }

    public String getDisclosedVendorsBinaryString() {
        return this.disclosedVendorsBinaryString;
    }

    /**
     * false resets the type to 1, so the last call wins.
     */
    public DisclosedVendorSegmentBuilder isForAllowedVendors(boolean isForAllowedVendors) {
        if (isForAllowedVendors) {
            this.segmentType = 2; // allowed vendors
        }
        else {
            this.segmentType = 1; // disclosed vendors
        }
        return this;
    }

    public DisclosedVendorSegmentBuilder withDisclosedVendorsIds(Set<Integer> disclosedVendorsIds) {
        this.disclosedVendorsIdsList = disclosedVendorsIds;
        return this;
    }

    public DisclosedVendorSegmentBuilder withEncodingType(int encodingType) {
        if (encodingType < 0 || encodingType > 1) {
            throw new IllegalArgumentException("Illegal value for argument VendorConsentSectionEncodingType:" + encodingType);
        }
        this.encodingType = encodingType;
        return this;
    }

    public DisclosedVendorSegmentBuilder withRangeEntries(List<RangeEntryV2> rangeEntries) {
        this.rangeEntries = rangeEntries;
        return this;
    }

}
