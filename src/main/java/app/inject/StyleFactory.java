package app.inject;

/**
 * Builds a NewsFeedViewModel and fills its style field from the provider, so each get call yields a fresh
 * instance with a style already set.
 */
public final class StyleFactory implements dagger.internal.Factory<NewsFeedViewModel> {
  private final dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider;

  public StyleFactory(dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public NewsFeedViewModel get() {
    NewsFeedViewModel instance = newInstance();
    // The style is injected right after construction, so the instance is never returned with style
    // unset.
    app.inject.StyleMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StyleFactory create(
      dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider) {
    return new StyleFactory(styleProvider);
  }

  /**
   * Plain construction with no fields set; callers must inject the style themselves.
   */
  public static NewsFeedViewModel newInstance() {
    return new NewsFeedViewModel();
  }
}
