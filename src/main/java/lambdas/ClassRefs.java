package lambdas;

/**
 * The same class references, under the name the custom-mix screens use.
 */
public final class ClassRefs extends ClassReferences {
}
