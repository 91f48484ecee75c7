/*
 * Factory contract that turns a session state and a scope holder into a ProducerResult.
 */
package app.core;

public interface Producer {
    ProducerResult create(SessionState sessionState, ScopeHolder scopeHolder);
}
