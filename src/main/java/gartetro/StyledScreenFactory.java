/*
 * Dagger factory that builds a ContentBeltOdChannelItemViewModel with its no-argument constructor
 * and then sets its style field from the provider, so every get() yields a fresh instance. The
 * style injection goes through StyledScreenMembersInjector.injectStyle, so the factory and the
 * members injector write the field the same way.
 */
package gartetro;

import com.renvolia.templateapp.core.styles.Styles.Style;

public final class StyledScreenFactory implements dagger.internal.Factory<ContentBeltOdChannelItemViewModel> {
  private final dagger.internal.Provider<Style> styleProvider;

  public StyledScreenFactory(dagger.internal.Provider<Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public ContentBeltOdChannelItemViewModel get() {
    ContentBeltOdChannelItemViewModel instance = newInstance();
    // A new Style is fetched from the provider on each get(); the instance returned by
    // newInstance() alone has no style set.
    StyledScreenMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StyledScreenFactory create(dagger.internal.Provider<Style> styleProvider) {
    return new StyledScreenFactory(styleProvider);
  }

  public static ContentBeltOdChannelItemViewModel newInstance() {
    return new ContentBeltOdChannelItemViewModel();
  }
}
