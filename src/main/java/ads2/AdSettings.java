package ads2;

/**
 * Abstract holder of ad settings values.
 */
public abstract class AdSettings {

  /**
   * Whether these settings are switched on.
   */
  public abstract boolean isEnabled();

  public abstract int getPrimaryCount();

  public abstract int getSecondaryCount();

  /**
   * A ratio value with no bound enforced by this class.
   */
  public abstract double getRatio();
}
