package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.model.deeplink.DeepLinkActionType;
import com.renvolia.templateapp.model.deeplink.DeepLinkContentType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

    @Test
    public void pathGivesContentAndActionTypes() {
        DeepLink link = new DeepLink(Uri.parse("https://radio.example/ON_DEMAND/PLAY?itemId=7"));
        assertEquals(DeepLinkContentType.ON_DEMAND, link.getContentType());
        assertEquals(DeepLinkActionType.PLAY, link.getActionType());
        assertEquals("7", link.getQueryValueFor("itemId"));
    }

    @Test
    public void linkWithUnknownActionIsNoPlayRequest() {
        DeepLinkManager.INSTANCE.setLink(Uri.parse("https://radio.example/station/LISTEN?stationId=station2"));
        assertNull(DeepLinkManager.INSTANCE.getDeepLink().getContentType());
        List<Boolean> played = new ArrayList<>();
        DeepLinkManager.INSTANCE.handleAnyDeepLinkPlayAction((success, item) -> played.add(success));
        assertEquals(List.of(false), played);
    }

    @Test
    public void stationPlayLinkIsReportedHandled() {
        DeepLinkManager.INSTANCE.setLink(Uri.parse("https://radio.example/STATION/PLAY?stationId=station2"));
        List<Boolean> played = new ArrayList<>();
        DeepLinkManager.INSTANCE.handleAnyDeepLinkPlayAction((success, item) -> played.add(success));
        assertEquals(List.of(true), played);
        assertNull(DeepLinkManager.INSTANCE.getDeepLink());
    }

    @Test
    public void onDemandLinkWithoutItemIdResolvesToNothing() {
        List<ODItem> found = new ArrayList<>();
        DeepLinkManager.INSTANCE.resolveAndPlayOdContentFromDeepLink(
                new DeepLink(Uri.parse("https://radio.example/ON_DEMAND/PLAY?stationId=s&featureId=f&feedId=d")),
                item -> { found.add(item); return Unit.INSTANCE; });
        assertEquals(1, found.size());
        assertNull(found.get(0));
    }
}
