/*
 * Dagger members injector that sets the style field on an already constructed
 * ContentBeltOdChannelItemViewModel. Both the instance path (injectMembers) and the static path
 * used by StyledScreenFactory end in injectStyle.
 */
package gartetro;

import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.MembersInjector;

public final class StyledScreenMembersInjector implements MembersInjector<ContentBeltOdChannelItemViewModel> {
  private final dagger.internal.Provider<Style> styleProvider;

  public StyledScreenMembersInjector(dagger.internal.Provider<Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(ContentBeltOdChannelItemViewModel instance) {
    injectStyle(instance, styleProvider.get());
  }

  public static MembersInjector<ContentBeltOdChannelItemViewModel> create(dagger.internal.Provider<Style> styleProvider) {
    return new StyledScreenMembersInjector(styleProvider);
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package; no null
   * check is made on either argument.
   */
  public static void injectStyle(ContentBeltOdChannelItemViewModel instance, Style style) {
    instance.style = style;
  }
}
