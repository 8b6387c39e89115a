/*
 * A checked exception base that carries a message and, optionally, a cause.
 */
package common;

/** Base class for the checked exceptions of the library pieces. */
public class BaseException extends Exception {
  public BaseException(String detailMessage) {
    super(detailMessage);
  }

  public BaseException(String detailMessage, Throwable cause) {
    super(detailMessage, cause);
  }
}
