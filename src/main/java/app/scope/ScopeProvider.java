package app.scope;

/**
 * Implementations return the Koin scope that callers of getScope use.
 */
public interface ScopeProvider {

    org.koin.core.scope.Scope getScope();
}
