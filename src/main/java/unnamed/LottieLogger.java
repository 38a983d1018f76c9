/*
 * Routes Lottie log calls to the Android log under the LOTTIE tag. Warnings are printed once per
 * distinct message, while error and debug output appears only when L.DBG is on.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LottieLogger implements com.airbnb.lottie.LottieLogger {
  /**
   * Static, so the check against repeats spans every instance; a repeated message is dropped even
   * when it carries a different exception.
   */
  private static final Set<String> loggedMessages = new HashSet<>();

  @Override public void warning(String message, Throwable exception) {
    if (loggedMessages.contains(message)) {
      return;
    }

    Log.w("LOTTIE", message, exception);
    loggedMessages.add(message);
  }

  @Override public void error(String message, Throwable exception) {
    if (com.airbnb.lottie.L.DBG) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override public void debug(String message, Throwable exception) {
    if (com.airbnb.lottie.L.DBG) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override public void warning(String message) {
    warning(message, null);
  }

  @Override public void debug(String message) {
    debug(message, null);
  }
}
