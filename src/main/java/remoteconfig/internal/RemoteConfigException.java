package remoteconfig.internal;

import common.BaseException;

/** Base class for remote config exceptions. */
public class RemoteConfigException extends BaseException {
  /**
   * Both constructors pass the message, and the cause if given, straight to BaseException.
   */
  public RemoteConfigException(String detailMessage) {
    super(detailMessage);
  }

  public RemoteConfigException(String detailMessage, Throwable cause) {
    super(detailMessage, cause);
  }
}
