/*
 * Fluent builder: activity() takes the Activity and returns a builder; build() yields an
 * ActivityComponent.
 */
package app.di.builders;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityComponentBuilder {

  ActivityComponentBuilder activity(Activity activity);

  ActivityComponent build();
}
