package app.fid;

/**
 * Handle returned for a registered listener, used to remove that listener.
 */
public interface Registration {

  /**
   * Unregisters the listener.
   */
  void unregister();
}
