/*
 * Redeclares RetainedLifecycle's add and remove listener methods with @MainThread and a @NonNull
 * listener, so registration and removal belong on the main thread.
 */
package app.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

public interface ClearableScope
extends RetainedLifecycle {
    @Override
    @MainThread
    public void addOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener listener);

    @Override
    @MainThread
    public void removeOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener listener);
}
