/*
 * Holds fixed layout constants, set once when the class loads: six floats taken from SpacingTokens
 * levels and two int keys.
 */
package app.core;

public abstract class SpacingTokens2 {

    public static final float minSpacing;

    public static final int containerKey;

    public static final int contentKey;

    public static final float startOffset;

    public static final float endOffset;

    public static final float innerSpacing;

    public static final float outerSpacing;

    public static final float edgeSpacing;

    static {
        // Four tokens share level0, so changing that level moves all four together.
        minSpacing = SpacingTokens.level0;
        containerKey = 9;
        contentKey = 44;
        startOffset = SpacingTokens.level0;
        endOffset = SpacingTokens.level1;
        innerSpacing = SpacingTokens.level0;
        outerSpacing = SpacingTokens.level2;
        edgeSpacing = SpacingTokens.level0;
    }
}
