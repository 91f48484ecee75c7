/*
 * Cached layout state for one text and style. It keeps a paragraph for the last layout direction,
 * the packed density, and a one-entry memo of intrinsic width keyed by input width. paragraphFor
 * rebuilds the paragraph only when it is missing, stale or the direction changes, and
 * createTextLayoutInfo derives constraints and a line limit from it. setDensity should run before
 * layout because the paragraph is built with the stored density, and a real density change
 * discards every cache. intrinsicWidth reuses its last answer when the same width is asked again.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import kotlin.collections.EmptyList;

public final class TextLayoutState {
    public Marker5 fontFamilyResolver;
    public boolean needsLayout;
    public boolean softWrap;
    public LayoutInput layoutInput;
    public LayoutDirection layoutDirection;
    public int maxLines;
    public int minLines;
    public Paragraph paragraph;
    public int overflow;
    public int cachedWidthInput;
    public String text;
    public long intrinsicSize;
    public ParagraphInfo paragraphInfo;
    public int cachedWidthResult;
    public long cachedConstraints;
    public TextStyle textStyle;
    public long size;
    public Density density;

    /**
     * The width memo starts at -1, meaning nothing is cached; i is stored as overflow and i2 as
     * minLines.
     */
    public TextLayoutState(String text, TextStyle style, Marker5 fontFamilyResolver, int maxLines, boolean softWrap, int i, int i2) {
        this.text = text;
        this.textStyle = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = i;
        this.minLines = i2;
        this.size = SizeUtils.ZERO;
        this.intrinsicSize = Sentinels.refit(0, 0);
        this.cachedConstraints = Constraints.fitPrioritizingWidth(0, 0);
        this.cachedWidthInput = -1;
        this.cachedWidthResult = -1;
    }

    public final Paragraph paragraphFor(LayoutDirection layoutDirection) {
        Paragraph paragraph = this.paragraph;
        // When rebuilding, the paragraph is made from the text, the style resolved for the
        // direction, two empty lists, the font resolver and the current density; otherwise the
        // cached paragraph is kept and simply reassigned.
        if (paragraph == null || layoutDirection != this.layoutDirection || paragraph.isStale()) {
            this.layoutDirection = layoutDirection;
            EmptyList emptyList = EmptyList.INSTANCE;
            paragraph = new ParagraphImpl(this.text, ChannelUtils.resolve(this.textStyle, layoutDirection), emptyList, emptyList, this.fontFamilyResolver, this.density);
        }
        this.paragraph = paragraph;
        return paragraph;
    }

    public final ParagraphInfo createTextLayoutInfo(long constraints, LayoutDirection layoutDirection) {
        Paragraph paragraphFor = paragraphFor(layoutDirection);
        long finalConstraints = ChannelUtils.compute(constraints, this.softWrap, this.maxLines, paragraphFor.getMaxWidth());
        boolean softWrap = this.softWrap;
        int maxLines = this.maxLines;
        int overflow = this.overflow;
        // The line limit is 1 when soft wrap is off and maxLines is 2, or when overflow is below
        // 1; otherwise it equals overflow. Example: softWrap true, maxLines 3 and overflow 4 give
        // 4, while softWrap false with maxLines 2 gives 1. The test maxLines == 2 is also passed
        // as the boolean flag.
        int lineLimit = (!softWrap && maxLines == 2) || overflow < 1 ? 1 : overflow;
        return new ParagraphInfo((ParagraphImpl) paragraphFor, lineLimit, maxLines == 2, finalConstraints);
    }

    public final void setDensity(Density density) {
        long packed;
        Density previous = this.density;
        if (density != null) {
            packed = SizeUtils.packDensity(density.getDensity(), density.getFontScale());
        } else {
            packed = SizeUtils.ZERO;
        }
        // The first assignment, made while the previous density is null, only stores the density
        // and its packed value and leaves the caches untouched.
        if (previous == null) {
            this.density = density;
            this.size = packed;
            return;
        }
        // After that, a null density or a changed packed value drops the paragraph, layout info,
        // direction and width memo and resets the constraints and intrinsic size, while an equal
        // density changes nothing.
        if (density == null || this.size != packed) {
            this.density = density;
            this.size = packed;
            this.paragraphInfo = null;
            this.paragraph = null;
            this.layoutDirection = null;
            this.cachedWidthInput = -1;
            this.cachedWidthResult = -1;
            this.cachedConstraints = Constraints.fitPrioritizingWidth(0, 0);
            this.intrinsicSize = Sentinels.refit(0, 0);
            this.needsLayout = false;
        }
    }

    public final int intrinsicWidth(int width, LayoutDirection layoutDirection) {
        int cachedInput = this.cachedWidthInput;
        int cachedResult = this.cachedWidthResult;
        // The -1 sentinel never counts as a hit, so the first call and any call after a density
        // reset always compute. The key is the width alone: intrinsicWidth(100) computes and
        // caches, and a second intrinsicWidth(100) returns the cached value even for another
        // direction.
        if (width == cachedInput && cachedInput != -1) {
            return cachedResult;
        }
        // Layout runs with constraints built from 0, width, 0 and Integer.MAX_VALUE, and the
        // resulting width is converted with ceilToInt before it is cached.
        int computed = ResultChecks.ceilToInt(createTextLayoutInfo(VideoComposables.constraints(0, width, 0, Integer.MAX_VALUE), layoutDirection).getWidth());
        this.cachedWidthInput = width;
        this.cachedWidthResult = computed;
        return computed;
    }
}
