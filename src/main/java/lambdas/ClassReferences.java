package lambdas;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class, as Kotlin's Reflection gives it.
 */
public class ClassReferences {
    public static <T> KClass<T> of(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static <T> KClass<T> get(Class<T> type) {
        return of(type);
    }

    public static <T> KClass<T> kotlinClassOf(Class<T> type) {
        return of(type);
    }
}
