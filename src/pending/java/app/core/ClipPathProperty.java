/*
 * Marks a GroupElement as a mask shape whose type name is clipPath.
 */
package app.core;

public final class ClipPathProperty extends GroupElement implements MaskShape {
    public Boolean enabled;

    @Override
    public final String getType() {
        return "clipPath";
    }
}
