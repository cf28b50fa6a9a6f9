/*
 * Root Hilt component of the app, created once by BaseApplication's component manager. It injects
 * the Application through ApplicationInjector and exposes app-wide objects through AppServices. It
 * also builds the retained and service child components. BaseApplication reaches injectApplication
 * by casting the component object.
 */
package app.di;

import com.valdavio.replicapp.fmdos.Application;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;

import java.util.Set;

import app.di2.AppServices;
import cmp.CmpRepo;

public abstract class ApplicationComponent extends Object
    implements ApplicationInjector,
    AppServices,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
dagger.hilt.internal.GeneratedComponent {

  /**
   * Exposes the app-wide CmpRepo to callers holding only the root component.
   */
  @Override
  public abstract CmpRepo cmpRepo();

  /**
   * Flag set Hilt reads to decide whether its fragment getContext fix is turned off; being a raw
   * Set, its element type is unchecked here.
   */
  @Override
  public abstract Set getDisableFragmentGetContextFix();

  @Override
  public abstract void injectApplication(Application application);

  @Override
  public abstract StartupPageFlowState pageFlowState();

  @Override
  public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();
  @Override
  public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();

}
