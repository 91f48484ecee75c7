/*
 * Defines fifteen fixed text styles as static constants, all built once in the static block. Every
 * style uses the same sans-serif family object and one of two weights taken from Defaults. Font
 * sizes are packed from ints, and line heights and letter spacing are packed from doubles. Style 4
 * alone gets negative spacing, made by negating a packed value. Line heights run from about 1.12
 * times the font size (style 4) to 1.5 times (styles 1 and 14).
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Fixed set of fifteen text styles; each style has a font, line height, size, letter spacing and
 * weight, all in sp.
 */
public abstract class TextStyleDefaults {
    /**
     * Each style has five fields, declared in the order Font, LineHeight, FontSize, LetterSpacing,
     * Weight, and the static block assigns them in that same order.
     */
    public static final SansSerifFontFamily style01Font;
    /**
     * These are packed longs carrying a unit as well as a value, not plain numbers. Style 4 reads
     * one back through TextUnitValues.getValue, and other code should read them the same way.
     */
    public static final long style01LineHeight;
    public static final long style01FontSize;
    public static final long style01LetterSpacing;
    public static final FontWeight style01Weight;
    public static final SansSerifFontFamily style02Font;
    public static final long style02LineHeight;
    public static final long style02FontSize;
    public static final long style02LetterSpacing;
    public static final FontWeight style02Weight;
    public static final SansSerifFontFamily style03Font;
    public static final long style03LineHeight;
    public static final long style03FontSize;
    public static final long style03LetterSpacing;
    public static final FontWeight style03Weight;
    public static final SansSerifFontFamily style04Font;
    public static final long style04LineHeight;
    public static final long style04FontSize;
    public static final long style04LetterSpacing;
    public static final FontWeight style04Weight;
    public static final SansSerifFontFamily style05Font;
    public static final long style05LineHeight;
    public static final long style05FontSize;
    public static final long style05LetterSpacing;
    public static final FontWeight style05Weight;
    public static final SansSerifFontFamily style06Font;
    public static final long style06LineHeight;
    public static final long style06FontSize;
    public static final long style06LetterSpacing;
    public static final FontWeight style06Weight;
    public static final SansSerifFontFamily style07Font;
    public static final long style07LineHeight;
    public static final long style07FontSize;
    public static final long style07LetterSpacing;
    public static final FontWeight style07Weight;
    public static final SansSerifFontFamily style08Font;
    public static final long style08LineHeight;
    public static final long style08FontSize;
    public static final long style08LetterSpacing;
    public static final FontWeight style08Weight;
    public static final SansSerifFontFamily style09Font;
    public static final long style09LineHeight;
    public static final long style09FontSize;
    public static final long style09LetterSpacing;
    public static final FontWeight style09Weight;
    public static final SansSerifFontFamily style10Font;
    public static final long style10LineHeight;
    public static final long style10FontSize;
    public static final long style10LetterSpacing;
    public static final FontWeight style10Weight;
    public static final SansSerifFontFamily style11Font;
    public static final long style11LineHeight;
    public static final long style11FontSize;
    public static final long style11LetterSpacing;
    public static final FontWeight style11Weight;
    public static final SansSerifFontFamily style12Font;
    public static final long style12LineHeight;
    public static final long style12FontSize;
    public static final long style12LetterSpacing;
    public static final FontWeight style12Weight;
    public static final SansSerifFontFamily style13Font;
    public static final long style13LineHeight;
    public static final long style13FontSize;
    public static final long style13LetterSpacing;
    public static final FontWeight style13Weight;
    public static final SansSerifFontFamily style14Font;
    public static final long style14LineHeight;
    public static final long style14FontSize;
    public static final long style14LetterSpacing;
    public static final FontWeight style14Weight;
    public static final SansSerifFontFamily style15Font;
    public static final long style15LineHeight;
    public static final long style15FontSize;
    public static final long style15LetterSpacing;
    public static final FontWeight style15Weight;

