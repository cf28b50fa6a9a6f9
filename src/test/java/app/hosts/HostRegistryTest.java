package app.hosts;

import static org.junit.Assert.assertEquals;

import app.resources4.RawIds;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;

/** Host fail-over: each host is tried once, then the fastest without a recent error is chosen. */
@RunWith(RobolectricTestRunner.class)
public class HostRegistryTest {

    private static void hosts(int exclusionMs) throws Exception {
        HostRegistry.INSTANCE.initHosts(RuntimeEnvironment.getApplication(), RawIds.dynamic_hosts);
        HostRegistry.INSTANCE.updateHosts(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
                "<hosts><hostType name=\"content\" defaultTimeout=\"7\" exclusionTimeAfterFailure=\"" + exclusionMs + "\">"
                        + "<host name=\"a.example\"/><host name=\"b.example\"/></hostType></hosts>"))).getDocumentElement());
    }

    private static String host() {
        return HostRegistry.INSTANCE.getHost("content").getHostName();
    }

    @Test
    public void failingHostIsPassedOverForTheOther() throws Exception {
        hosts(60000);
        assertEquals("a.example", host());
        assertEquals("b.example", host());
        HostRegistry.INSTANCE.setResponseTime("content", "http://a.example/x", 50);
        HostRegistry.INSTANCE.setResponseTime("content", "http://b.example/x", 10);
        assertEquals("b.example", host());
        HostRegistry.INSTANCE.setError("content", "http://b.example/x");
        assertEquals("a.example", host());
        assertEquals(7, HostRegistry.INSTANCE.getHost("content").getTimeout());
    }

    @Test
    public void hostComesBackAfterItsExclusionTime() throws Exception {
        hosts(0);
        host();
        host();
        HostRegistry.INSTANCE.setResponseTime("content", "http://a.example/x", 50);
        HostRegistry.INSTANCE.setResponseTime("content", "http://b.example/x", 10);
        HostRegistry.INSTANCE.setError("content", "http://b.example/x");
        Thread.sleep(5);
        assertEquals("b.example", host());
    }
}
