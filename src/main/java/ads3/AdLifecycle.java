/*
 * Deprecated callback contract with three lifecycle hooks: destroy, pause and resume.
 */
package ads3;

@Deprecated
public interface AdLifecycle {

    void onDestroy();

    void onPause();

    void onResume();
}
