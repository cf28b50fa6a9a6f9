package app.catchup;

import static org.junit.Assert.assertEquals;

import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.startup.Startup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home belt shows at most five catch-up episodes. */
@RunWith(RobolectricTestRunner.class)
public class CatchupAdapterTest {

    private static int rowsFor(int episodes) {
        List<Episode> list = new ArrayList<>();
        for (int i = 0; i < episodes; i++) list.add(new Episode());
        return new CatchupAdapter(null, null, Startup.LayoutType.THEME_ONE, list, new Startup.Station.Feature(), null).getItemCount();
    }

    @Test
    public void beltIsCappedAtFiveEpisodes() {
        assertEquals(5, rowsFor(8));
        assertEquals(3, rowsFor(3));
    }
}
