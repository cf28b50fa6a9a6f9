package app.start;

import static org.junit.Assert.assertEquals;

import com.renvolia.templateapp.core.TemplateAppCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start: from the launcher, against the content server's stand-in, the start-up flow reaches the home
 * screen of the station that the startup JSON names first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartFlowTest {

    @Test
    public void launcherReachesHomeOfFirstStation() throws Exception {
        AppStartRun run = new AppStartRun();
        run.startsAndReachesHome();
        assertEquals(AppStartRun.HOME, run.reached);
        assertEquals("Radio Uno", TemplateAppCore.INSTANCE.getCurrentStation().getName());
    }
}
