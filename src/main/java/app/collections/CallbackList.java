package app.collections;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of callbacks that may be added to while it is being run through.
 */
public final class CallbackList<E> extends CopyOnWriteArrayList<E> {
}
