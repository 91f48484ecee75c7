/*
 * Mutable set of drawing style properties for shapes and text, covering fill, stroke, opacity,
 * fonts, markers, clipping and masking. createDefault yields a fully populated starting style, and
 * clone produces a copy whose dash array can be changed without touching the original's. Enum-like
 * settings are stored as small int codes.
 */
package app.core;

import java.util.ArrayList;

public final class ShapeStyle implements Cloneable {
    public String clipPath;
    public String mask;
    public PaintValue solidColor;
    public Float solidOpacity;
    public PaintValue viewportFill;
    public Float viewportFillOpacity;
    public int fillRule;
    public int strokeLineCap;
    public int strokeLineJoin;
    public int fontStyle;
    public int textDecoration;
    public int direction;
    public int textAnchor;
    public int clipRule;
    public int vectorEffect;
    public int imageRendering;
    public PaintValue fill;
    public Float fillOpacity;
    public PaintValue stroke;
    public Float strokeOpacity;
    public Length strokeWidth;
    public Float strokeMiterLimit;
    public Length[] strokeDashArray;
    public Length strokeDashOffset;
    public Float opacity;
    public ColorValue color;
    public ArrayList fontFamily;
    public Length fontSize;
    public Integer fontWeight;
    public Boolean overflow;
    public ClipRect clip;
    public String markerStart;
    public String markerMid;
    public String markerEnd;
    public Boolean display;
    public Boolean visibility;
    public PaintValue stopColor;
    public Float stopOpacity;
    /**
     * Bit mask of which properties are set; createDefault marks all of them with -1L, which has
     * every bit on.
     */
    public long specifiedFlags = 0L;

    public static ShapeStyle createDefault() {
        ShapeStyle style = new ShapeStyle();
        style.specifiedFlags = -1L;
        // The same BLACK instance serves as fill, color and stopColor.
        ColorValue colorValue = ColorValue.BLACK;
        style.fill = colorValue;
        style.fillRule = 1;
        // One Float instance is shared by every opacity field; Float is immutable, so changing one
        // field assigns a new object rather than altering the others.
        Float fullOpacity = Float.valueOf(1.0f);
        style.fillOpacity = fullOpacity;
        style.stroke = null;
        style.strokeOpacity = fullOpacity;
        style.strokeWidth = new Length(1.0f);
        style.strokeLineCap = 1;
        style.strokeLineJoin = 1;
        style.strokeMiterLimit = Float.valueOf(4.0f);
        style.strokeDashArray = null;
        style.strokeDashOffset = new Length(0.0f);
        style.opacity = fullOpacity;
        style.color = colorValue;
        style.fontFamily = null;
        style.fontSize = new Length(12.0f, 7);
        style.fontWeight = 400;
        style.fontStyle = 1;
        style.textDecoration = 1;
        style.direction = 1;
        style.textAnchor = 1;
        Boolean enabled = Boolean.TRUE;
        style.overflow = enabled;
        style.clip = null;
        style.markerStart = null;
        style.markerMid = null;
        style.markerEnd = null;
        style.display = enabled;
        style.visibility = enabled;
        style.stopColor = colorValue;
        style.stopOpacity = fullOpacity;
        style.clipPath = null;
        style.clipRule = 1;
        style.mask = null;
        style.solidColor = null;
        style.solidOpacity = fullOpacity;
        style.viewportFill = null;
        style.viewportFillOpacity = fullOpacity;
        style.vectorEffect = 1;
        style.imageRendering = 1;
        return style;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so PaintValue, Length and the fontFamily list stay
        // shared with the original; only the dash array is copied, and its Length elements are
        // still shared.
        ShapeStyle obj = (ShapeStyle) super.clone();
        Length[] dashArray = this.strokeDashArray;
        if (dashArray != null) {
            obj.strokeDashArray = (Length[]) dashArray.clone();
        }
        return obj;
    }
}
