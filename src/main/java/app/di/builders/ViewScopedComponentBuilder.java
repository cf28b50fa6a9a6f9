/*
 * Fluent builder: view() takes the View and returns a builder; build() yields a
 * ViewWithFragmentComponent.
 */
package app.di.builders;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;

public interface ViewScopedComponentBuilder {

  ViewScopedComponentBuilder view(View view);

  ViewWithFragmentComponent build();
}
