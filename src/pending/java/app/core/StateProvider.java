package app.core;

/**
 * Supplies the current accessibility action handler.
 */
public interface StateProvider {
	AccessibilityActionHandler getState();
}
