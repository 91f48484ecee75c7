/*
 * Immutable settings for a vector group: name, rotation, pivot, scale, translation and clip path
 * data, plus a children list that always starts empty and can be filled later. The constructor
 * follows a bitmask default-argument convention, so callers pass placeholder values for the fields
 * they leave to defaults.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class GroupConfig {
    public final ArrayList children;
    public final List clipPathData;
    public final String name;
    public final float pivotX;
    public final float pivotY;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;

    /**
     * Example: mask 0x31 resets name to "" and both scales to 1 but keeps every other passed
     * value; mask 0 keeps all arguments, and 0x1FF applies all nine defaults.
     */
    public GroupConfig(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, int mask) {
        // Each bit of the mask selects the default value for the matching parameter
        if ((mask & 1) != 0) {
            name = "";
        }
        if ((mask & 2) != 0) {
            rotation = 0.0F;
        }
        if ((mask & 4) != 0) {
            pivotX = 0.0F;
        }
        if ((mask & 8) != 0) {
            pivotY = 0.0F;
        }
        if ((mask & 0x10) != 0) {
            scaleX = 1.0F;
        }
        if ((mask & 0x20) != 0) {
            scaleY = 1.0F;
        }
        if ((mask & 0x40) != 0) {
            translationX = 0.0F;
        }
        if ((mask & 0x80) != 0) {
            translationY = 0.0F;
        }
        if ((mask & 0x100) != 0) {
            clipPathData = EmptyList.INSTANCE;
        }
        // No constructor argument supplies children, so every instance begins with its own new
        // empty list.
        ArrayList children = new ArrayList();
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
        this.children = children;
    }
}
