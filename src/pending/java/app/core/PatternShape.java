/*
 * Holds the attributes of an SVG pattern: a reference, position, size, two unit flags and a
 * transform matrix. holder() names it "pattern".
 */
package app.core;

import android.graphics.Matrix;

public final class PatternShape extends BaseItemHolder implements MaskShape {
    public String href;
    public SvgLength x;
    public SvgLength y;
    public SvgLength width;
    public SvgLength height;
    public Boolean contentBoundingBoxUnits;
    public Boolean boundingBoxUnits;
    public Matrix patternTransform;

    @Override
    public final String holder() {
        return "pattern";
    }
}
