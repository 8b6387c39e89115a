/*
 * Provider singleton, shared through the static instance field, whose get always returns null.
 */
package remoteconfig.internal;

import providers.Provider;

public final class EmptyProvider implements Provider {

  public static final EmptyProvider instance = new EmptyProvider();

  @Override
  public Object get() {
    // No analytics connector is supplied.
    return null;
  }
}
