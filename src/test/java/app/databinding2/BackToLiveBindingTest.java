package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources4.LayoutIds;

/** The back-to-live layout inflates under the app's AppCompat theme and its binding pushes the text. */
@RunWith(RobolectricTestRunner.class)
public class BackToLiveBindingTest {

    @Test
    public void bindsLiveTextIntoTheInflatedLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(LayoutIds.back_to_live, null, false);
        BackToLiveBinding binding = new BackToLiveBinding(null, root);

        binding.setLiveText("Back to live");
        binding.executePendingBindings();

        assertSame(root, binding.getRoot());
        TextView text = (TextView) ((LinearLayout) root).getChildAt(0);
        assertEquals("Back to live", text.getText().toString());
    }
}
