package app.start;

import static org.junit.Assert.assertEquals;

import com.renvolia.templateapp.core.TemplateAppCore;

import org.junit.Test;

/**
 * The start: from the launcher, against the content server's stand-in, the start-up flow reaches the home
 * screen of the station that the startup JSON names first.
 */
public class StartFlowTest extends FromStartTest {

    @Test
    public void launcherReachesHomeOfFirstStation() {
        assertEquals("Radio Uno", TemplateAppCore.INSTANCE.getCurrentStation().getName());
    }
}
