/*
 * Redeclares RetainedLifecycle's add and remove listener methods, marking both @MainThread and the
 * listener @NonNull, so callers are expected on the main thread.
 */
package app.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

public interface ClearableOwner
extends RetainedLifecycle {
    @Override
    @MainThread
    public void addOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener listener);

    @Override
    @MainThread
    public void removeOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener listener);
}
