/*
 * Injection is done by direct field writes, so the four fields on OnDemandDetailViewModel must be
 * non-private and non-final for this package to assign them. The instance path (create, then
 * injectMembers) resolves each provider at injection time, while the static inject methods take
 * ready values and can be called on their own, as the factory does.
 */
package app.ondemand.detail;

import dagger.MembersInjector;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import com.renvolia.framework.base.player.PlayerController;

import dagger.internal.Provider;

/**
 * Sets the four dependency fields on an existing OnDemandDetailViewModel. OnDemandDetailViewModelFactory also
 * calls its static methods, so both paths assign fields the same way.
 */
public final class OnDemandDetailViewModelMembersInjector implements MembersInjector<OnDemandDetailViewModel> {
  private final Provider<Styles.Style> styleProvider;
  private final Provider<Languages.Language.Strings> stringsProvider;
  private final Provider<PrimaryColor> primaryColorProvider;
  private final Provider<PlayerController> playerProvider;

  /**
   * Stored providers are not resolved here; each injectMembers call fetches all four values
   * afresh.
   */
  public OnDemandDetailViewModelMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers only see injectMembers.
   */
  public static MembersInjector<OnDemandDetailViewModel> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new OnDemandDetailViewModelMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Each static setter assigns unconditionally, null included; calling it twice simply keeps the
   * last value.
   */
  public static void injectPlayer(OnDemandDetailViewModel instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(OnDemandDetailViewModel instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(OnDemandDetailViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(OnDemandDetailViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(OnDemandDetailViewModel instance) {
    // Same order as OnDemandDetailViewModelFactory.get (style, strings, primary color, player), so both paths
    // leave an instance in the same state.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    // If any provider throws partway, fields set earlier stay set and the remaining ones are left
    // untouched.
    injectPlayer(instance, playerProvider.get());
  }
}