    static {
        // Both weights come from Defaults. The primary weight is read here, but style 10 is the
        // first to use it.
        FontWeight primaryWeight = Defaults.PrimaryStyle;
        // Every Font field refers to this single family instance.
        SansSerifFontFamily sansSerifFontFamily = FontFamilies.SANS_SERIF;
        style01Font = sansSerifFontFamily;
        // Line height 24 for font size 16, ratio 1.5.
        style01LineHeight = ResultUtils.spFromDouble(24.0d);
        style01FontSize = ResultUtils.spFromInt(16);
        style01LetterSpacing = ResultUtils.spFromDouble(0.5d);
        FontWeight secondaryWeight = Defaults.SecondaryStyle;
        style01Weight = secondaryWeight;
        style02Font = sansSerifFontFamily;
        // Style 2 has a ratio of 20 to 14, about 1.43. Styles 10 and 15 share that size and line
        // height.
        style02LineHeight = ResultUtils.spFromDouble(20.0d);
        style02FontSize = ResultUtils.spFromInt(14);
        style02LetterSpacing = ResultUtils.spFromDouble(0.2d);
        style02Weight = secondaryWeight;
        style03Font = sansSerifFontFamily;
        style03LineHeight = ResultUtils.spFromDouble(16.0d);
        style03FontSize = ResultUtils.spFromInt(12);
        style03LetterSpacing = ResultUtils.spFromDouble(0.4d);
        style03Weight = secondaryWeight;
        style04Font = sansSerifFontFamily;
        // Style 4 is the largest style, with size 57 and line height 64, a ratio of about 1.12 and
        // the tightest in the set.
        style04LineHeight = ResultUtils.spFromDouble(64.0d);
        style04FontSize = ResultUtils.spFromInt(57);
        // Built as 0.2 and then negated below, giving -0.2 sp spacing.
        long letterSpacing = ResultUtils.spFromDouble(0.2d);
        // Fails before negation if the value is not arithmetic, so the unit bits copied below are
        // valid.
        ResultUtils.checkArithmetic(letterSpacing);
        // Negated spacing that keeps the original unit bits
        style04LetterSpacing = ResultUtils.pack(letterSpacing & 0xff00000000L, -TextUnitValues.getValue(letterSpacing));
        // Style 4 differs from the others only in its spacing sign. Its weight is still the
        // secondary one.
        style04Weight = secondaryWeight;
        style05Font = sansSerifFontFamily;
        style05LineHeight = ResultUtils.spFromDouble(52.0d);
        style05FontSize = ResultUtils.spFromInt(45);
        // Styles 5 to 9 and 13 have zero spacing, packed through spFromDouble like the non-zero
        // values.
        style05LetterSpacing = ResultUtils.spFromDouble(0.0d);
        style05Weight = secondaryWeight;
        style06Font = sansSerifFontFamily;
        style06LineHeight = ResultUtils.spFromDouble(44.0d);
        style06FontSize = ResultUtils.spFromInt(36);
        style06LetterSpacing = ResultUtils.spFromDouble(0.0d);
        style06Weight = secondaryWeight;
        style07Font = sansSerifFontFamily;
        style07LineHeight = ResultUtils.spFromDouble(40.0d);
        style07FontSize = ResultUtils.spFromInt(32);
        style07LetterSpacing = ResultUtils.spFromDouble(0.0d);
        style07Weight = secondaryWeight;
        style08Font = sansSerifFontFamily;
        style08LineHeight = ResultUtils.spFromDouble(36.0d);
        style08FontSize = ResultUtils.spFromInt(28);
        style08LetterSpacing = ResultUtils.spFromDouble(0.0d);
        style08Weight = secondaryWeight;
        style09Font = sansSerifFontFamily;
        style09LineHeight = ResultUtils.spFromDouble(32.0d);
        style09FontSize = ResultUtils.spFromInt(24);
        style09LetterSpacing = ResultUtils.spFromDouble(0.0d);
        style09Weight = secondaryWeight;
        style10Font = sansSerifFontFamily;
        // Style 10 has the same size and line height as style 2, but half its spacing (0.1 against
        // 0.2).
        style10LineHeight = ResultUtils.spFromDouble(20.0d);
        style10FontSize = ResultUtils.spFromInt(14);
        style10LetterSpacing = ResultUtils.spFromDouble(0.1d);
        // Styles 10, 11, 12, 14 and 15 use the primary weight; all the others use the secondary
        // weight.
        style10Weight = primaryWeight;
        style11Font = sansSerifFontFamily;
        // Style 11 has style 3's size 12 and line height 16, but spacing 0.5 and the primary
        // weight.
        style11LineHeight = ResultUtils.spFromDouble(16.0d);
        style11FontSize = ResultUtils.spFromInt(12);
        style11LetterSpacing = ResultUtils.spFromDouble(0.5d);
        style11Weight = primaryWeight;
        style12Font = sansSerifFontFamily;
        style12LineHeight = ResultUtils.spFromDouble(16.0d);
        // Size 11 is the smallest in the set. Keeping line height 16 gives a ratio of about 1.45.
        style12FontSize = ResultUtils.spFromInt(11);
        style12LetterSpacing = ResultUtils.spFromDouble(0.5d);
        style12Weight = primaryWeight;
        style13Font = sansSerifFontFamily;
        // Style 13 has a ratio of 28 to 22, about 1.27, which sits between styles 8 and 9.
        style13LineHeight = ResultUtils.spFromDouble(28.0d);
        style13FontSize = ResultUtils.spFromInt(22);
        style13LetterSpacing = ResultUtils.spFromDouble(0.0d);
        style13Weight = secondaryWeight;
        style14Font = sansSerifFontFamily;
        // Style 14 has style 1's size 16 and line height 24, but spacing 0.2 and the primary
        // weight.
        style14LineHeight = ResultUtils.spFromDouble(24.0d);
        style14FontSize = ResultUtils.spFromInt(16);
        style14LetterSpacing = ResultUtils.spFromDouble(0.2d);
        style14Weight = primaryWeight;
        style15Font = sansSerifFontFamily;
        // Style 15 matches style 10 in every value, including its weight, so changing one does not
        // change the other.
        style15LineHeight = ResultUtils.spFromDouble(20.0d);
        style15FontSize = ResultUtils.spFromInt(14);
        style15LetterSpacing = ResultUtils.spFromDouble(0.1d);
        style15Weight = primaryWeight;
    }
}
