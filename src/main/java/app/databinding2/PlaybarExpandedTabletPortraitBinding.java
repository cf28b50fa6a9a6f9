package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the tablet-portrait expanded playbar (layout-sw720dp-port/playbar_expanded), whose views and
 * bindings are those of the phone layout.
 */
public class PlaybarExpandedTabletPortraitBinding extends PlaybarExpandedBinding {

    public PlaybarExpandedTabletPortraitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
