/*
 * Value that pairs a density with packed layout constraints, equal when both parts match. Its
 * string form is labelled BoxWithConstraintsScopeImpl and prints the constraints through
 * ConstraintsUtil.format.
 */
package app.core;

public final class DensityConstraints implements Marker2 {

    public final long constraints;

    public final ScreenDensity density;

    public DensityConstraints(DensityScope densityScope, long j) {
        this.density = densityScope;
        this.constraints = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityConstraints)) {
            return false;
        }
        DensityConstraints densityConstraints = (DensityConstraints) obj;
        return ObjectsUtil.areEqual(this.density, densityConstraints.density) && ConstraintsUtil.areEqual(this.constraints, densityConstraints.constraints);
    }

    @Override
    public final int hashCode() {
        // The density's hash times 31, plus the constraints' Long hash; density must be non-null,
        // or this throws.
        return Long.hashCode(this.constraints) + (this.density.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + ConstraintsUtil.format(this.constraints) + ")";
    }
}
