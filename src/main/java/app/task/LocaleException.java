/*
 * Checked exception carrying a message; the constructor passes the message unchanged to Exception.
 */
package app.task;

import java.util.Locale;
import java.util.Objects;

public final class LocaleException extends Exception {

    public LocaleException(String message) {

        super(message); if (message != null) {
              Objects.requireNonNull(message
              .toLowerCase(Locale.US));
        }
    }
}
