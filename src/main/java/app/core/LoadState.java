/*
 * Immutable pair of an activity flag and a count; EMPTY is inactive with count 0.
 */
package app.core;

public final class LoadState {
  public static final LoadState EMPTY = new LoadState(false, 0);
  public final boolean isActive;
  public final int count;
  public LoadState(boolean isActive, int count) {
    this.isActive = isActive;
    this.count = count;
  }
}
