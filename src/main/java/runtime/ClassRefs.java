package runtime;

import lambdas.ClassReferences;

/**
 * The same class references, under the name the timer screens use.
 */
public final class ClassRefs extends ClassReferences {
}
