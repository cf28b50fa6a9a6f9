/*
 * Connects a Hilt activity component to YouTubeActivity. A listener registered in the
 * package-private constructor injects dependencies once through the component, which
 * componentManager creates lazily. onCreate attaches a SavedStateHandleHolder for Hilt's ViewModel
 * support, and onDestroy clears it.
 */
package com.renvolia.templateapp.view.activity.youtube;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base4.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class YouTubeActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Written once under componentLock; volatile makes that write visible to the unlocked check in
     * componentManager.
     */
    private volatile ActivityComponentManager activityComponentManager;

    /**
     * Flipped on first injection so later calls to injectIfNeeded do nothing.
     */
    private boolean injected = false;

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void setupSavedStateHandle() {
        // Only a Hilt application provides the holder; in other cases it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager()
                    .getSavedStateHandleHolder();
            // Invalid means no creation extras yet, so the activity's defaults are supplied.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Marked first so a re-entrant call cannot inject twice; injection fails with a cast
            // error unless this instance is a YouTubeActivity.
            injected = true;
            ((YouTubeActivityInjector) generatedComponent()).injectYouTubeActivity((YouTubeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    // Runs at most once, because the field is rechecked while holding the lock.
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    YouTubeActivityBase() {
        registerInjectListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can supply ViewModels for this activity.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped setup or never ran.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
