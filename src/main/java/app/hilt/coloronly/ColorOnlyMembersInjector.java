package app.hilt.coloronly;

import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * A {@link MembersInjector} for {@link app.hilt.coloronly.StationItemViewModel}.
 */
public final class ColorOnlyMembersInjector implements MembersInjector<StationItemVM> {

  /**
   * Only primary color is member-injected; style comes through the constructor in
   * ColorOnlyFactory.
   */
  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * @param primaryColorProvider The {@link #primaryColorProvider} value to be used by {@link #injectMembers}
   */
  public ColorOnlyMembersInjector(Provider<PrimaryColor> primaryColorProvider) {
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(StationItemVM fragment) {
    // Fetches a new value from the provider on every call.
    injectPrimaryColor(fragment, primaryColorProvider.get());
  }

  /**
   * @param primaryColorProvider An implementation of the dependency that should be injected
   */
  public static MembersInjector<StationItemVM> create(
      Provider<PrimaryColor> primaryColorProvider) {
    return new app.hilt.coloronly.ColorOnlyMembersInjector(primaryColorProvider);
  }

  /**
   * @param instance An implementation of the object that should be injected
   * @param primaryColor An implementation of the dependency that should be injected
   */
  public static void injectPrimaryColor(StationItemVM instance, PrimaryColor primaryColor) {
    // Direct field write; the field must be package-visible.
    instance.primaryColor = primaryColor;
  }
}
