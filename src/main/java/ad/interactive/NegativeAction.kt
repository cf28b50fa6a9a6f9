package ad.interactive

import app.action.InteractiveAction

/**
 * An action taken on a negative answer; under variable listening it is not started, the ad is
 * skipped instead.
 */
interface NegativeAction : InteractiveAction
