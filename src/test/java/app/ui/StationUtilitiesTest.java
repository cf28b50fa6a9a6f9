package app.ui;

import static alarmsettings.AlarmTest.find;
import static alarmsettings.AlarmTest.findAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.view.MotionEvent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding2.ContactItemGridCellBinding;
import app.databinding2.DrawerLayoutBinding;
import app.databinding2.FragmentSettingsBinding;
import app.databinding2.MenuListRowBinding;
import app.databinding2.SleepTimerFragmentBinding;
import app.frequencies.FrequenciesFragment;
import app.map.FrequenciesRepo;
import app.recordmessage.RecordMessageFragment;
import app.settings2.SettingsFragment;
import app.start.FromStartTest;
import home.feature.MenuItemData;
import app.ui.contacts.ContactFragment;
import app.ui.sleeptimer.SleepTimerFragment;

import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.player.Player;
import com.renvolia.framework.record.microphone.view.AIMRecordButton;
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer;
import com.renvolia.templateapp.core.TemplateAppCore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Sleep timer, settings, contact and rating, each reached from the home screen as a user does. */
public class StationUtilitiesTest extends FromStartTest {

    @Test
    public void sleepTimerIsSetForThePlayer() throws Exception {
        SleepTimerFragment fragment = openMenu("Sleep timer", SleepTimerFragment.class);
        find(fragment.requireView(), SleepTimerFragmentBinding.class).rad15Mins.performClick();
        idle(300);
        assertTrue(SleepTimer.INSTANCE.isActive());
        assertEquals(15 * 60_000L, SleepTimer.INSTANCE.getDuration());
        assertSame(Player.INSTANCE, SleepTimer.INSTANCE.getConfig().getPlayer());
    }

    @Test
    public void settingsStoreAutoplayAndHqStream() throws Exception {
        find(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwSettings.performClick();
        idle(1000);
        SettingsFragment fragment = find(((FragmentActivity) home).getSupportFragmentManager(), SettingsFragment.class);
        assertNotNull("settings not shown", fragment);
        FragmentSettingsBinding binding = find(fragment.requireView(), FragmentSettingsBinding.class);
        boolean autoplay = TemplateAppCore.INSTANCE.shouldAutoPlayOnStartup();
        binding.lytAutoPlay.switchSetting.performClick();
        binding.lytUseHQStream.switchSetting.performClick();
        idle(200);
        assertEquals(!autoplay, TemplateAppCore.INSTANCE.shouldAutoPlayOnStartup());
        assertTrue(TemplateAppCore.INSTANCE.shouldUseHQStreamOnMobile());
    }

    @Test
    public void ratingPromptOpensTheStore() throws Exception {
        // the user has used the app on 3 launches over 2 days: the next home visit asks for a rating
        home.getSharedPreferences("contextual_rating_settings", Context.MODE_PRIVATE).edit()
                .putInt("num_app_launches", 3).putInt("days_launched", 2).commit();
        Robolectric.buildActivity(home.getClass()).setup();
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no rating prompt", dialog instanceof AlertDialog);
        assertEquals("Please rate us in the store.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        Intent store = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.renvolia.templateapp", store.getDataString());
    }

    @Test
    public void frequenciesPageShowsTheStationsFrequencies() throws Exception {
        openMenu("Frequencies", FrequenciesFragment.class);
        List<String> names = new ArrayList<>();
        for (mapview.MapMarker marker : FrequenciesRepo.INSTANCE.getMapMarkers()) names.add(marker.getTitle() + " " + marker.getSnippet());
        assertEquals(List.of("Madrid 98.1 FM", "Barcelona 101.5 FM"), names);
    }

    @Test
    public void contactPageCallsTheStudio() throws Exception {
        ContactFragment fragment = openMenu("Contact us", ContactFragment.class);
        List<String> texts = app.news.Screen.texts(fragment.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Call the studio", "Send an SMS", "Email", "Record a message", "WhatsApp")));
        assertTrue(app.news.Screen.tap(fragment.requireView(), "Call the studio"));
        idle(200);
        Intent dial = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+34910000001", dial.getDataString());
    }

    @Test
    public void voiceMessageIsRecordedAndMailedToTheStation() throws Exception {
        // the user has allowed the app the microphone
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordMessageFragment fragment = openMenu("Send a voice message", RecordMessageFragment.class);
        // holds the record button down for a while, then lets go
        View button = findViews(fragment.requireView(), AIMRecordButton.class, new ArrayList<>()).get(0).getBtnRecord();
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(500);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(300);
        assertTrue("no send button", app.news.Screen.tap(fragment.requireView(), "Send"));
        Intent mail = shadowOf(home.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals(List.of("voice@radiouno.example"), List.of(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        List<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(List.of(Uri.parse("content://com.renvolia.templateapp.record.microphone.RecordedFileProvider/cache/microphone_recording.3gp")),
                files);
    }

    static <T extends View> List<T> findViews(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) findViews(group.getChildAt(i), type, found);
        }
        return found;
    }

    <T extends Fragment> T openMenu(String title, Class<T> page) throws Exception {
        return openMenu(home, title, page);
    }

    /** Opens the drawer menu item with this title and returns the page it shows. */
    public static <T extends Fragment> T openMenu(android.app.Activity home, String title, Class<T> page) throws Exception {
        // the user opens the drawer and scrolls its list to the item
        DrawerLayoutBinding drawer = find(home.getWindow().getDecorView(), DrawerLayoutBinding.class);
        List<MenuItemData> items = drawer.getViewModel().getDrawerMenuItems().getValue();
        int position = 0;
        while (position < items.size() && !title.equals(items.get(position).getTitle())) position++;
        assertTrue("no menu item " + title, position < items.size());
        drawer.recyclerDrawer.scrollToPosition(position);
        idle(300);
        MenuListRowBinding row = null;
        for (MenuListRowBinding r : findAll(drawer.recyclerDrawer, MenuListRowBinding.class, new ArrayList<>())) {
            if (title.contentEquals(r.navTextView.getText())) row = r;
        }
        assertNotNull("menu item " + title + " not shown", row);
        row.lytWrapper.performClick();
        idle(1000);
        T fragment = find(((FragmentActivity) home).getSupportFragmentManager(), page);
        assertNotNull(page.getSimpleName() + " not shown", fragment);
        return fragment;
    }

}
