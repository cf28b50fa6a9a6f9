/*
 * Dagger factory for OnDemandDetailViewModel: every get() builds a new instance and asks each of
 * the four providers again, so whether those values are shared across instances is decided by the
 * providers, not here.
 */
package app.ondemand.detail;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import com.renvolia.framework.base.player.PlayerController;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an OnDemandDetailViewModel with its no-arg constructor, then fills its four fields
 * through the static OnDemandDetailViewModelMembersInjector methods.
 */
public final class OnDemandDetailViewModelFactory implements Factory<OnDemandDetailViewModel> {
  /**
   * Providers are kept unresolved so dependencies are looked up at each get() call rather than at
   * construction.
   */
  private final Provider<Styles.Style> styleProvider;
  private final Provider<Languages.Language.Strings> stringsProvider;
  private final Provider<PrimaryColor> primaryColorProvider;
  private final Provider<PlayerController> playerProvider;

  public OnDemandDetailViewModelFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Forwards the same four providers to the constructor; it adds no behaviour of its own.
   */
  public static OnDemandDetailViewModelFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new OnDemandDetailViewModelFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Only constructs the view model; none of its four fields are injected until the calls in get()
   * run.
   */
  public static OnDemandDetailViewModel newInstance() {
    return new OnDemandDetailViewModel();
  }

  @Override
  public OnDemandDetailViewModel get() {
    OnDemandDetailViewModel instance = newInstance();
    // Providers are resolved one by one in this order; if one throws, the exception propagates and
    // the partly injected instance is never returned.
    OnDemandDetailViewModelMembersInjector.injectStyle(instance, styleProvider.get());
    OnDemandDetailViewModelMembersInjector.injectStrings(instance, stringsProvider.get());
    OnDemandDetailViewModelMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    OnDemandDetailViewModelMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }
}
