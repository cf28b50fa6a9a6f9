/*
 * Counts created and started activities and keeps flags for a back press and for foreground, so
 * the tracker can tell when the last activity is gone and why. Counts never go below zero. The
 * back press flag clears whenever a new activity is created.
 */
package app.lifecycle2

import android.content.Context
import com.renvolia.framework.utils.androidauto.ConnectionMonitor

/**
 * Internal data object to manage app visibility
 */
internal class AppVisibilityState {
	private var createdCount = 0
	private var startedCount = 0
	private var backPressed = false
	var foreground = false

	val isAppInForeground : Boolean
		get() = foreground

	val isAppInBackground : Boolean
		get() = !foreground

	fun activityCreated() {
		backPressed = false
		createdCount ++
	}

	fun activityDestroyed() {
		if (createdCount > 0) createdCount --
	}

	fun activityStarted() {
		startedCount ++
	}

	fun activityStopped() {
		if (startedCount > 0) startedCount --
	}

	fun onBackPressed() {
		backPressed = true
	}

	/**
	 * Reports a task-remove exit only when no activities remain and ConnectionMonitor finds no
	 * Android Auto connection for the given context.
	 */
	fun appDidExit(context: Context) : Boolean {
		return (createdCount == 0) && (!ConnectionMonitor.isAndroidAutoConnected(context))
	}

	fun appDidExitFromBackPress() : Boolean {
		return (createdCount == 0) && backPressed
	}
}
