package app.activity

/**
 * Marks the app's own activities, which the lifecycle tracker keeps as the current AIM activity.
 */
interface AimActivity
