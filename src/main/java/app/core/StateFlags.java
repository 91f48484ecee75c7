/*
 * Mutable bag of three boolean flags and an integer version counter.
 */
package app.core;

public final class StateFlags {

	public boolean pressed;

	public boolean checked;

	public boolean hidden;

	public int version;

}
