/*
 * Callback told whether immersive mode is now enabled or disabled.
 */
package ads3;

public interface ImmersiveModeListener {

    void onImmersiveModeUpdated(boolean enabled);

}
