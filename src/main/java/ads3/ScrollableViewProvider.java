/*
 * Deprecated view provider that also says whether it should delegate the interscroller effect.
 */
package ads3;

import android.view.View;

import androidx.annotation.NonNull;

@Deprecated
public interface ScrollableViewProvider extends ViewProvider {

    @Override
    @NonNull
    View getView();

    boolean shouldDelegateInterscrollerEffect();

}
