/*
 * Contract supplying a non-null Android View.
 */
package ads3;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewProvider {

    @NonNull
    View getView();

}
