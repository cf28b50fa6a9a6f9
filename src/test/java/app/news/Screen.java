package app.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.start.AppStartRun;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps a screen's views as a user would: the texts shown in it, and the list row or button with a text. */
public final class Screen {

    private Screen() {}

    /** The fragment on top of the home screen's stack (the page the drawer opened). */
    public static View page(android.app.Activity home) {
        return ((com.renvolia.templateapp.view.activity.home.HomeActivity) home).getMultiStackNavigator().getCurrent().requireView();
    }

    /** Starts, as Android would, the activity that the app asked for last (null if none). */
    public static android.app.Activity follow() {
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("STARTED " + intent + " " + (intent == null ? "" : intent.getExtras()));
        if (intent == null || intent.getComponent() == null) return null;
        try {
            return org.robolectric.Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The home screen's drawer menu. */
    public static View drawer(android.app.Activity home) {
        return AppStartRun.find(home.getWindow().getDecorView(), com.google.android.material.navigation.NavigationView.class);
    }

    /** Texts of the views in the tree, with those of each list's rows (bound by the list's own adapter). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, null, null);
        return out;
    }

    /** Taps the row or view that shows the text: the nearest clickable view holding it, else the row's clickable part. */
    public static boolean tap(View root, String text) {
        List<View[]> found = new ArrayList<>();
        collect(root, new ArrayList<>(), new Object[] {text, found}, null);
        for (View[] match : found) {
            for (View v = match[0]; v != null; v = v == match[1] ? null : v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
            View part = match[1] == null ? null : clickable(match[1]);
            if (part != null) return part.performClick();
        }
        return false;
    }

    /** The view if it takes taps, else the first view inside it that does (null if none). */
    public static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void collect(View view, List<String> out, Object[] search, View row) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            out.add(text);
            if (search != null && text.equals(search[0])) ((List<View[]>) search[1]).add(new View[] {view, row});
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            if (adapter != null && list.getChildCount() < adapter.getItemCount()) {
                // rows the list has not laid out (no room on the small test screen) are bound by its adapter
                for (int i = list.getChildCount(); i < adapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                    try {
                        adapter.bindViewHolder(holder, i);
                        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.findBinding(holder.itemView);
                        if (binding != null) binding.executePendingBindings();
                    } catch (RuntimeException e) {
                        System.out.println("ROW NOT BOUND " + adapter + " " + i + ": " + e);
                        continue;
                    }
                    collect(holder.itemView, out, search, holder.itemView);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, search, view instanceof RecyclerView ? group.getChildAt(i) : row);
        }
    }
}
