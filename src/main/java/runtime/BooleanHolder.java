/*
 * A plain field with no volatile or locking, so sharing it across threads needs outside
 * synchronization.
 */
package runtime;

/**
 * A boolean that a lambda or listener can read and change after its creator has returned.
 */
public final class BooleanHolder {
    public boolean value;
}
