package com.zentatix.lib.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zentatix.lib.consent.models.ui.TCConsentElement;
import com.zentatix.lib.core.TCConfigurationFileFactory;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the privacy centre's choices: a category with sub categories follows them, and what is saved. */
@RunWith(RobolectricTestRunner.class)
public class TCPrivacyUIManagerTest {

    @Test
    public void aParentCategoryIsConsentedWhileOneOfItsSubCategoriesIsAndSavesAsSuch() throws Exception {
        Path privacy = Files.createTempFile("privacy", ".json");
        Files.writeString(privacy, "{\"texts\": {\"generic\": {}}, \"categories\": [{\"ID\": 1, \"name\": \"Ads\", \"subcategories\": ["
                + "{\"ID\": 2, \"name\": \"Targeted\"}, {\"ID\": 3, \"name\": \"Measured\"}]}]}");
        TCConfigurationFileFactory.getInstance().setConfigurationUrl("privacy", privacy.toUri().toString());
        Context app = RuntimeEnvironment.getApplication();
        TCConsent.getInstance().setSiteIDPrivacyIDAppContext(1, 1, app);
        TCPrivacyUIManager manager = new TCPrivacyUIManager(app, TCConsent.getInstance().jsonParser);
        TCConsentElement ads = manager.getConsentSections().get(0).getValue().get(0);

        manager.setConsentAndRecheckRelatedCategoryState(true, ads.getSubElements().get(1));
        assertTrue(ads.isExplicitlyConsented());
        manager.saveConsent();
        assertTrue(TCConsentAPI.isCategoryAccepted(1, app));
        assertFalse(TCConsentAPI.isCategoryAccepted(2, app));
        assertEquals("0", app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(TCConsentConstants.kTCPrivacyConsent, ""));

        manager.setConsentAndRecheckRelatedCategoryState(false, ads.getSubElements().get(1));
        assertFalse(ads.isExplicitlyConsented());
    }
}
