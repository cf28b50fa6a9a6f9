/*
 * Injects an AlmostDoneActivity through AlmostDoneViewActivityInjector, using a Hilt activity
 * component that is created lazily and kept for the life of this instance. The constructor's
 * context listener triggers injectActivity. Later, onCreate prepares the component's saved-state
 * holder with default view-model creation extras, and onDestroy clears it. componentManager is the
 * single path to the component for injection, saved-state setup and generatedComponent.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.almostdone;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseAlmostDoneActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AlmostDoneViewActivityBase extends BaseAlmostDoneActivity implements GeneratedComponentManagerHolder {

    private SavedStateHandleHolder savedStateHandleHolder;

    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentLock = new Object();

    /**
     * Makes injectActivity run its body once per instance, even if it is called again.
     */
    private boolean injected = false;

    AlmostDoneViewActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandle() {
        // Short-circuit: the component manager is consulted only under a GeneratedComponentManager
        // application, and setExtras runs only when the fetched holder is invalid.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    protected ActivityComponentManager createComponentManager() {
        // Overridable; reached only through componentManager, which calls it under componentLock
        // at most once.
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((AlmostDoneViewActivityInjector) generatedComponent()).injectAlmostDoneActivity(UnsafeCasts.<AlmostDoneActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate to Hilt's activity-level view-model
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // The guard is needed because the holder stays null when the application check in
            // initSavedStateHandle fails.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The fast path reads the volatile field without locking; the inner recheck ensures that
        // concurrent first calls create only one manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }
}
