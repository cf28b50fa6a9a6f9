/*
 * Supplies the app's Strings object from ProvidersModule and rejects a null result, all through
 * one shared factory instance.
 */
package app.color;

import com.renvolia.templateapp.core.languages.Languages;

public final class AppStringsProvider implements dagger.internal.Factory<Languages.Language.Strings> {
  @Override
  public Languages.Language.Strings get() {
    return provideAppStrings();
  }

  public static AppStringsProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Languages.Language.Strings provideAppStrings() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideAppStrings());
  }

  /**
   * The holder class delays building the single factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final AppStringsProvider INSTANCE = new AppStringsProvider();
  }
}
