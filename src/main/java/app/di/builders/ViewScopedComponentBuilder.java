package app.di.builders;

import android.view.View;

import components.ViewScopedComponent;

/**
 * Same shape as ViewComponentBuilder, but build() yields a ViewScopedComponent.
 */
public interface ViewScopedComponentBuilder {

  ViewScopedComponentBuilder view(View view);

  ViewScopedComponent build();
}
