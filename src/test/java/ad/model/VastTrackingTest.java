package ad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ad.core.adFetcher.model.Tracking;
import java.util.List;
import org.junit.Test;

/** The tracking events and duration of a Linear, as the VAST parser reads them for the ad's position tracking. */
public class VastTrackingTest {
    private static Linear linear(String duration, String trackingEvents) {
        String xml = "<VAST version=\"4.1\"><Ad id=\"a\"><InLine><AdSystem>S</AdSystem><AdTitle>T</AdTitle>"
                + "<Impression>http://127.0.0.1/imp</Impression><Creatives><Creative><Linear>"
                + "<Duration>" + duration + "</Duration><TrackingEvents>" + trackingEvents + "</TrackingEvents>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/mpeg\">http://127.0.0.1/ad.mp3</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>";
        return new VastContainer.Builder().vastXMLContentString(xml).build()
                .getAds().get(0).getInLine().getCreatives().get(0).getLinear();
    }

    @Test
    public void progressEventsKeepTheirTimeAndPercentOffsets() {
        List<Tracking> events = linear("00:00:30",
                "<Tracking event=\"firstQuartile\">http://127.0.0.1/q1</Tracking>"
                + "<Tracking event=\"progress\" offset=\"00:00:05.500\">http://127.0.0.1/p5</Tracking>"
                + "<Tracking event=\"progress\" offset=\"25%\">http://127.0.0.1/p25</Tracking>").getTrackingEvents();
        assertEquals(3, events.size());
        assertEquals(Tracking.EventType.FIRST_QUARTILE, events.get(0).eventType());
        assertEquals(Tracking.EventType.PROGRESS, events.get(1).eventType());
        Tracking.Offset time = events.get(1).offsetType();
        assertTrue(time instanceof Tracking.Offset.DurationOffset);
        assertEquals(5.5, time.getValue(), 0.0);
        Tracking.Offset percent = events.get(2).offsetType();
        assertTrue(percent instanceof Tracking.Offset.PercentOffset);
        assertEquals(25.0, percent.getValue(), 0.0);
        assertEquals("http://127.0.0.1/p25", events.get(2).getValue());
    }

    @Test
    public void durationTakesMillisecondsAndRejectsMinutesOutOfRange() {
        assertEquals(75.25, linear("00:01:15.250", "").getDuration(), 0.0);
        // 75 minutes is no clock time: the duration falls back to 0.
        assertEquals(0.0, linear("00:75:00", "").getDuration(), 0.0);
    }
}
