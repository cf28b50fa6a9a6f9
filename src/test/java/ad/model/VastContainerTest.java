package ad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ad.core.adFetcher.model.Ad;
import org.junit.Test;

/** Parses VAST documents through the app's own VAST parser (VastContainer.Builder -> VastParser -> element parsers). */
public class VastContainerTest {
    private static final String INLINE =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<VAST version=\"4.1\">\n"
            + " <Ad id=\"ad-1\" sequence=\"1\">\n"
            + "  <InLine>\n"
            + "   <AdSystem version=\"2.0\">TestServer</AdSystem>\n"
            + "   <AdTitle>Spring sale</AdTitle>\n"
            + "   <Impression id=\"imp\"><![CDATA[http://127.0.0.1/impression]]></Impression>\n"
            + "   <Error><![CDATA[http://127.0.0.1/error?code=[ERRORCODE]]]></Error>\n"
            + "   <Creatives>\n"
            + "    <Creative id=\"cr-1\" adId=\"ad-1\" sequence=\"1\">\n"
            + "     <UniversalAdId idRegistry=\"ad-id.org\">UID-1</UniversalAdId>\n"
            + "     <Linear>\n"
            + "      <Duration>00:00:15</Duration>\n"
            + "      <MediaFiles>\n"
            + "       <MediaFile delivery=\"progressive\" type=\"audio/mpeg\" bitrate=\"128\"><![CDATA[http://127.0.0.1/ad.mp3]]></MediaFile>\n"
            + "      </MediaFiles>\n"
            + "     </Linear>\n"
            + "    </Creative>\n"
            + "   </Creatives>\n"
            + "  </InLine>\n"
            + " </Ad>\n"
            + "</VAST>\n";

    @Test
    public void parsesInLineAd() {
        VastContainer vast = new VastContainer.Builder().vastXMLContentString(INLINE).build();
        assertNotNull(vast);
        assertEquals("4.1", vast.getVersion());
        assertEquals(1, vast.getAds().size());
        Ad ad = vast.getAds().get(0);
        assertEquals("ad-1", ad.getId());
        InLine inLine = ad.getInLine();
        assertNotNull(inLine);
        assertEquals("TestServer", inLine.getAdSystem().getValue());
        assertEquals("2.0", inLine.getAdSystem().getVersion());
        assertEquals("Spring sale", inLine.getAdTitle());
        assertEquals("http://127.0.0.1/impression", inLine.getImpressions().get(0).getValue());
        assertEquals(1, inLine.getErrors().size());
        Creative creative = inLine.getCreatives().get(0);
        assertEquals("cr-1", creative.getCreativeId());
        assertEquals("UID-1", creative.getUniversalAdId().getValue());
        Linear linear = creative.getLinear();
        assertNotNull(linear);
        assertEquals(15.0, linear.getDuration(), 0.0);
        assertEquals("http://127.0.0.1/ad.mp3", linear.getMediaFiles().getMediaFileList().get(0).getValue());
        assertEquals("audio/mpeg", linear.getMediaFiles().getMediaFileList().get(0).getType());
    }

    @Test
    public void rejectsInLineWithoutMediaFiles() {
        String xml = INLINE.replaceAll("(?s)<MediaFiles>.*</MediaFiles>", "");
        VastContainer vast = new VastContainer.Builder().vastXMLContentString(xml).build();
        // The Linear is invalid, so the creative, the InLine and the Ad are dropped; an empty VAST is rejected.
        assertNull(vast);
    }

    @Test
    public void acceptsEmptyVastWithErrorUrl() {
        String xml = "<VAST version=\"4.1\"><Error>http://127.0.0.1/noad</Error></VAST>";
        VastContainer vast = new VastContainer.Builder().vastXMLContentString(xml).build();
        assertNotNull(vast);
        assertNull(vast.getAds());
        assertEquals("http://127.0.0.1/noad", vast.getErrorList().get(0));
    }

    @Test
    public void parsesWrapper() {
        String xml = "<VAST version=\"4.1\"><Ad id=\"w\"><Wrapper>"
                + "<AdSystem>Wrap</AdSystem>"
                + "<VASTAdTagURI><![CDATA[http://127.0.0.1/vast/inline.xml]]></VASTAdTagURI>"
                + "<Impression>http://127.0.0.1/wrapper-impression</Impression>"
                + "</Wrapper></Ad></VAST>";
        VastContainer vast = new VastContainer.Builder().vastXMLContentString(xml).build();
        assertNotNull(vast);
        Wrapper wrapper = vast.getAds().get(0).getWrapper();
        assertNotNull(wrapper);
        assertEquals("http://127.0.0.1/vast/inline.xml", wrapper.getVastAdTagUri());
        assertTrue(wrapper.getImpressions().size() == 1);
    }
}
