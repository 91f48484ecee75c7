/*
 * Contract for reporting whether something is active and its current AlwaysActiveJob status.
 */
package app.core;

public interface ActiveStateHolder {
    boolean isActive();

    AlwaysActiveJob getStatus();
}
