package advert;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.renvolia.framework.base.advert.AIMAdEvent;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.base.player.SourceType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Triton banner, cleared down and loaded again: the stream's cue points reach the new banner (the stand-in has no ad). */
@RunWith(RobolectricTestRunner.class)
public class TritonBannerViewTest {

    @Test
    public void aBannerLoadedAgainAfterClearDownGetsTheCuePoints() {
        TritonBannerView view = new TritonBannerView(RuntimeEnvironment.getApplication());
        view.loadAdvert();
        view.clearDown();
        view.loadAdvert();
        List<AIMAdEvent.AdvertEventType> events = new ArrayList<>();
        view.addAdvertListener(event -> events.add(event.getEvent()));

        Bundle data = new Bundle();
        data.putString("metadata_id", "triton_cue_point");
        data.putBundle("metadata", new Bundle());
        view.playerEventReceived(new AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.METADATA,
                AIMPlayerEvent.PlaybackState.UNKNOWN, SourceType.IP, data));

        assertEquals(1, view.getChildCount());
        assertEquals(List.of(AIMAdEvent.AdvertEventType.FAILED), events);
    }
}
