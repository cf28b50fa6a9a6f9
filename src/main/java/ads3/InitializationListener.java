/*
 * Callback reporting success, or failure with a non-null error message.
 */
package ads3;

import androidx.annotation.NonNull;

public interface InitializationListener {

    void onInitializationSucceeded();

    void onInitializationFailed(@NonNull String error);

}
