package app.base2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.activity.AimActivity
import app.lifecycle2.ActivityLifecycleTracker
import com.renvolia.framework.core.Core

/**
 * Root of the app's activities.
 */
abstract class BaseActivity : AppCompatActivity(), AimActivity {

    /**
     * An activity restored after the process was ended finds core not started. It then starts the
     * app again from its launcher and finishes, and true is returned so the caller stops its setup.
     */
    fun isCoreUninitialised(): Boolean {
        if (Core.isInitialised()) return false
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
        return true
    }

    /**
     * True while core is not started: the activity then skips its setup (isCoreUninitialised has
     * already sent the app back to its launcher).
     */
    fun shouldSkipSetup(): Boolean = !Core.isInitialised()

    /** True when core is not started; the launcher has then been restarted and this activity finished. */
    fun shouldSkipCreate(): Boolean = isCoreUninitialised()

    /** Hands the result on to the lifecycle tracker, which passes it to the registered callbacks. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ActivityLifecycleTracker.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityLifecycleTracker.onActivityResult(this, requestCode, resultCode, data)
    }
}
