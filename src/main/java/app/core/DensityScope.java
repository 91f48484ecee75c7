/*
 * Declares no members of its own; everything comes from DensityInfo.
 */
package app.core;

public interface DensityScope extends DensityInfo {
}
