/*
 * Fluent builder: fragment() takes the Fragment and returns a builder; build() yields a
 * FragmentComponent.
 */
package app.di.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public interface FragmentComponentBuilder {
  FragmentComponentBuilder fragment(Fragment fragment);

  FragmentComponent build();
}
