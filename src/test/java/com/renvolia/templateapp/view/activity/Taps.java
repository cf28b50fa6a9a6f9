package com.renvolia.templateapp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a user's hand does in the tests of the screens: open the page the app started, find a row, tap it. */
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

    /** Taps the view, or the first view inside it that takes taps. */
    public static boolean click(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
