package com.renvolia.templateapp.view.activity.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The home screen's jobs, run from the app's start against the content stand-in. */
@Config(qualifiers = "w411dp-h891dp")
public class HomeScreenTest extends FromStartTest {

    /** Removes the screens this test opened, so none of them outlives it into the next start (the activity itself stays). */
    @org.junit.After
    public void closeScreens() {
        androidx.fragment.app.FragmentManager fragments = ((HomeActivity) home).getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction removal = fragments.beginTransaction();
        for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) removal.remove(fragment);
        removal.commitNowAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the feeds arrive and the screen lay out its frames. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            idle(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private List<String> shown() {
        List<String> out = new ArrayList<>();
        texts(home.getWindow().getDecorView(), out);
        return out;
    }

    /** The screen on top of the home activity's back stack. */
    private androidx.fragment.app.Fragment current() {
        return ((HomeActivity) home).getMultiStackNavigator().getActiveNavigator().getCurrent();
    }

    /** The view under root (a list row) that shows the text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, as a user would. */
    private void tapRow(String text) {
        tapRow(home.getWindow().getDecorView(), text);
    }

    private void tapRow(View root, String text) {
        View view = find(root, text);
        assertTrue(text + " not shown in " + shown(), view != null);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        View clickable = Screen.clickable(view);
        assertTrue("nothing to tap in the row of " + text, clickable != null);
        clickable.performClick();
    }

    @Test
    public void drawerOpensAFeatureOnTheBackStackAndBackReturnsHome() throws Exception {
        settle();
        AppStartRun.find(home.getWindow().getDecorView(), androidx.drawerlayout.widget.DrawerLayout.class).openDrawer(androidx.core.view.GravityCompat.START);
        settle();
        tapRow("Podcasts");
        settle();
        // the feature has two feeds, so it opens on its channel list
        assertTrue(String.valueOf(current()), current() instanceof app.ondemand2.OnDemandListFragment);
        ((HomeActivity) home).getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof app.home.hilt.HomeFragment);
    }

    @Test
    public void searchFindsLoadedStationContent() throws Exception {
        settle();
        androidx.appcompat.widget.SearchView search = AppStartRun.find(home.getWindow().getDecorView(), androidx.appcompat.widget.SearchView.class);
        assertTrue(search.getVisibility() == View.VISIBLE);
        search.setQuery("winter", false);
        settle();
        assertTrue(String.valueOf(current()), current() instanceof search.SearchFragment);
        assertTrue(shown().toString(), shown().contains("Radio Uno starts its winter schedule"));
    }

    @Test
    public void backFromSearchReturnsHomeAndClearsTheQuery() throws Exception {
        settle();
        androidx.appcompat.widget.SearchView search = AppStartRun.find(home.getWindow().getDecorView(), androidx.appcompat.widget.SearchView.class);
        search.setQuery("winter", false);
        settle();
        ((HomeActivity) home).getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(String.valueOf(current()), current() instanceof app.home.hilt.HomeFragment);
        org.junit.Assert.assertEquals("", search.getQuery().toString());
    }

