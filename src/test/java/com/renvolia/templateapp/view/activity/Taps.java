package com.renvolia.templateapp.view.activity;

import static app.start.AppStartRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a user's hand does in the tests of the screens: open the page the app started, find a row, tap it ({@link app.start.AppStartRun#click}). */
public final class Taps {

    private Taps() {}

    /** Builds the activity that the app has just started, which must be of the given type. */
    public static <T extends Activity> T opened(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the app started no page", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The row at the position of the page's list, as the list's adapter makes and binds it. */
    public static View row(Activity page, int position) {
        RecyclerView list = find(page.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull("the page has no list", list);
        assertNotNull("the list has no adapter", list.getAdapter());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        // the row's bindings run on the next frame, as the list draws it
        ViewDataBinding binding = DataBindingUtil.getBinding(row.itemView);
        if (binding != null) binding.executePendingBindings();
        shadowOf(Looper.getMainLooper()).idle();
        return row.itemView;
    }

    /** The first text that the view shows. */
    public static String text(View view) {
        TextView text = find(view, TextView.class);
        return text == null ? null : String.valueOf(text.getText());
    }
}
