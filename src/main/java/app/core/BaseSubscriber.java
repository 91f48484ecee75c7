/*
 * Abstract base type for Subscription implementations that adds no members of its own.
 */
package app.core;

public abstract class BaseSubscriber implements Subscription {
}
