/*
 * Immutable holder of one value, which may be any object or null.
 */
package app.internal;

/**
 * Holds the value that a configurer applies to its ConfigTarget.
 */
public final class ConfigSource {
    public final Object value;

    public ConfigSource(Object value) {
        this.value = value;
    }
}
