/*
 * Three final subclasses, Select, Delete and Save, each carry one mix in a public final field. The
 * base class declares no members, so the mix can be reached only after casting to a subtype.
 */
package app.mixes;

import app.model.Mix;

/**
 * Each subtype wraps a Mix as given. No constructor checks it, so value may be null.
 */
public abstract class MixEvent {

    public static final class Select extends MixEvent {

        public final Mix value;

        public Select(Mix value) {
            this.value = value;
        }
    }

    public static final class Delete extends MixEvent {

        public final Mix value;

        public Delete(Mix value) {
            this.value = value;
        }
    }

    public static final class Save extends MixEvent {

        public final Mix value;

        public Save(Mix value) {
            this.value = value;
        }
    }

}
