/*
 * Sets the style field of an existing NewsDetailViewModel from a stored provider, reading the
 * provider once per injectMembers call.
 */
package app.newsdetail;

import dagger.MembersInjector;

import com.renvolia.templateapp.core.styles.Styles;

public final class StyleSettingsMembersInjector implements MembersInjector<NewsDetailViewModel> {
  private final dagger.internal.Provider<Styles.Style> styleProvider;

  public StyleSettingsMembersInjector(dagger.internal.Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<NewsDetailViewModel> create(
      dagger.internal.Provider<Styles.Style> styleProvider) {
    return new StyleSettingsMembersInjector(styleProvider);
  }

  @Override
  public void injectMembers(NewsDetailViewModel instance) {
    injectStyle(instance, styleProvider.get());
  }

  public static void injectStyle(NewsDetailViewModel instance, Styles.Style style) {
    // Writes the field directly with no null check; StyleSettingsFactory also calls this to set
    // style on new instances.
    instance.style = style;
  }
}
