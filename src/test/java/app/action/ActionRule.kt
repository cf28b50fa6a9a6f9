package app.action

import java.lang.ref.WeakReference
import lorveno.AdSdk
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/** The ad SDK initialized around each test, and actions started to report to [recorder]. */
class ActionRule : ExternalResource() {

    val app = RuntimeEnvironment.getApplication()
    val recorder = RecordingActionListener()

    override fun before() = AdSdk.initialize(app)

    override fun after() = AdSdk.cleanup()

    fun start(action: InteractiveAction) {
        action.listener = WeakReference(recorder)
        action.start()
    }
}
