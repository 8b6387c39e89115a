package app.scope;

/**
 * Implementations return the df.a_2 instance that callers of getScope use.
 */
public interface ScopeProvider {

    df.a_2 getScope();
}
