/*
 * Dagger factory whose get() forwards to CmpRepoModule.INSTANCE.provideCMPRepo() and throws
 * instead of returning null.
 */
package app.provider;

import cmp.CmpRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CmpRepoFactory implements Factory<CmpRepo> {
  @Override
  public CmpRepo get() {
    return provideCMPRepo();
  }

  public static CmpRepoFactory create() {
    return CmpRepoFactoryHolder.INSTANCE;
  }

  public static CmpRepo provideCMPRepo() {
    return Preconditions.checkNotNullFromProvides(CmpRepoModule.INSTANCE.provideCMPRepo());
  }

  /**
   * The holder class defers creating the single instance until create() first touches it.
   */
  private static final class CmpRepoFactoryHolder {
    static final CmpRepoFactory INSTANCE = new CmpRepoFactory();
  }
}
