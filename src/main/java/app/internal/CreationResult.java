/*
 * A marker interface with no methods, returned by both creator interfaces.
 */
package app.internal;

public interface CreationResult {
}
