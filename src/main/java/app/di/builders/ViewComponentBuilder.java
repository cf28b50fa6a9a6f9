/*
 * Fluent builder: view() takes the View and returns a builder; build() yields a ViewComponent.
 */
package app.di.builders;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;

public interface ViewComponentBuilder {

  ViewComponentBuilder view(View view);

  ViewComponent build();
}
