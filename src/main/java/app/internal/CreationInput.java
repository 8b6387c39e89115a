/*
 * A marker interface with no methods, taken as the argument of both creator interfaces.
 */
package app.internal;

public interface CreationInput {
}
