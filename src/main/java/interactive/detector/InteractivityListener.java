/*
 * Callback interface whose methods all receive the handler: a query on whether to override coupon
 * presenting for a Uri, interactivity events, and completion.
 */
package interactive.detector;

import android.net.Uri;

import com.obleno.interactivead.InteractivityEvent;

public interface InteractivityListener {

    boolean shouldOverrideCouponPresenting(InteractiveDetectorHandler handler, Uri uri);

    void didReceiveInteractivityEvent(InteractiveDetectorHandler handler, InteractivityEvent event);

    void didFinish(InteractiveDetectorHandler handler);
}
