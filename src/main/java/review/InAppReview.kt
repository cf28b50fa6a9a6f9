/*
 * Asks the Google Play in-app review API to show its review flow over the app's current activity.
 * init must run first to create the ReviewManager. promptNow then checks that manager and
 * config.lifecycleManager, records the attempt in the caller's SharedPreferences and requests a
 * ReviewInfo. launchReview receives that request's result, starts the flow and passes the outcome
 * to onComplete.
 */
package review

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import java.lang.ref.WeakReference

import app.lifecycle.LifecycleCallbacks
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import app.rating.RatingPromptProvider

object InAppReview : LifecycleCallbacks,
    RatingPromptProvider<ReviewConfig>() {

    /**
     * Callers replace this. The default config has a null lifecycleManager, so promptNow returns
     * false until a real one is set.
     */
    override var config: ReviewConfig = ReviewConfig.defaultConfig

    /**
     * Stays null until init runs; while null, promptNow logs an error and reports false.
     */
    private var reviewManager: ReviewManager? = null

    /**
     * lateinit, so reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: WeakReference<Context>

    override fun clearDown() {

    }

    fun init(context: Context) {
        this.context = WeakReference(context)
        val manager: ReviewManager = ReviewManagerFactory.create(context)
        this.reviewManager = manager
    }


    override fun promptNow(prefs: SharedPreferences, onComplete: (shown: Boolean) -> Unit) {
        val  reviewManager = reviewManager
        val lifecycleManager = config.lifecycleManager

        if (reviewManager == null) {
            error(this, "Review manager cannot be null")
            onComplete(false)
            return
        }

        if (lifecycleManager == null) {
            warning(this, "Lifecycle Manager is null")
            onComplete(false)
            return
        }


        // If currentActivity is null, nothing is recorded or requested, and onComplete is not
        // called on this path.
        config.lifecycleManager?.let { lifecycleManager ->
            val context = lifecycleManager.currentActivity
            if (context != null) {
                // lets try the in app review

                // record the attempt before requesting the review flow
                val editor = prefs.edit()
                // These writes happen before the request's outcome is known, so a failed request
                // still counts as an attempt; apply saves them asynchronously.
                editor.putLong("app_rate_last_attempted", System.currentTimeMillis())
                editor.putBoolean("app_rate_remind_me_later", true)
                editor.remove("app_rate_dont_show_again")
                editor.apply()

                val request = reviewManager.requestReviewFlow()
                // Play tasks notify this listener on both success and failure, so launchReview
                // checks isSuccessful itself.
                request.addOnCompleteListener { task ->
                    launchReview(reviewManager, context, onComplete, task)
                }

            }
        }
    }

    private fun launchReview(
        reviewManager: ReviewManager,
        activity: Activity,
        onComplete: (shown: Boolean) -> Unit,
        task: Task<ReviewInfo>
    ) {
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo: ReviewInfo? =  task.result
            if (reviewInfo != null) {
                // The activity captured in promptNow is used here after the asynchronous request
                // finishes.
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The flow has finished; no matter the result, we continue our app flow.
                    onComplete(true)
                }
            } else {
                info(this, "Review not available, try again another time")
                onComplete(false)
            }
        } else {
            // There was some problem, log the error.
            val t = task.exception  ?: Exception("Unknown exception")
            warning(this, t,"Could not launch review flow")
            onComplete(false)
        }
    }
}
