package app.web.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.start.AppStartRun;
import app.start.FromStartTest;

import com.renvolia.templateapp.view.activity.home.HomeScreenTest;
import com.renvolia.templateapp.view.view.ContentBeltRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The web feature's links as a belt on the home screen, from a startup feed that shows it there. */
@Config(qualifiers = "w411dp-h891dp")
public class WebBeltTest extends FromStartTest {

    @Before
    @Override
    public void startApp() throws Exception {
        startAppWith(AppStartRun.docsWithStartup(startup -> startup.replace("\"id\": \"station1-web\",",
                "\"id\": \"station1-web\", \"showOnHomePage\": true, \"loginFeatureVisiblity\": \"locked\",")));
    }

    /** The user skipped the login at the start, so the link of a feature locked until login shows its lock. */
    @Test
    public void lockedWebLinkShowsItsLockWhileLoggedOut() throws Exception {
        RecyclerView list = AppStartRun.find(home.getWindow().getDecorView(), ContentBeltRecyclerView.class);
        View title = null;
        for (int i = 0; title == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            HomeScreenTest.settle();
            title = HomeScreenTest.find(list, "About Radio Uno");
        }
        assertNotNull("no web belt on home", title);
        View row = title;
        while (DataBindingUtil.getBinding(row) == null) row = (View) row.getParent();
        ViewDataBinding binding = DataBindingUtil.getBinding(row);
        View lock = (View) binding.getClass().getField("imgVwLockIcon").get(binding);
        assertEquals(View.VISIBLE, lock.getVisibility());
    }
}
