package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.renvolia.templateapp.model.cmp.CMPRepo;
import com.renvolia.templateapp.view.activity.intro.IntroActivity;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;
import ui.resource.ids.ViewIds;

/**
 * J06.5 from the start: the startup JSON names the OneTrust CMP, whose SDK downloads the domain's consent data from
 * the content stand-in (docs/onetrust/radio-uno/en.json); no choice being stored, the start shows its preference
 * centre with the data's purposes (the start run stops there, cmp.notice=unanswered). The user agrees to one
 * purpose and saves: the choice is stored per purpose and the app's consent completes.
 */
public class UcPurposesFromStartTest extends FromStartTest {

    @Before
    @Override
    public void startApp() throws Exception {
        startsAt = IntroActivity.class.getName();
        System.setProperty("cmp.notice", "unanswered");
        Path copy = AppStartRun.docsWithStartup(startup -> startup.replaceFirst("\\{",
                "{\"cmp\": {\"type\": \"oneTrust\", \"storageLocation\": \"http://127.0.0.1:8765/onetrust\", \"domainIdentifier\": \"radio-uno\", \"languageCode\": \"en\"},"));
        try {
            startAppWith(copy);
        } finally {
            System.clearProperty("cmp.notice");
        }
    }

    @Test
    public void purposesOfTheConsentDataAreShownAndTheChoiceIsStored() throws Exception {
        UcPurposesFragment centre = (UcPurposesFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("OT_UC_PURPOSES");
        assertNotNull("preference centre not shown", centre);
        View page = centre.requireView();
        assertEquals("Your privacy choices", ((TextView) page.findViewById(ViewIds.title)).getText().toString());
        assertTrue(Screen.texts(page).containsAll(java.util.List.of("How Radio Uno uses your data", "Performance", "Advertising")));

        RecyclerView purposes = page.findViewById(ViewIds.consent_preferences_list);
        AppStartRun.find(purposes.findViewHolderForAdapterPosition(0).itemView, SwitchCompat.class).performClick();
        page.findViewById(ViewIds.btn_save_consent_preferences).performClick();
        idle(500);

        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(home);
        assertEquals(1, sdk.getConsentStatusForGroupId("C0002"));
        assertEquals(0, sdk.getConsentStatusForGroupId("C0004"));
        assertFalse("the choice is made: no banner at the next start", sdk.shouldShowBanner());
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, CMPRepo.INSTANCE.getConsentState());
    }
}
