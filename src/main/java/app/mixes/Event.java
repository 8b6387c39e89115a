package app.mixes;

import app.alarm.EventData;

/**
 * Each subtype wraps an EventData as given. No constructor checks it, so value may be null.
 */
public abstract class Event {

    public static final class Loaded extends Event {

        public final EventData value;

        public Loaded(EventData value) {
            this.value = value;
        }
    }

    public static final class Failed extends Event {

        public final EventData value;

        public Failed(EventData value) {
            this.value = value;
        }
    }

    public static final class Pending extends Event {

        public final EventData value;

        public Pending(EventData value) {
            this.value = value;
        }
    }

}
