/*
 * Base fragment for authentication screens that reports progress to its host activity and
 * navigates out of the auth flow. onAttach stores the host context as the callback Z, so
 * inProgress reaches the host only after attachment. Activity starts catch their own failures, and
 * the task-level helpers clear the task with intent flags before finishing the whole affinity.
 */
package app.fragment

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.logging3.w
import app.resources6.AuthManager

abstract class AuthFragment<Z : AuthFragment.FragmentCallback> : Fragment {

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    open var fragmentCallback: Z? = null

    interface FragmentCallback {
        fun inProgress(value: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = context as Z
        } catch (e: ClassCastException) {
            // The exception is rethrown with a message naming the host and this fragment's class,
            // so a host that lacks the callback fails when the fragment attaches.
            throw ClassCastException("$context must implement fragment callback for ${this::class.java.simpleName}")
        }
    }



    //region MISCELLANEOUS
    open fun finish() {
        activity?.finish()
    }

    open fun finishTask() {
        activity?.let {
            ActivityCompat.finishAffinity(it)
        }
    }

    open fun inProgress(value: Boolean) {
        fragmentCallback?.inProgress(value)
    }

    open fun showHome() {
        // A non-null launch behaviour from AuthManager takes over. The home activity is started
        // only when that lookup, or its result, is null, and nothing happens when there is no
        // activity.
        AuthManager.getLaunchHomeBehaviour()?.invoke() ?: run {
            val act = activity ?: return
            startHomeActivityAndFinish(
                Intent(act, AuthManager.getHomeActivityClass())
            )
        }
    }
    //endregion

    //region ACTIVITIES
    open fun startAuthActivity(cls: Class<*>?) {
        cls ?: return
        try {
            startActivity(Intent(context, cls))
        } catch (e: Exception) {
            w(e)
        }
    }

    open fun startAuthActivity(intent: Intent?) {
        intent ?: return
        try {
            startActivity(intent)
        } catch (e: Exception) {
            w(e)
        }
    }

    open fun startAuthActivityAndFinishTask(intent: Intent?) {
        intent ?: return
        intent.apply {
            // The flags are added to the caller's own Intent. CLEAR_TASK together with NEW_TASK
            // starts the target as the root of a fresh task, and finishTask then closes this one.
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(FLAG_ACTIVITY_NEW_TASK)
        }
        startAuthActivity(intent)
        finishTask()
    }

    open fun startHomeActivityAndFinish(intent: Intent?) {
        intent ?: return
        startAuthActivityAndFinishTask(intent)
    }
    //endregion
}
