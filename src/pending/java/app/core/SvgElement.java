/*
 * Item holder for an svg tag, carrying fill, stroke, clipPath and mask values.
 */
package app.core;

public final class SvgElement extends BaseItemHolder {
    public SvgValue fill;
    public SvgValue stroke;
    public SvgValue clipPath;
    public SvgValue mask;

    @Override
    public final String tagName() {
        return "svg";
    }
}
