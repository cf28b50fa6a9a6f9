package com.zentatix.lib.consent;

import static org.junit.Assert.assertEquals;

import com.zentatix.lib.core.TCConfigurationFileFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the privacy configuration's reading: translated items, and publisher restriction strings. */
@RunWith(RobolectricTestRunner.class)
public class TCPrivacyJsonParserTest {

    @Test
    public void categoriesInTheConsentLanguageReplaceTheDefaultOnesButAnEmptyTranslationDoesNot() throws Exception {
        Path privacy = Files.createTempFile("privacy", ".json");
        Files.writeString(privacy, "{\"categories\": [{\"ID\": 1, \"name\": \"Advertising\"}], \"vendors\": [{\"ID\": 1, \"name\": \"Ads\"}],"
                + " \"texts_fr\": {}, \"categories_fr\": [{\"ID\": 1, \"name\": \"Publicité\"}], \"vendors_fr\": []}");
        TCConfigurationFileFactory.getInstance().setConfigurationUrl("privacy", privacy.toUri().toString());
        TCConsent.getInstance().setLanguage("fr");
        try {
            TCPrivacyJsonParser parser = new TCPrivacyJsonParser(RuntimeEnvironment.getApplication());
            assertEquals("Publicité", parser.getClientCustomCategories().get(0).getName());
            assertEquals("Ads", parser.getClientCustomVendors().get(0).getName());
        } finally {
            TCConsent.getInstance().setLanguage(null);
        }
    }

    @Test
    public void publisherRestrictionsPadOtherVendorsWithOneAndSetTheVendorsPosition() {
        HashMap<String, String> restrictions = new HashMap<>();
        TCPrivacyJsonParser.addVendorRestriction(restrictions, "2", 3, '0');
        assertEquals("110", restrictions.get("2"));
        TCPrivacyJsonParser.addVendorRestriction(restrictions, "2", 5, '2');
        TCPrivacyJsonParser.addVendorRestriction(restrictions, "2", 1, '0');
        assertEquals("01012", restrictions.get("2"));
    }
}
