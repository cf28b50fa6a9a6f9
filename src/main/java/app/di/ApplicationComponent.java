package app.di;

import com.valdavio.replicapp.fmdos.Application;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;

import java.util.Set;

import app.di2.AppServices;
import cmp.CmpRepo;

/**
 * Root component of the app: exposes app-wide services and builds the retained and service child
 * scopes.
 */
public abstract class ApplicationComponent extends Object
    implements ApplicationInjector,
    AppServices,
    f10.a_2.a_3,
    j10.g_2,
    j10.j_2,
l10.a_2 {

  @Override
  public abstract CmpRepo cmpRepo();

  /**
   * Returned as a raw Set, so element type is unchecked at compile time; callers must cast
   * elements themselves.
   */
  @Override
  public abstract Set getDisableFragmentGetContextFix();

  @Override
  public abstract void injectApplication(Application application);

  /**
   * Startup page-flow state shared from the application scope.
   */
  @Override
  public abstract StartupPageFlowState pageFlowState();

  /**
   * Child builder for the retained scope that sits between this component and activity components.
   */
  @Override
  public abstract h10.b_2 retainedComponentBuilder();
  @Override
  public abstract h10.d_2 serviceComponentBuilder();

}
