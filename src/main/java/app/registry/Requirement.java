/*
 * Holds a required interface and two int codes as given; nothing checks the codes, so any values
 * can be stored.
 */
package app.registry;

/**
 * A type that a registration's factory reads from its container. Type 1 means required, injection
 * 0 means the instance itself.
 */
public final class Requirement {
    public final Class<?> anInterface;
    public final int type;
    public final int injection;

    public Requirement(Class<?> anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }
}
