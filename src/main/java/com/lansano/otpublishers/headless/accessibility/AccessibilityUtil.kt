/*
 * Decides whether spoken accessibility feedback is in use and sends announcement events through
 * the system AccessibilityManager. getAccessibilityManager is the shared entry point: it returns
 * the manager only while accessibility is enabled, and the announce and interrupt helpers do
 * nothing when it returns null. Announcements are posted to the main looper after a fixed delay of
 * 500 ms or 100 ms, then sent as TYPE_ANNOUNCEMENT events. isAccessibilityActive and
 * isAccessibilityOnTv split the enabled case by whether isAmazonFireTv holds, so for the same
 * system state at most one of them is true. The label builders compose the strings a screen reader
 * speaks.
 */
package com.lansano.otpublishers.headless.accessibility

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

@SuppressLint("CustomAnnouncement")
internal object AccessibilityUtil {
    /**
     * Callers treat a null result as having no accessibility service to talk to, because a
     * disabled manager is returned as null, not as an instance.
     */
    fun getAccessibilityManager(context: Context): AccessibilityManager? {
        val manager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return if (manager.isEnabled) manager else null
    }

    @Suppress("DEPRECATION")
    private fun sendTextEvent(text: String, manager: AccessibilityManager) {
        // obtain(int) is deprecated on newer API levels, hence the suppression; the text goes into
        // both the event text and the content description, so a service reading either field gets
        // it.
        val event = AccessibilityEvent
            .obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            .also {
                it.text.add(text)
                it.contentDescription = text
            }

        manager.sendAccessibilityEvent(event)
    }

    /**
     * Builds the same event as sendTextEvent but is public; announceTextShortDelay uses it.
     */
    @Suppress("DEPRECATION")
    fun sendTextEventCompat(text: String, manager: AccessibilityManager) {
        val event = AccessibilityEvent
            .obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            .also {
                it.text.add(text)
                it.contentDescription = text
            }

        manager.sendAccessibilityEvent(event)
    }

    /**
     * True only when the UI mode is television and Build.MANUFACTURER matches the checked name in
     * any capitalisation; a TV-mode device from another maker returns false.
     */
    fun isAmazonFireTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val isTVMode = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        val isAmazonDevice = Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
        return isTVMode && isAmazonDevice
    }

    fun isTouchExplorationActive(context: Context): Boolean {
        // Uses as? and not getAccessibilityManager, so a missing service gives false;
        // accessibility and touch exploration must both be on.
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return am?.isEnabled == true && am.isTouchExplorationEnabled
    }

    fun announceTextOnActivity(context: FragmentActivity, text: String) {
        val manager = getAccessibilityManager(context)
        if (manager?.isEnabled == true) {
            // postDelayed on a main-looper Handler runs the announcement on the main thread 500 ms
            // later, whatever thread calls this, and reuses the manager captured now.
            Handler(Looper.getMainLooper()).postDelayed({ sendAnnouncement(text, manager) }, 500)
        }
    }

    fun interruptSpeech(context: FragmentActivity) {
        val manager = getAccessibilityManager(context)
        if (manager?.isEnabled == true) {
            // Cuts off feedback that accessibility services are currently giving; with
            // accessibility off nothing happens.
            manager.interrupt()
        }
    }


    fun announceText(context: Context, text: String) {
        val manager = getAccessibilityManager(context)
        if (manager?.isEnabled == true) {
            Handler(Looper.getMainLooper()).postDelayed({
                sendTextEvent(text, manager)
            }, 500)
        }
    }

    /**
     * Same flow as announceText, but waits 100 ms and sends through sendTextEventCompat.
     */
    fun announceTextShortDelay(context: Context, text: String) {
        val manager = getAccessibilityManager(context)
        if (manager?.isEnabled == true) {
            Handler(Looper.getMainLooper()).postDelayed({
                sendTextEventCompat(text, manager)
            }, 100)
        }
    }

    /**
     * Logs the result on every call. Returns false on a device where isAmazonFireTv holds, even
     * with accessibility enabled; isAccessibilityOnTv covers that case.
     */
    fun isAccessibilityActive(context: Context): Boolean {
        val isAccEnabled = getAccessibilityManager(context) != null && !isAmazonFireTv(context)
        OTLogger.d("otSDKAccessibilityLog", "Accessibility enabled = $isAccEnabled")
        return isAccEnabled
    }

    /**
     * Unlike sendTextEvent, this sets the type after obtain() and fills only the event text, not
     * the content description.
     */
    fun sendAnnouncement(aria_label: String, manager: AccessibilityManager) {
        val event = AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            text.add(aria_label)
        }
        manager.sendAccessibilityEvent(event)
    }

    fun isAccessibilityOnTv(context: Context): Boolean {
        return getAccessibilityManager(context) != null && isAmazonFireTv(context)
    }

    /**
     * Separator joinLabels puts between two labels: a dot followed by three spaces.
     */
    private const val SPACE_SEPARATOR_FOR_DOT = ".   "
    private const val DOT_SEPARATOR = "."


    /**
     * Replaces <X> with the first and <Y> with the last character of buttonLabel; for example, the
     * template "Filter <X> to <Y>" with "A-F" gives "Filter A to F". first() and last() throw on
     * an empty buttonLabel. The selected prefix is added only when all three flags are true.
     */
    fun buildAlphabetFilterLabel(
        alphabetFilterAriaLabel: String,
        buttonLabel: String,
        isSelectAllStatusEnabled: Boolean,
        isOneTrustGroup: Boolean,
        isSubGroupAvailable: Boolean,
        selectedText: String
    ): String {
        val formattedFilter = alphabetFilterAriaLabel
            .replace("<X>", buttonLabel.first().toString())
            .replace("<Y>", buttonLabel.last().toString())

        return if (isSelectAllStatusEnabled && isOneTrustGroup && isSubGroupAvailable) {
            "$selectedText$DOT_SEPARATOR $formattedFilter"
        } else {
            formattedFilter
        }
    }

    /**
     * Only when all three flags hold is the label prefixed; for example, "Selected" and "Ads"
     * become "Selected. Ads". Otherwise ariaLabel comes back unchanged.
     */
    fun buildAriaLabel(
        ariaLabel: String,
        isSelectAllStatusEnabled: Boolean,
        isOneTrustGroup: Boolean,
        isSubGroupAvailable: Boolean,
        selectedText: String
    ): String {
        return if (isSelectAllStatusEnabled && isOneTrustGroup && isSubGroupAvailable) {
            "$selectedText$DOT_SEPARATOR $ariaLabel"
        } else {
            ariaLabel
        }
    }


    /**
     * Nulls become empty strings. Only when both parts are non-empty are they joined with the
     * separator; for example, "Ads" and "3 cookies" give "Ads.   3 cookies". With one part empty
     * the other is returned alone, and two empty parts give "".
     */
    fun joinLabels(
        ariaLabel: String?,
        cookieLabel: String?
    ): String {
        val aria = ariaLabel.orEmpty()
        val cookie = cookieLabel.orEmpty()

        return when {
            aria.isNotEmpty() && cookie.isNotEmpty() -> {
                "$aria$SPACE_SEPARATOR_FOR_DOT$cookie"
            }

            else -> {
                aria + cookie
            }
        }
    }
}
