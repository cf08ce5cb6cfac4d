/*
 * CancellationException whose fillInStackTrace records an empty trace, so creating one skips the
 * stack walk.
 */
package app.screen2;

import java.util.concurrent.CancellationException;

public final class LightweightCancellation extends CancellationException {

   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
