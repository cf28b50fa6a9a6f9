/*
 * Callback that hands an implementer a replacement non-null Context.
 */
package ads3;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextListener {

    void onContextChanged(@NonNull Context context);
}
