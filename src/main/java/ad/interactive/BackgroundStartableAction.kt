package ad.interactive

import app.action.InteractiveAction

/**
 * An action that may start while the app is in the background (Android Q and later) instead of
 * waiting in the registry for the app to come to the foreground.
 */
interface BackgroundStartableAction : InteractiveAction