    @Test
    public void otherAppsPageOpensTheStorePageOfAnAppNotInstalled() throws Exception {
        settle();
        AppStartRun.find(home.getWindow().getDecorView(), androidx.drawerlayout.widget.DrawerLayout.class).openDrawer(androidx.core.view.GravityCompat.START);
        settle();
        tapRow("More apps");
        settle();
        assertTrue(String.valueOf(current()), current() instanceof app.otherapps.OtherAppsFragment);
        tapRow("Radio Due");
        android.content.Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(started), started != null && android.content.Intent.ACTION_VIEW.equals(started.getAction()));
        org.junit.Assert.assertEquals("https://play.google.com/store/apps/details?id=com.example.radiodue", started.getDataString());
    }

    /** Robolectric's package manager answers queryIntentActivities but not queryIntentActivityOptions, which the share sheet asks. */
    @org.robolectric.annotation.Implements(value = android.app.ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class ShadowSharePackageManager extends org.robolectric.shadows.ShadowApplicationPackageManager {
        @org.robolectric.annotation.Implementation
        protected List<android.content.pm.ResolveInfo> queryIntentActivityOptions(android.content.ComponentName caller,
                android.content.Intent[] specifics, android.content.Intent intent, int flags) {
            return queryIntentActivities(intent, flags);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = ShadowSharePackageManager.class)
    public void heroActionSheetSharesWhatIsOnAir() throws Exception {
        settle();
        androidx.fragment.app.DialogFragment sheet = openHeroActionSheet();
        // a messaging app on the device that takes plain-text shares
        android.content.ComponentName messages = new android.content.ComponentName("com.example.messages", "com.example.messages.Send");
        android.content.pm.PackageInfo pkg = new android.content.pm.PackageInfo();
        pkg.packageName = messages.getPackageName();
        pkg.applicationInfo = new android.content.pm.ApplicationInfo();
        pkg.applicationInfo.packageName = messages.getPackageName();
        pkg.applicationInfo.nonLocalizedLabel = "Messages";
        shadowOf(home.getPackageManager()).installPackage(pkg);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(messages);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_SEND);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(messages, filter);
        tapRow(sheet.getDialog().getWindow().getDecorView(), "Share");
        settle();
        android.app.Dialog shareSheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no share sheet", shareSheet != sheet.getDialog() && shareSheet.isShowing());
        tapRow(shareSheet.getWindow().getDecorView(), "Messages");
        android.content.Intent send = shadowOf(home.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(send), send != null && android.content.Intent.ACTION_SEND.equals(send.getAction()));
        org.junit.Assert.assertEquals("com.example.messages", send.getPackage());
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT), send.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("Radio Uno"));
    }

    /** Taps the options button of the hero's now-playing slide and returns the action sheet it opens. */
    private androidx.fragment.app.DialogFragment openHeroActionSheet() throws InterruptedException {
        androidx.viewpager2.widget.ViewPager2 hero = AppStartRun.find(home.getWindow().getDecorView(), androidx.viewpager2.widget.ViewPager2.class);
        View slide = ((ViewGroup) hero.getChildAt(0)).getChildAt(0);
        ((app.databinding2.HeroNowPlayingBinding) androidx.databinding.DataBindingUtil.findBinding(slide)).imgBtOptions.performClick();
        settle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                ((HomeActivity) home).getSupportFragmentManager().findFragmentByTag("ActionBottomSheetFragment");
        assertTrue("no action sheet", sheet != null && sheet.getDialog().isShowing());
        return sheet;
    }

    @Test
    public void heroActionSheetDialsTheStudioAndStartsAWhatsAppChat() throws Exception {
        settle();
        tapRow(openHeroActionSheet().getDialog().getWindow().getDecorView(), "Call the studio");
        settle();
        android.content.Intent dial = shadowOf(home.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(dial), dial != null && android.content.Intent.ACTION_DIAL.equals(dial.getAction()));
        org.junit.Assert.assertEquals("tel:+34910000001", dial.getDataString());
        tapRow(openHeroActionSheet().getDialog().getWindow().getDecorView(), "WhatsApp");
        settle();
        android.content.Intent chat = shadowOf(home.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(chat), chat != null && android.content.Intent.ACTION_VIEW.equals(chat.getAction()));
        org.junit.Assert.assertEquals("https://api.whatsapp.com/send?phone=+34610000003", chat.getDataString());
    }

    /** The hero's action sheet, open when the screen turns, still offers its actions once Android has rebuilt it. */
    @Test
    public void heroActionSheetKeepsItsActionsAfterRotation() throws Exception {
        settle();
        openHeroActionSheet();
        org.robolectric.android.controller.ActivityController<?> screen = org.robolectric.util.ReflectionHelpers.getField(shadowOf(home), "controller");
        screen.recreate();
        home = screen.get();
        settle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                ((HomeActivity) home).getSupportFragmentManager().findFragmentByTag("ActionBottomSheetFragment");
        List<String> texts = new ArrayList<>();
        texts(sheet.getDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Call the studio"));
    }

    /** An action sheet for content without artwork (no image, error image or error resource) shows its text and no image. */
    @Test
    public void actionSheetWithoutArtworkShowsItsTextAndNoImage() throws Exception {
        settle();
        ui.actionsheet.ActionSheetViewModel viewModel = ((app.sheet.ActionBottomSheetFragment) openHeroActionSheet()).getBinding().getViewModel();
        viewModel.init(new app.actionsheet.BannerContent(null, null, null, "Radio Uno", ""), viewModel.getActions());
        org.junit.Assert.assertFalse(viewModel.getImageVisible());
        assertTrue(viewModel.getMetaInfoVisible());
    }

    @Test
    public void otherAppsPageLaunchesAnInstalledApp() throws Exception {
        // the app is installed, with a launcher activity
        android.content.ComponentName main = new android.content.ComponentName("com.example.radiodue", "com.example.radiodue.Main");
        android.content.pm.PackageInfo pkg = new android.content.pm.PackageInfo();
        pkg.packageName = main.getPackageName();
        pkg.applicationInfo = new android.content.pm.ApplicationInfo();
        pkg.applicationInfo.packageName = main.getPackageName();
        shadowOf(home.getPackageManager()).installPackage(pkg);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        filter.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(main, filter);
        settle();
        AppStartRun.find(home.getWindow().getDecorView(), androidx.drawerlayout.widget.DrawerLayout.class).openDrawer(androidx.core.view.GravityCompat.START);
        settle();
        tapRow("More apps");
        settle();
        tapRow("Radio Due");
        android.content.Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(started), started != null && started.getComponent() != null);
        org.junit.Assert.assertEquals("com.example.radiodue", started.getComponent().getPackageName());
    }

    @Test
    public void homeShowsBeltsFilledFromTheStartupFeaturesAndTheirFeeds() throws Exception {
        settle();
        // the texts as a person scrolls the belts from top to bottom, each once, in the order they come
        androidx.recyclerview.widget.RecyclerView list = AppStartRun.find(home.getWindow().getDecorView(), com.renvolia.templateapp.view.view.ContentBeltRecyclerView.class);
        java.util.LinkedHashSet<String> seen = new java.util.LinkedHashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            seen.addAll(shown());
        }
        List<String> shown = new ArrayList<>(seen);
        // the hero shows the show on air now, from the schedule feed (the stand-in's day: 0, 6, 10, 16 and 20 o'clock UTC)
        List<String> day = java.util.Arrays.asList("Through the Night", "Breakfast", "Daytime", "Drive Time", "Evening");
        int hour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour();
        int onAir = hour < 6 ? 0 : hour < 10 ? 1 : hour < 16 ? 2 : hour < 20 ? 3 : 4;
        assertTrue(shown.toString(), shown.contains(day.get(onAir) + " on Radio Uno"));
        // one belt for each feature the startup JSON shows on the home page, in its order, each with its feed's items
        List<String> belts = new ArrayList<>(shown);
        belts.retainAll(java.util.Arrays.asList("Recently played", "Schedule", "Catch-up", "News", "Podcasts"));
        org.junit.Assert.assertEquals(java.util.Arrays.asList("Recently played", "Schedule", "Catch-up", "News", "Podcasts"), belts);
        assertTrue(shown.toString(), shown.contains(day.get((onAir + 1) % day.size())));
        assertTrue(shown.toString(), shown.contains("Radio Uno starts its winter schedule"));
        assertTrue(shown.toString(), shown.contains("Episode 2: Winter songs"));
    }
}
