/*
 * An activity base that adds navigation helpers. It launches auth screens from an intent or a
 * class, logging launch failures instead of throwing. It reaches home either through a behaviour
 * supplied by `AuthManager` or by starting the home activity in a cleared task.
 */
package app.base3

import android.content.Intent
import androidx.core.app.ActivityCompat
import app.logging3.warning
import app.resources6.AuthManager

abstract class BaseActivity : app.base2.BaseActivity() {

    open fun finishTask() {
        ActivityCompat.finishAffinity(this)
    }

    open fun showHome() {
        // The fallback runs whenever the left side of the elvis is null, which includes the case
        // where no behaviour is supplied.
        AuthManager.getLaunchHomeBehaviour()?.invoke() ?: run {
            startHomeActivityAndFinish(Intent(this, AuthManager.getHomeActivityClass()))
        }
    }

    open fun startAuthActivity(intent: Intent?) {
        intent ?: return
        try {
            startActivity(intent)
        } catch (e: Exception) {
            warning(e)
        }
    }

    open fun startHomeActivityAndFinish(intent: Intent) {
        try {
            // These flags make home the root of a new task and clear any existing activities.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
        } catch (e: Exception) {
            warning(e)
        }
        // Runs even when the start fails, so this task's activities are finished in either case.
        finishTask()
    }

    open fun startAuthActivity(clazz: Class<*>?) {
        clazz ?: return
        try {
            startActivity(Intent(this, clazz))
        } catch (e: Exception) {
            warning(e)
        }
    }

}
