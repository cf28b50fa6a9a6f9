/*
 * Encodes a consent record into a core bit segment, then joins it with a disclosed-vendors segment
 * and an optional publisher segment into one dot-separated string. Fluent setters fill the fields.
 * build() validates them, sizes a byte buffer from the chosen vendor encodings, and writes fixed
 * fields at fixed bit offsets. It then appends the variable-length vendor consent, vendor
 * legitimate interest and publisher restriction sections, each continuing from the position the
 * previous one returned. Each encoded section's bits are stored through TCCMPStorage as they are
 * written, and writeTCData stores the finished string and header values last.
 */
package com.zentatix.lib.tciab.consent.implementation.v2.builders;

import android.content.Context;
import android.util.Base64;

import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.tciab.Bits;
import com.zentatix.lib.tciab.consent.TCCMPStorage;
import com.zentatix.lib.tciab.consent.implementation.v2.exceptions.CoreStringBuildException;
import com.zentatix.lib.tciab.consent.implementation.v2.util.PubRestrictionEntry;
import com.zentatix.lib.tciab.consent.implementation.v2.util.RangeEntryV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CoreStringBuilder {
    private final Context appContext;
    /**
     * Recreated by every build() call around a fresh buffer. The private encode helpers write into
     * it and the save helpers slice its binary string, so they only work once build() has
     * allocated it.
     */
    private Bits bits;
    private String consentString;
    private String disclosedVendorsBinaryString;
    /**
     * 0 writes the vendor consent section as a bit field and 1 as range entries. The same value
     * picks the branch in checkInputs, getBitBufferSizeInBits and
     * encodeAndSaveVendorConsentSection, so all three stay in step.
     */
    private int VendorConsentSectionEncodingType;
    private Date consentRecordCreated, consentRecordLastUpdated;
    private int cmpID, cmpVersion, consentScreenID, vendorListVersion, tcfPolicyVersion;
    private int isServiceSpecific, isUsingNonStandardStacks;
    private int purposeOneTreatment;
    private int vendorConsentSectionMaxVendorId, vendorLegitimateInterestSectionMaxVendorId;
    private List<PubRestrictionEntry> pubRestrictionEntries;
    private List<RangeEntryV2> vendorConsentSectionRangeEntries;
    private List<RangeEntryV2> vendorLegitimateInterestSectionEntries;
    private int vendorLegitimateInterestSectionEncodingType;
    private String consentLanguage;
    private String publisherCC;
    private Set<Integer> disclosedVendorsIdsList, vendorConsentSectionBitField, vendorLegitimateInterestSectionBitField, specialFeatureOptIns, purposesConsent, purposesLITransparency;


    /**
     * Only the sets and the restriction list get empty defaults. disclosedVendorsIdsList and both
     * range entry lists stay null, so build() fails in checkInputs until disclosed vendors are
     * set, and range mode also needs its entries. Int fields start at 0, which leaves
     * vendorListVersion invalid until it is set.
     */
    public CoreStringBuilder(Context appContext) {
        this.vendorConsentSectionBitField = new HashSet<>();
        this.specialFeatureOptIns = new HashSet<>(12);
        this.purposesConsent = new HashSet<>(24);
        this.purposesLITransparency = new HashSet<>(24);
        this.vendorLegitimateInterestSectionBitField = new HashSet<>();
        this.pubRestrictionEntries = new ArrayList<>();
        this.appContext = appContext;
    }

    /**
     * Builds the publisher segment from the two standard purpose sets only; custom purposes and
     * their legitimate interests are always passed as empty sets.
     */
    private String buildPublisherTC() {
        PublisherPurposesConsentBuilder ppcb = new PublisherPurposesConsentBuilder();
        ppcb.withPurposesConsent(this.purposesConsent);
        ppcb.withPurposesLITransparency(this.purposesLITransparency);
        ppcb.withCustomPurposes(Collections.EMPTY_SET);
        ppcb.withCustomPurposesLegInterests(Collections.EMPTY_SET);
        return ppcb.build();
    }

    /**
     * Each rule throws CoreStringBuildException at the first failure, before any buffer is
     * allocated or anything is stored. Range entries are checked only when their section uses
     * range encoding, and each entry is checked against its own section's max vendor ID.
     */
    private void checkInputs() {
        if (this.consentRecordCreated == null)
            throw new CoreStringBuildException("consentRecordCreated must be set");
        if (this.consentRecordLastUpdated == null)
            throw new CoreStringBuildException("consentRecordLastUpdated must be set");
        if (this.consentLanguage == null)
            throw new CoreStringBuildException("consentLanguage must be set");
        if (this.vendorListVersion <= 0)
            throw new CoreStringBuildException("Invalid value for vendorListVersion:" + this.vendorListVersion);
        if (this.publisherCC == null)
            throw new CoreStringBuildException("publisherCC is required");
        if (this.disclosedVendorsIdsList == null || this.disclosedVendorsIdsList.isEmpty())
            throw new CoreStringBuildException("disclosedVendorsIdsList cannot be empty required");
        if (this.VendorConsentSectionEncodingType == 1) {
            if (this.vendorConsentSectionRangeEntries == null)
                throw new CoreStringBuildException("vendorConsentSectionRangeEntries entries must be set");
            for(RangeEntryV2 v : this.vendorConsentSectionRangeEntries) {
                if (!v.valid(this.vendorConsentSectionMaxVendorId))
                    throw new CoreStringBuildException("Invalid range entries found in vendorConsentSectionRangeEntries");
            }
        }
        if (this.vendorLegitimateInterestSectionEncodingType == 1) {
            if (this.vendorLegitimateInterestSectionEntries == null)
                throw new CoreStringBuildException("vendorLegitimateInterestSectionEntries must be set");
            for(RangeEntryV2 v : this.vendorLegitimateInterestSectionEntries) {
                if (!v.valid(this.vendorLegitimateInterestSectionMaxVendorId))
                    throw new CoreStringBuildException("Invalid range entries found in vendorLegitimateInterestSectionEntries");
            }
        }
        // Check PubRestrictionEntries
        for(PubRestrictionEntry pre : this.pubRestrictionEntries) {
            // Restrictions are measured against the vendor consent section's max vendor ID, not
            // the legitimate interest one.
            if(!pre.valid(vendorConsentSectionMaxVendorId)) {
                throw new CoreStringBuildException("Invalid PubRestricionEntry found in pubRestrictionEntries");
            }
        }
    }

    /**
     * Purpose id lands at bit 151 + id. For example, {1, 3} sets bits 152 and 154 and clears 153
     * and 155..175, so the stored 24-character slice begins "101". IDs outside 1..24 are ignored.
     */
    private void encodeAndSavePurposesConsent() {
        int shiftCount = 152; // PURPOSES_CONSENT

        for(int i = 0; i < 24; i++) {
            if (this.purposesConsent.contains(i + 1)) { // Purpose ID starts from 1
                this.bits.setBit(i + shiftCount);
            }
            else {
                this.bits.unsetBit(i + shiftCount);
            }
        }
        // The slice is cut from the full binary string after the loop, so storage receives exactly
        // the bits just written.
        String binaryString = this.bits.getBinaryString();
        TCCMPStorage.setPurposeConsent(this.appContext, binaryString.substring(shiftCount, shiftCount + 24));
    }

    /**
     * Uses the same scheme as purposes consent, on bits 176..199 directly after it, so purpose id
     * lands at bit 175 + id.
     */
    private void encodeAndSavePurposesLITransparency() {
        int shiftCount = 176; // PURPOSES_LI_TRANSPARENCY

        for(int i = 0; i < 24; i++) {
            if (this.purposesLITransparency.contains(i + 1)) { // Purpose ID starts from 1
                this.bits.setBit(i + shiftCount);
            }
            else {
                this.bits.unsetBit(i + shiftCount);
            }
        }
        String binaryString = this.bits.getBinaryString();
        TCCMPStorage.setPurposeLegitimateInterest(this.appContext, binaryString.substring(shiftCount, shiftCount + 24));
    }

    /**
     * Special feature id maps to bit 139 + id, covering bits 140..151 just ahead of the purposes;
     * IDs below 1 or above 12 are dropped.
     */
    private void encodeAndSaveSpecialFeaturesOptIns() {
        int shiftCount = 140; // SPECIAL_FEATURE_OPT_INS

        for(int i = 0; i < 12; i++) {
            if (this.specialFeatureOptIns.contains(i + 1)) { // SF ID starts from 1
                this.bits.setBit(i + shiftCount);
            }
            else {
                this.bits.unsetBit(i + shiftCount);
            }
        }
        String binaryString = this.bits.getBinaryString();
        TCCMPStorage.setSpecialFeaturesConsent(this.appContext, binaryString.substring(shiftCount, shiftCount + 12));
    }

    /**
     * Returns the bit position just past the section so the legitimate interest header can follow
     * it. In bit field mode vendor v goes to bit 229 + v, so a max ID of 10 fills bits 230..239
     * and returns 240. In range mode a 12-bit entry count fills 230..241, and entries are appended
     * from 242, each appendTo returning the next free position.
     */
    private int encodeAndSaveVendorConsentSection() {
        int res;
        int size = 1;
        if (this.VendorConsentSectionEncodingType != 1) {
            // Bit field starts right after the encoding type bit
            for(int i = 0; i < vendorConsentSectionMaxVendorId; ++i) {
                if (this.vendorConsentSectionBitField.contains(i + 1))
                    this.bits.setBit(230 + i);
                else
                    this.bits.unsetBit(230 + i);
            }
            // Vendors above the max vendor ID are never written, even if they are in the bit field
            // set.
            res = vendorConsentSectionMaxVendorId + 230;
            this.saveVendorConsentSection(230, this.vendorConsentSectionMaxVendorId);
        }
        else {
            // Number of range entries, then the entries themselves
            this.bits.setInt(230, 12, this.vendorConsentSectionRangeEntries.size());
            res = 242;
            for (RangeEntryV2 re : this.vendorConsentSectionRangeEntries) {
                res = re.appendTo(this.bits, res);
                size += re.size();
            }
            // Storage receives the bits starting at 242, after the entry count rather than
            // including it.
            this.saveVendorConsentSection(242, size);
        }
        return res;
    }

    /**
     * Mirrors the consent section but at a start given by the caller, which lies after the 16-bit
     * max ID and 1-bit encoding flag that build() has just written. The returned next free bit is
     * where build() writes the publisher restriction count.
     */
    private int encodeAndSaveVendorLegitimateInterestSection(int startPosition) {
        int size = 1;
        if (this.vendorLegitimateInterestSectionEncodingType == 1) {
            this.bits.setInt(startPosition, 12, vendorLegitimateInterestSectionEntries.size());
            int res = startPosition + 12;
            for(RangeEntryV2 re : vendorLegitimateInterestSectionEntries) {
                res = re.appendTo(this.bits, res);
                size += re.size();
            }
            this.saveVendorLegitimateInterest(startPosition + 12, size);
            return res;
        }
        // In bit field mode vendor v goes to startPosition + v - 1. A max ID of 0 writes nothing
        // and stores an empty string.
        for(int i = 0; i < vendorLegitimateInterestSectionMaxVendorId; ++i) {
            if (vendorLegitimateInterestSectionBitField.contains(i + 1))
                bits.setBit(startPosition + i);
            else
                bits.unsetBit(startPosition + i);
        }
        this.saveVendorLegitimateInterest(startPosition, this.vendorLegitimateInterestSectionMaxVendorId);
        return startPosition + vendorLegitimateInterestSectionMaxVendorId;
    }

    // Total size in bits of the core segment: fixed fields, vendor consent section,
    // vendor legitimate interest section and publisher restrictions
    private int getBitBufferSizeInBits() {
        // The buffer is sized from this, so it has to match build()'s writes bit for bit. Example,
        // with bit fields in both sections, max IDs 10 and 5 and no restrictions: 230 + 10 = 240,
        // plus 17 + 5 = 262, plus 12 = 274 bits.
        int size;
        if (VendorConsentSectionEncodingType == 1) {
            size = 0;
            for(RangeEntryV2 re : this.vendorConsentSectionRangeEntries) {
                size += re.size();
            }
            // Adds 230 fixed bits plus the 12-bit entry count.
            size += 242;
        }
        else {
            size = this.vendorConsentSectionMaxVendorId + 230;
        }

        if (vendorLegitimateInterestSectionEncodingType == 1) {
            int subsize = 0;
            for(RangeEntryV2 re : vendorLegitimateInterestSectionEntries) {
                subsize += re.size();
            }
            // max vendor id + encoding type + number of entries
            size += subsize + 29;
        }
        else {
            // max vendor id + encoding type
            size += 17 + vendorLegitimateInterestSectionMaxVendorId;
        }

        int pubSize = 0;
        for(PubRestrictionEntry pre : pubRestrictionEntries) {
            pubSize += pre.size();
        }
        // Adds 12 bits for the restriction count written before the entries.
        size += 12 + pubSize;
        return size;
    }

    /**
     * offset and len are bit positions within the whole core segment's binary string.
     */
    private void saveVendorConsentSection(int offset, int len)
    {
        final String binaryString = this.bits.getBinaryString();

        TCCMPStorage.setVendorConsent(this.appContext, binaryString.substring(offset, offset + len));
    }

    private void saveVendorLegitimateInterest(int offset, int len) {
        final String binaryString = this.bits.getBinaryString();

        TCCMPStorage.setVendorLegitimateInterest(this.appContext, binaryString.substring(offset, offset + len));
    }

    /**
     * Must run after build() has set consentString and disclosedVendorsBinaryString. The created
     * date is stored as the milliseconds from Date.getTime().
     */
    private void writeTCData() {
        TCCMPStorage.saveConsentString(this.appContext, this.consentString);
        TCCMPStorage.setPublisherCC(this.appContext, this.publisherCC);
        TCCMPStorage.setCMPSDKVersion(this.appContext, this.cmpVersion);
        TCCMPStorage.setPolicyVersion(this.appContext, this.tcfPolicyVersion);
        TCCMPStorage.setCreatedDate(this.appContext, this.consentRecordCreated.getTime());
        TCCMPStorage.setDisclosedVendors(this.appContext, this.disclosedVendorsBinaryString);
    }

    /**
     * 1 selects range mode. Any value other than 0 or 1 throws here, so an invalid mode never
     * reaches build().
     */
    public CoreStringBuilder VendorConsentSectionEncodingType(int encoding) {
        if (encoding < 0 || encoding > 1) {
            throw new IllegalArgumentException("Illegal value for argument VendorConsentSectionEncodingType:" + encoding);
        }
        this.VendorConsentSectionEncodingType = encoding;
        return this;
    }

    /**
     * A failing input check is logged and its exception is rethrown, so nothing is encoded.
     * includePublisherInfo is unboxed, so null throws NullPointerException.
     */
    public String build(Boolean includePublisherInfo) {
        try {
            checkInputs();
        }
        catch (RuntimeException e) {
            TCLogger.getInstance().logMessage(e.getMessage(), android.util.Log.ERROR);
            throw e;
        }
        int bitBufferSizeInBits = getBitBufferSizeInBits();
        // A partial last byte needs one more byte in the buffer
        boolean addExtraByte = (bitBufferSizeInBits % 8) != 0;
        // Example: 274 bits gives 274 % 8 = 2, so 34 + 1 = 35 bytes, with 2 used bits in the last
        // one.
        byte[] buffer = new byte[(bitBufferSizeInBits / 8) + (addExtraByte ? 1 : 0)];
        // Fixed fields follow at hard-coded offsets, each the previous offset plus its width. The
        // 6-bit version is at 0, the 36-bit dates at 6 and 42, and so on up to the encoding flag
        // at 229. Language and publisher country take 12 bits each as two six-bit characters. The
        // encode helpers are called only after this allocation because they write into the bits
        // field.
        this.bits =  new Bits(buffer);

        // Init and populate buffer
        // VERSION
        this.bits.setInt(0, 6, 2); // VERSION starts at position 0
        // Created - Date
        this.bits.setDateToEpochDeciseconds(6, 36, this.consentRecordCreated);
        // Last updated - Date
        this.bits.setDateToEpochDeciseconds(42, 36, this.consentRecordLastUpdated);
        // CMPID
        this.bits.setInt(78, 12, this.cmpID);
        // CMPVersion
        this.bits.setInt(90, 12, this.cmpVersion);
        // ConsentScreenID
        this.bits.setInt(102, 6, this.consentScreenID);
        // 2 letter six Bit Array
        this.bits.setSixBitString(108, 12, this.consentLanguage);
        // VendorListVersion
        this.bits.setInt(120, 12, this.vendorListVersion);
        // TC String Policy Version
        this.bits.setInt(132, 6, this.tcfPolicyVersion);
        // Global Values
        // ------------------------
        // Is Service Specific
        this.bits.setInt(138, 1, isServiceSpecific);
        // Use Non Standard Stacks
        this.bits.setInt(139, 1, isUsingNonStandardStacks);
        // Specials feature opts ins START_SPECIAL_FEATURE_OPT_INS
        encodeAndSaveSpecialFeaturesOptIns();
        // Save Purposes consents START_PURPOSES
        encodeAndSavePurposesConsent();
        // Save Purposes Legitimate Interest
        encodeAndSavePurposesLITransparency();
        // Purpose One Consent
        this.bits.setInt(200, 1, purposeOneTreatment);
        // Publisher Country Code
        this.bits.setSixBitString(201, 12, this.publisherCC);
        // Max Vendor ID
        this.bits.setInt(213, 16, vendorConsentSectionMaxVendorId);
        // IsRangeEncoding
        this.bits.setInt(229, 1, VendorConsentSectionEncodingType);

        // Vendor Consent Section
        int position = encodeAndSaveVendorConsentSection();

        // Max Vendor ID Legitimate Interest
        position = this.bits.setInt(position, 16, vendorLegitimateInterestSectionMaxVendorId);
        // IsRangeEncoding
        position = this.bits.setInt(position, 1, vendorLegitimateInterestSectionEncodingType);
        // Vendor Legitimate Interest Section
        position = encodeAndSaveVendorLegitimateInterestSection(position);

        // Publisher Restrictions
        position = this.bits.setInt(position,
                12,
                this.pubRestrictionEntries.size());
        // Each entry appends itself at the current position and returns the next one, so entries
        // land back to back in list order.
        for(PubRestrictionEntry pre : this.pubRestrictionEntries) {
            position = pre.appendTo(this.bits, position);
        }
        // build and concatenate disclosed vendors segment
        DisclosedVendorSegmentBuilder dvsb = new DisclosedVendorSegmentBuilder();
        // The segment builder keeps its defaults here: bit field encoding and segment type 1.
        dvsb.withDisclosedVendorsIds(this.disclosedVendorsIdsList);
        // URL_SAFE swaps + and / for - and _, NO_WRAP drops line breaks and NO_PADDING drops
        // trailing '=', so no encoded segment contains the '.' used to join them.
        String disclosedVendorsSegment = Base64.encodeToString(dvsb.build().toByteArray() , Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // Read only after dvsb.build(), which is the call that fills it.
        this.disclosedVendorsBinaryString = dvsb.getDisclosedVendorsBinaryString();
        // Core segment first, then the disclosed vendors segment, separated by '.'.
        this.consentString = Base64.encodeToString(this.bits.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + "." + disclosedVendorsSegment;
        // append publisher TC segment
        if (includePublisherInfo) {
            String ppc = this.buildPublisherTC();
            this.consentString = this.consentString + "." + ppc;
        }
        // The section slices were already stored during encoding; this adds the finished string
        // and the header values.
        writeTCData();
        return this.consentString;
    }

    public CoreStringBuilder isServiceSpecific(int serviceSpecific) {
        this.isServiceSpecific = serviceSpecific;
        return this;
    }

    public CoreStringBuilder isUsingNonStandardStacks(int usingNonStandardStacks) {
        this.isUsingNonStandardStacks = usingNonStandardStacks;
        return this;
    }

    public CoreStringBuilder withCmpID(int cmpID) {
        this.cmpID = cmpID;
        return this;
    }

    public CoreStringBuilder withCmpVersion(int cmpVersion) {
        this.cmpVersion = cmpVersion;
        return this;
    }

    /**
     * Null leaves any earlier language unchanged rather than clearing it.
     */
    public CoreStringBuilder withConsentLanguage(String lang) {
        if (lang != null)
            this.consentLanguage = lang.toUpperCase();
        return this;
    }

    public CoreStringBuilder withConsentRecordCreatedOn(Date recordCreated) {
        this.consentRecordCreated = recordCreated;
        return this;
    }

    public CoreStringBuilder withConsentRecordLastUpdatedOn(Date lastUpdatedOn) {
        this.consentRecordLastUpdated = lastUpdatedOn;
        return this;
    }

    public CoreStringBuilder withConsentScreenID(int screenID) {
        this.consentScreenID = screenID;
        return this;
    }

    public CoreStringBuilder withDisclosedVendorsList(Set<Integer> disclosedVendors) {
        this.disclosedVendorsIdsList = disclosedVendors;
        return this;
    }

    public CoreStringBuilder withPubRestrictions(List<PubRestrictionEntry> restrictions) {
        this.pubRestrictionEntries = restrictions;
        return this;
    }

    /**
     * Null keeps any earlier country code.
     */
    public CoreStringBuilder withPublisherCC(String publisherCC) {
        if(publisherCC != null)
            this.publisherCC = publisherCC.toUpperCase();
        return this;
    }

    public CoreStringBuilder withPurposeOneTreatment(int treatment) {
        this.purposeOneTreatment = treatment;
        return this;
    }

    /**
     * The given set is kept by reference and replaces the default empty set; only IDs 1..24 are
     * encoded.
     */
    public CoreStringBuilder withPurposesConsent(Set<Integer> purposesConsents) {
        this.purposesConsent = purposesConsents;
        return this;
    }

    public CoreStringBuilder withPurposesLITransparency(Set<Integer> purposesLITransparency) {
        this.purposesLITransparency = purposesLITransparency;
        return this;
    }

    /**
     * Only IDs 1..12 are encoded.
     */
    public CoreStringBuilder withSpecialFeatureOptInts(Set<Integer> opts) {
        this.specialFeatureOptIns = opts;
        return this;
    }

    public CoreStringBuilder withTcfPolicyVersion(int version) {
        this.tcfPolicyVersion = version;
        return this;
    }

    /**
     * Used only in bit field mode, and only IDs up to the max vendor ID are written.
     */
    public CoreStringBuilder withVendorConsentSectionBitField(Set<Integer> presentVendors) {
        this.vendorConsentSectionBitField = presentVendors;
        return this;
    }

    /**
     * Written as the 16-bit field at bit 213. In bit field mode it is also the section's length.
     * checkInputs uses it to bound consent range entries and publisher restrictions.
     */
    public CoreStringBuilder withVendorConsentSectionMaxVendorId(int maxVendorId) {
        this.vendorConsentSectionMaxVendorId = maxVendorId;
        return this;
    }

    /**
     * Encoded only when VendorConsentSectionEncodingType is 1; in that mode checkInputs requires a
     * non-null list.
     */
    @Deprecated
    public CoreStringBuilder withVendorConsentSectionRangeEntries(List<RangeEntryV2> rangeEntries) {
        this.vendorConsentSectionRangeEntries = rangeEntries;
        return this;
    }

    public CoreStringBuilder withVendorLegitimateInterestSectionBitField(Set<Integer> sectionBitField) {
        this.vendorLegitimateInterestSectionBitField = sectionBitField;
        return this;
    }

    /**
     * The default of 0 selects a bit field; 1 requires legitimate interest range entries to be
     * set.
     */
    @Deprecated
    public CoreStringBuilder withVendorLegitimateInterestSectionEncodingType(int encoding) {
        if (encoding < 0 || encoding > 1) {
            throw new IllegalArgumentException("Illegal value for argument vendorLegitimateInterestSectionEncodingType:" + encoding);
        }
        this.vendorLegitimateInterestSectionEncodingType = encoding;
        return this;
    }

    /**
     * Written as 16 bits right after the consent section. In bit field mode it is also the number
     * of section bits.
     */
    public CoreStringBuilder withVendorLegitimateInterestSectionMaxVendorId(int maxVendorId) {
        this.vendorLegitimateInterestSectionMaxVendorId = maxVendorId;
        return this;
    }

    /**
     * Used only when the legitimate interest encoding type is 1.
     */
    @Deprecated
    public CoreStringBuilder withVendorLegitimateInterestSectionRangeEntries(List<RangeEntryV2> rangeEntries) {
        this.vendorLegitimateInterestSectionEntries = rangeEntries;
        return this;
    }

    /**
     * Must be above 0, or checkInputs rejects the build.
     */
    public CoreStringBuilder withVendorListVersion(int version) {
        this.vendorListVersion = version;
        return this;
    }
}
