/*
 * A mutable holder for two public boolean flags, both false until a caller sets them.
 */
package app.core;

public final class FlagPair {
	public boolean isLoaded;
	public boolean hasChanged;
}
