/*
 * Wraps one delegate object and forwards each interface call to it by casting the delegate to the
 * type that call needs, so a delegate of the wrong type fails with ClassCastException only when
 * that method is used. The shared instance from getInstance holds an empty HashSet, and
 * UserAgentPublisher reads that set under a lock on the set itself. The kind field only changes
 * toString: kind 4 treats the delegate as a String.
 */
package app.heartbeat;

import app.internal.ConfigSource;
import app.internal.ConfigTarget;
import app.internal.Configurer;
import app.internal.CreationInput;
import app.internal.CreationResult;
import app.internal.DelegateCreator;
import app.internal.Disposer;
import app.internal.Releasable;
import app.internal.ResultCreator;

import java.util.HashSet;

/**
 * Wraps a single object that serves whichever interface is called on this instance;
 * {@link #kind} selects the form of {@link #toString()}.
 */
public final class ComponentDelegate implements Configurer, Releasable, ResultCreator {
    /**
     * Volatile so the unlocked read in getInstance sees a fully built object, which double-checked
     * locking needs.
     */
    public static volatile ComponentDelegate instance;
    public final int kind;
    public final Object delegate;

    public ComponentDelegate() {
        this.kind = 0;
        // HashSet is not thread-safe, so readers and writers must synchronize on this set, as
        // UserAgentPublisher does.
        this.delegate = new HashSet<>();
    }

    public ComponentDelegate(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The shared registry of library versions: a kind 0 delegate, created on first use.
     */
    public static ComponentDelegate getInstance() {
        // The field is read once into a local so the fast path costs one volatile read.
        ComponentDelegate local = instance;
        if (local == null) {
            synchronized (ComponentDelegate.class) {
                // Read again under the lock, because another thread may have created the instance
                // between the first check and taking the lock.
                local = instance;
                if (local == null) {
                    instance = local = new ComponentDelegate();
                }
            }
        }
        return local;
    }

    @Override
    public CreationResult create(CreationInput input) {
        // Throws ClassCastException unless the delegate is a DelegateCreator.
        return ((DelegateCreator) this.delegate).create(input);
    }

    @Override
    public void configure(Object obj) {
        ((ConfigTarget) obj).apply(((ConfigSource) this.delegate).value);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Requires a String delegate; for example "abc" gives "<abc>".
                return "<" + (String) this.delegate + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public void release() {
        ((Disposer) this.delegate).dispose();
    }
}
