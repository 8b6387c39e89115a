package components;

import com.google.firebase.events.Publisher;

/** Publishes events to the subscribers of the app's components, as Firebase's Publisher. */
public interface Dependencies extends Publisher {
}
