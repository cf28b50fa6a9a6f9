/*
 * Builds ODChannelItemViewVM objects for Dagger. get() passes a Style and Strings from their
 * providers into the constructor, then sets primaryColor through ColorScreenMembersInjector's
 * static helper. Each get() call creates a new view model and reads each of the three providers
 * once.
 */
package app.colorscreen;

import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.color.PrimaryColor;

public final class ColorScreenFactory implements Factory<ODChannelItemViewVM> {
  private final Provider<Style> styleProvider;

  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ColorScreenFactory(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public ODChannelItemViewVM get() {
    // Construction must come first, because primaryColor can only be assigned on an existing
    // instance; it stays unset until the next line runs.
    ODChannelItemViewVM instance = newInstance(styleProvider.get(), stringsProvider.get());
    ColorScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ColorScreenFactory create(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new ColorScreenFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Takes only the constructor arguments, so a caller using this directly must still set
   * primaryColor.
   */
  public static ODChannelItemViewVM newInstance(Style style, Strings strings) {
    return new ODChannelItemViewVM(style, strings);
  }
}
