/*
 * Swallows uncaught coroutine exceptions as a context element, since handleException has an empty
 * body, stored under whichever key the constructor receives.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler
  extends kotlin.coroutines.AbstractCoroutineContextElement
  implements CoroutineExceptionHandler {

  public ExceptionHandler(CoroutineExceptionHandler.Key key) {

    super(key);
  }

  /** Ignores uncaught exceptions. */
  @Override
  public final void handleException(CoroutineContext context, Throwable exception) {}
}
