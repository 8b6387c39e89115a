/*
 * Registrations are built in steps. builderFor starts a Builder for a type and addRequirement
 * appends requirements in call order. Kind and factory are assigned directly on the builder's
 * public fields, and build copies the current values into a Registration with final fields.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

/**
 * How a registry builds an instance of T: its factory, the requirements that the factory reads
 * from its container, and its kind (1 = one of a set of instances of T).
 */
public final class Registration<T> {
    public final Class<T> type;
    public final int kind;
    public final InstanceFactory factory;
    public final List<Requirement> requirements;

    private Registration(Class<T> type, int kind, InstanceFactory factory,
            List<Requirement> requirements) {
        this.type = type;
        this.kind = kind;
        this.factory = factory;
        this.requirements = requirements;
    }

    public static <T> Builder<T> builderFor(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        public final Class<T> type;
        public final List<Requirement> requirements = new ArrayList<>();
        public int kind;
        public InstanceFactory factory;

        private Builder(Class<T> type) {
            this.type = type;
        }

        /**
         * Duplicates are kept, so adding the same requirement twice lists it twice.
         */
        public Builder<T> addRequirement(Requirement requirement) {
            requirements.add(requirement);
            return this;
        }

        /**
         * The registration shares the builder's requirement list rather than a copy. Kind stays 0
         * and factory stays null unless they are set before build.
         */
        public Registration<T> build() {
            return new Registration<>(type, kind, factory, requirements);
        }
    }
}
