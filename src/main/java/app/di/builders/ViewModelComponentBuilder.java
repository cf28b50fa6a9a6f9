/*
 * Fluent builder that takes a ClearableScope and a SavedStateHandle, each setter returning a
 * builder for chaining; build() then yields a ViewModelComponent.
 */
package app.di.builders;

import androidx.lifecycle.SavedStateHandle;

import app.viewmodel.ClearableScope;

import dagger.hilt.android.components.ViewModelComponent;

public interface ViewModelComponentBuilder {

  ViewModelComponentBuilder viewModelLifecycle(ClearableScope viewModelLifecycle);

  ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

  ViewModelComponent build();
}
