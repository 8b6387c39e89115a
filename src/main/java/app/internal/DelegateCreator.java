/*
 * Maps one CreationInput to a CreationResult, with the same shape as ResultCreator.
 */
package app.internal;

public interface DelegateCreator {

    CreationResult create(CreationInput input);
}
