package com.renvolia.templateapp.view.activity.stationchange;

import static app.start.AppStartRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.start.FromStartTest;

import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.view.activity.home.HomeActivity;
import com.renvolia.templateapp.view.view.StationSwitcherRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StationChangeTest extends FromStartTest {

    /** The drawer's station switcher lists the other station of the startup feed; tapping it switches to it. */
    @Test
    public void drawerSwitcherChangesStation() throws Exception {
        RecyclerView switcher = find(home.getWindow().getDecorView(), StationSwitcherRecyclerView.class);
        assertNotNull("no station switcher in the drawer", switcher);
        RecyclerView.Adapter adapter = switcher.getAdapter();
        assertNotNull("the switcher has no adapter", adapter);
        assertEquals("the switcher lists the other station", 1, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(switcher, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        idle(200);
        View item = holder.itemView;
        clickFirstClickable(item);
        idle(200);

        Intent change = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no station change page started", change);
        assertEquals(StationChangeActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("station2", change.getStringExtra("station_id"));
        Activity page = Robolectric.buildActivity(StationChangeActivity.class, change).setup().get();
        if (change.getBooleanExtra("has_transition", false)) endSharedElementTransition(page);
        idle(3000);

        assertEquals("station2", TemplateAppCore.INSTANCE.getCurrentStation().getId());
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("home was not started again", back);
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
    }

    /** Robolectric runs no window transitions: end the page's shared element transition as the window would. */
    @SuppressWarnings("unchecked")
    static void endSharedElementTransition(Activity activity) throws Exception {
        Transition transition = activity.getWindow().getSharedElementEnterTransition();
        Field listeners = Transition.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        for (Transition.TransitionListener listener : new ArrayList<>((List<Transition.TransitionListener>) listeners.get(transition))) {
            listener.onTransitionEnd(transition);
        }
    }

    static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickFirstClickable(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
