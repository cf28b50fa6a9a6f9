package app.lifecycle;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Receives the activity, fragment and app visibility events that the lifecycle tracker forwards.
 * Every method does nothing by default, so an implementer overrides only the events it needs.
 */
public interface LifecycleCallbacks {

    default void onActivityCreated(Activity activity) {}

    default void onActivityStarted(Activity activity) {}

    default void onActivityResumed(Activity activity) {}

    default void onActivityPaused(Activity activity) {}

    default void onActivityStopped(Activity activity) {}

    default void onActivitySaveInstanceState(Activity activity) {}

    default void onActivityDestroyed(Activity activity) {}

    default void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    default void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {}

    default void onBackPressed() {}

    default void appEnteredForeground() {}

    default void appEnteredBackground() {}

    default void onFragmentPreAttached(Fragment fragment) {}

    default void onFragmentAttached(Fragment fragment) {}

    default void onFragmentPreCreated(Fragment fragment) {}

    default void onFragmentCreated(Fragment fragment) {}

    default void onFragmentActivityCreated(Fragment fragment) {}

    default void onFragmentViewCreated(Fragment fragment) {}

    default void onFragmentStarted(Fragment fragment) {}

    default void onFragmentResumed(Fragment fragment) {}

    default void onFragmentPaused(Fragment fragment) {}

    default void onFragmentStopped(Fragment fragment) {}

    default void onFragmentSaveInstanceState(Fragment fragment) {}

    default void onFragmentViewDestroyed(Fragment fragment) {}

    default void onFragmentDestroyed(Fragment fragment) {}

    default void onFragmentDetached(Fragment fragment) {}
}
