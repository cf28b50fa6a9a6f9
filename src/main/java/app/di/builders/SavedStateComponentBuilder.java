/*
 * Fluent builder: savedStateHandleHolder() takes the SavedStateHandleHolder and returns a builder;
 * build() then yields an ActivityRetainedComponent.
 */
package app.di.builders;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface SavedStateComponentBuilder {

  SavedStateComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);

  ActivityRetainedComponent build();
}
