package com.renvolia.framework.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import app.resources3.WidgetManager;
import app.start.FromStartTest;

import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.templateapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import widget.AppInitialiser;

/** The 4x2 player widget placed on the home screen, as a launcher places it. */
public class PlayerWidgetProviderTest extends FromStartTest {

    @Before
    public void mp3Decoder() {
        PlaybackFromHomeTest.addMp3Decoder();
    }

    private static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theWidgetShowsTheStationAndItsPlayButtonPlays() throws Exception {
        View widget = widgets().getViewFor(widgets().createWidget(PlayerWidgetProvider.class, R.layout.player_widget_4_2));
        assertEquals("Radio Uno", ((TextView) widget.findViewById(R.id.widget_station_name)).getText().toString());

        widget.findViewById(R.id.widget_play).performClick();
        idle(500);
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
    }

    /** A play tapped while the app starts up is played once the app tells the widgets it is initialised. */
    @Test
    public void playTappedBeforeTheAppIsInitialisedPlaysOnceItIs() throws Exception {
        AppInitialiser app = WidgetManager.INSTANCE.getAppStateMonitor();
        boolean[] initialised = {false};
        boolean[] asked = {false};
        WidgetManager.INSTANCE.setAppStateMonitor(new AppInitialiser() {
            @Override public boolean isAppInitialised() { return initialised[0]; }
            @Override public void initialiseApp() { asked[0] = true; }
        });
        try {
            View widget = widgets().getViewFor(widgets().createWidget(PlayerWidgetProvider.class, R.layout.player_widget_4_2));
            assertTrue("the widget did not start the app", asked[0]);
            Application context = RuntimeEnvironment.getApplication();
            assertEquals(WidgetService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
            shadowOf(context).clearStartedServices(); // started and bound

            widget.findViewById(R.id.widget_play).performClick();
            idle(500);
            assertNull("played before the app was initialised", shadowOf(context).peekNextStartedService());

            initialised[0] = true;
            WidgetManager.INSTANCE.getAppStateMonitor().appInitialised();
            idle(500);
            PlaybackFromHomeTest.bindStartedPlayerService();
            assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        } finally {
            WidgetManager.INSTANCE.setAppStateMonitor(app);
        }
    }
}
