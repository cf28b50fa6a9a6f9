/*
 * Sets the primaryColor field on an ODChannelItemViewVM that is already built. injectMembers reads
 * the stored provider and hands the value to the static injectPrimaryColor, which
 * ColorScreenFactory also calls with its own provider's value.
 */
package app.colorscreen;

import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;

import dagger.internal.Provider;
import app.color.PrimaryColor;

public final class ColorScreenMembersInjector implements dagger.MembersInjector<ODChannelItemViewVM> {
  private final Provider<PrimaryColor> primaryColorProvider;

  public ColorScreenMembersInjector(Provider<PrimaryColor> primaryColorProvider) {
    this.primaryColorProvider = primaryColorProvider;
  }

  public static dagger.MembersInjector<ODChannelItemViewVM> create(Provider<PrimaryColor> primaryColorProvider) {
    return new ColorScreenMembersInjector(primaryColorProvider);
  }

  @Override
  public void injectMembers(ODChannelItemViewVM instance) {
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectPrimaryColor(ODChannelItemViewVM instance, PrimaryColor primaryColor) {
    // Plain field assignment: any earlier value is replaced, and a null argument is stored as is.
    instance.primaryColor = primaryColor;
  }
}
