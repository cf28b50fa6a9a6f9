package app.di.builders;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import components.SavedStateComponent;

/**
 * The SavedStateHandleHolder is bound through the chained setter before build().
 */
public interface SavedStateComponentBuilder {

  SavedStateComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);

  SavedStateComponent build();
}
