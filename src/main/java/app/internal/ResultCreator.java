/*
 * Has the same signature as DelegateCreator, but the two are distinct types and can't be used in
 * each other's place.
 */
package app.internal;

public interface ResultCreator {

    CreationResult create(CreationInput input);
}
