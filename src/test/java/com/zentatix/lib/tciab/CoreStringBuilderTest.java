package com.zentatix.lib.tciab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.zentatix.lib.tciab.consent.implementation.v2.builders.CoreStringBuilder;
import com.zentatix.lib.tciab.consent.range.SingleRangeEntry;
import com.zentatix.lib.tciab.consent.range.StartEndRangeEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

/** Encodes a TCF v2 consent string with the app's builder and checks what it stores under the IAB keys. */
@RunWith(RobolectricTestRunner.class)
public class CoreStringBuilderTest {

    @Test
    public void buildsAndStoresTcString() {
        Context context = RuntimeEnvironment.getApplication();
        Date when = new Date(1_700_000_000_000L);
        String tcString = new CoreStringBuilder(context)
                .withConsentRecordCreatedOn(when)
                .withConsentRecordLastUpdatedOn(when)
                .withCmpID(10)
                .withCmpVersion(2)
                .withConsentLanguage("en")
                .withVendorListVersion(150)
                .withTcfPolicyVersion(4)
                .withPublisherCC("FR")
                .withPurposesConsent(new HashSet<>(Arrays.asList(1, 2)))
                .withDisclosedVendorsList(new HashSet<>(Arrays.asList(1, 3)))
                .withVendorConsentSectionMaxVendorId(3)
                .withVendorConsentSectionBitField(new HashSet<>(Arrays.asList(1, 3)))
                .build(false);

        // version 2 in the first 6 bits encodes as 'C'; core and disclosed-vendors segments joined by '.'
        assertTrue(tcString, tcString.startsWith("C"));
        assertEquals(2, tcString.split("\\.").length);
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertEquals(tcString, prefs.getString("IABTCF_TCString", null));
        assertTrue(prefs.getString("IABTCF_PurposeConsents", "").startsWith("11"));
        assertEquals("FR", prefs.getString("IABTCF_PublisherCC", null));
    }

    @Test
    public void rangeEntriesWriteTheirBits() {
        Bits bits = new Bits(new byte[8]);
        int next = new SingleRangeEntry(5).appendTo(bits, 0);
        assertEquals(17, next);
        next = new StartEndRangeEntry(2, 4).appendTo(bits, next);
        assertEquals(17 + 33, next);
        String binary = bits.getBinaryString();
        assertEquals("0" + "0000000000000101", binary.substring(0, 17));
        assertEquals("1" + "0000000000000010" + "0000000000000100", binary.substring(17, 50));
    }

    @Test(expected = IllegalArgumentException.class)
    public void sixBitStringRejectsNonLetters() {
        new Bits(new byte[2]).setSixBitString(0, 12, "F1");
    }
}
