package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvolia.framework.base.advert.AIMAdEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash page waits only on an advert that loads: one that fails or closes moves the start on. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdViewModelTest {

    private int proceeded;

    private SplashAdViewModel model() {
        SplashAdViewModel model = new SplashAdViewModel();
        model.setView(new SplashAdViewModel.SplashAdView() {
            @Override public void proceedToNextPage() { proceeded++; }

            @Override public void bindData(SplashAdViewModel vm) {}
        });
        return model;
    }

    @Test
    public void anAdvertThatFailsMovesOnAtOnce() {
        SplashAdViewModel model = model();
        model.getAdvertListener().onAdvertEvent(new AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED, null));
        assertEquals(1, proceeded);
        assertNull(model.getShowAdvert().getValue());
    }

    @Test
    public void aLoadedAdvertShowsAndMovesOnWhenClosed() {
        SplashAdViewModel model = model();
        model.getAdvertListener().onAdvertEvent(new AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED, null));
        assertEquals(Boolean.TRUE, model.getShowAdvert().getValue());
        assertEquals(0, proceeded);
        model.getAdvertListener().onAdvertEvent(new AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED, null));
        assertEquals(1, proceeded);
    }
}
