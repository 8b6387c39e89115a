package app.mixes;

import app.model.Mix;

/**
 * Each subtype wraps a Mix as given. No constructor checks it, so value may be null.
 */
public abstract class Event {

    public static final class Select extends Event {

        public final Mix value;

        public Select(Mix value) {
            this.value = value;
        }
    }

    public static final class Delete extends Event {

        public final Mix value;

        public Delete(Mix value) {
            this.value = value;
        }
    }

    public static final class Save extends Event {

        public final Mix value;

        public Save(Mix value) {
            this.value = value;
        }
    }

}
