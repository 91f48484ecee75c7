/*
 * Draws one featured item as a centred column in Compose: a logo image when the item has a logo,
 * otherwise its title as text, then a spacer, an overview paragraph at 55% of the width, a second
 * spacer, and a row with a rating badge, release year, movie or series label and an optional
 * age-rating badge. Sizes, font sizes, the image loader and the selection state all come from the
 * constructor and are only read during invoke. Each layout node is opened with start groups and a
 * reusable node and closed in reverse order, so starts and ends must stay paired.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.cbplayer.wrplay.R;

import java.util.Arrays;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import coil.ImageLoader;
import coil.compose.AsyncImagePainter;
import kotlin.jvm.functions.Function1;
import coil.request.ImageRequest;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.ContentScale;

public final class CinematicItemContent extends LambdaBase implements ComposableFunction {
    public final float logoHeight;

    public final float titleMinWidth;

    public final float titleMaxWidth;

    public final float logoSpacing;

    public final float titleSpacing;

    public final float overviewSpacing;

    /**
     * When true, adds 4 to the overview spacing and 1 to both rating badge paddings.
     */
    public final boolean isLargeLayout;

    public final float metaSpacing;

    public final float logoWidth;

    /**
     * Used only to build the logo image content.
     */
    public final ImageLoader imageLoader;

    public final long titleFontSize;

    public final long overviewFontSize;

    public final long overviewLineHeight;

    /**
     * currentItem and selectionState are only handed to the action attached to the overview text.
     */
    public final TrendingContent currentItem;

    public final MutableState selectionState;

    public final float ratingPaddingHorizontal;

    public final float ratingPaddingVertical;

    public final long metaFontSize;

    public final long ratingFontSize;

    public CinematicItemContent(float logoHeight, float titleMinWidth, float titleMaxWidth, float logoSpacing, float titleSpacing, float overviewSpacing, boolean isLargeLayout, float metaSpacing, float logoWidth, ImageLoader imageLoader, long titleFontSize, long overviewFontSize, long overviewLineHeight, TrendingContent currentItem, MutableState selectionState, float ratingPaddingHorizontal, float ratingPaddingVertical, long metaFontSize, long ratingFontSize) {
        // Arity 3 matches invoke taking the item, the composer and the change bits.
        super(3);
        this.logoHeight = logoHeight;
        this.titleMinWidth = titleMinWidth;
        this.titleMaxWidth = titleMaxWidth;
        this.logoSpacing = logoSpacing;
        this.titleSpacing = titleSpacing;
        this.overviewSpacing = overviewSpacing;
        this.isLargeLayout = isLargeLayout;
        this.metaSpacing = metaSpacing;
        this.logoWidth = logoWidth;
        this.imageLoader = imageLoader;
        this.titleFontSize = titleFontSize;
        this.overviewFontSize = overviewFontSize;
        this.overviewLineHeight = overviewLineHeight;
        this.currentItem = currentItem;
        this.selectionState = selectionState;
        this.ratingPaddingHorizontal = ratingPaddingHorizontal;
        this.ratingPaddingVertical = ratingPaddingVertical;
        this.metaFontSize = metaFontSize;
        this.ratingFontSize = ratingFontSize;
    }

    @Override

    public final Object invoke(Object itemArg, Object composerArg, Object changedArg) {
        TrendingContent tmdbItem = (TrendingContent) itemArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        PointAlignment alignmentTopStart = Alignments.topStart;
        Integer zero = 0;
        // When the caller gave no change information for the item, the composer is asked whether
        // it changed and the answer is merged into the bits.
        if ((intValue & 0xe) == 0) {
            intValue |= composer.changed(tmdbItem) ? 4 : 2;
        }
        // If the bits show no relevant change and the composer is skipping, the whole body is
        // skipped and the earlier output is kept.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(110377481, intValue, -1, "com.torbevio.cbplayer.feature.dashboard.CinematicLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:1326)");
            }
            // Outer column: children stacked from the top and centred horizontally; the groups
            // opened here are the last ones closed at the end of the method.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = LayoutPolicies.columnPolicy(Arrangements.Top, Alignments.centerHorizontally, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are captured before the node exists and written
            // into it right after it is created or reused.
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeNodes.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeCompanion.constructor;
            // The empty modifier is the base that every child modifier below is built from.
            androidx.compose.ui.Modifier modifier = EmptyModifier.INSTANCE;

            ComposableLambda composableLambda = ComposeUtils.materializerOf(modifier);
            // A missing applier fails through invalidApplier before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Measure policy and composition locals are set on every pass through the updater for
            // this node.
            Composer columnComposer = Updater.constructor_impl(composer);

            Function2 setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy;
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);

            Function2 setLocalMap = ComposeNodeCompanion.setLocalMap;
            Updater.set_impl_2(columnComposer, localMap, setLocalMap);

            Function2 setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
            // The key hash is written when inserting or when it differs from the remembered value,
            // so an unchanged node is not written again.
            if (columnComposer.getInserting() || !Checks.areEqual(columnComposer.rememberedValue(), hashCode)) {
                StringBuilders.updateCompositeKeyHash(hashCode, columnComposer, hashCode, setCompositeKeyHash);
            }
            // Runs the column's content lambda, which opens a content group that the closing
            // sequence at the end of the method must end.
            StringBuilders.invokeComposable(composer, composableLambda, composer, zero, 2058660585);
            String strLogoValue = tmdbItem.getLogoValue();
            float logoHeight = this.logoHeight;
            float titleMinWidth = this.titleMinWidth;
            float titleMaxWidth = this.titleMaxWidth;
            long titleFontSize = this.titleFontSize;
            // Logo path only for a non-null, non-empty logo value; an empty string falls through
            // to the title text.
            if (strLogoValue != null && strLogoValue.length() != 0) {
                composer.startReplaceableGroup(-1905238902);
                // Logo box: fixed at logoHeight, with its width kept between titleMinWidth and
                // titleMaxWidth.
                Modifier logoBoxModifier = ComposeCalls.widthIn(ComposeCalls.height(modifier, logoHeight), titleMinWidth, titleMaxWidth);
                composer.startReplaceableGroup(733328855);
                // Box content is placed at the top start.
                MeasurePolicy boxMeasure = BoxLayouts.rememberBox(alignmentTopStart, false, composer, 6);
                composer.startReplaceableGroup(-1323940314);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                ComposableLambda boxContent = ComposeUtils.materializerOf(logoBoxModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                // Same node setup as the column, folded into one helper that sets the box's
                // measure policy and composition locals.
                Composer boxComposer = StringBuilders.constructAndSetNode(composer, boxMeasure, setMeasurePolicy, currentCompositionLocalMap, setLocalMap);
                if (boxComposer.getInserting() || !Checks.areEqual(boxComposer.rememberedValue(), currentCompositeKeyHash)) {
                    StringBuilders.updateCompositeKeyHash(currentCompositeKeyHash, boxComposer, currentCompositeKeyHash, setCompositeKeyHash);
                }
                StringBuilders.invokeComposable(composer, boxContent, composer, zero, 2058660585);
                // Image state comes from the logo value and supplies both the request and the
                // state callback used below.
                ImageState imageState = SparseArrays.rememberImageState(composer, tmdbItem.getLogoValue());
                ImageRequest request = (ImageRequest) imageState.request;
                // Content description, e.g. title Dune gives Dune logo; a null title gives null
                // logo through string concatenation.
                String str = tmdbItem.getTitleValue() + " logo";
                Modifier logoModifier = ComposeCalls.widthIn(ComposeCalls.size(modifier, this.logoWidth,
                        logoHeight), titleMinWidth, titleMaxWidth);
                ImageStateAction onState = new ImageStateAction(imageState, 2);
                // Slot content built from the item and the title font size, handed to the image
                // call alongside the state callback.
                ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambda(composer, 1938506115, true, new CinematicLayoutContent(tmdbItem, titleFontSize));
                composer.startReplaceableGroup(-2125038415);
                Function1 transform = AsyncImagePainter.Companion.getDefaultTransform();
                LegacyStrategy contentScale = ModifierUtils.DefaultScale;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2125038415, 14156296, 3072, "coil.compose.SubcomposeAsyncImage (SubcomposeAsyncImage.kt:168)");
                }
                // The image content pairs the request with the default scale and this instance's
                // image loader, while the image itself is drawn with ContentScale Fit.
                ImageContent imageContent = new ImageContent(request, contentScale, this.imageLoader);
                ContentScale defaultContentScale = ContentScale.Companion.getFit();

                PlayerComposables.AsyncImage(imageContent, str, logoModifier, transform, onState, alignmentTopStart, defaultContentScale, composableLambda2, composer, 1769472, 48);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closing order: the image group, the box content group, the box node, the box's
                // two layout groups, then after the spacer the branch group.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // The gap under the logo uses logoSpacing; the title branch uses titleSpacing
                // instead.
                SemanticsUtils.Spacer(ComposeCalls.height(modifier, this.logoSpacing), composer, 0);
                composer.endReplaceableGroup();
            } else {
                // The title fallback has its own group key, so switching between logo and title
                // replaces the group rather than reusing it.
                composer.startReplaceableGroup(-1901276079);
                Modifier titleBoxModifier = ComposeCalls.widthIn(ComposeCalls.height(modifier, logoHeight), titleMinWidth, titleMaxWidth);
                composer.startReplaceableGroup(733328855);
                MeasurePolicy titleBoxMeasure = BoxLayouts.rememberBox(alignmentTopStart, false, composer, 6);
                composer.startReplaceableGroup(-1323940314);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
                ComposableLambda titleBoxContent = ComposeUtils.materializerOf(titleBoxModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Composer titleComposer = StringBuilders.constructAndSetNode(composer, titleBoxMeasure, setMeasurePolicy, titleLocalMap, setLocalMap);
                if (titleComposer.getInserting() || !Checks.areEqual(titleComposer.rememberedValue(), currentCompositeKeyHash2)) {
                    StringBuilders.updateCompositeKeyHash(currentCompositeKeyHash2, titleComposer, currentCompositeKeyHash2, setCompositeKeyHash);
                }
                StringBuilders.invokeComposable(composer, titleBoxContent, composer, zero, 2058660585);
                // Title drawn in the primary text colour with the shared shadow style that every
                // text below uses except the rating.
                TextFields.Text(tmdbItem.getTitleValue(), null, ColorPalette.textPrimary, titleFontSize, FontDefaults.Default, 0L, null, 0L, 0, false, 1, 0, null, new TextStyle(0L, 0L, ColorPalette.shadow(ColorPalette.shadowColor, SemanticsUtils.packTwoFloats(1.0f, 1.0f), 2.0f), 0L, null, null, 16769023), composer, 196992, 1575936, 57298);
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                SemanticsUtils.Spacer(ComposeCalls.height(modifier, this.titleSpacing), composer, 0);
                composer.endReplaceableGroup();
            }

            // The overview box spans 55% of the available width and centres its content.
            Modifier overviewModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 0.55f);

            composer.startReplaceableGroup(733328855);

            MeasurePolicy overviewBoxMeasure = BoxLayouts.rememberBox(Alignments.center, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int hashCode4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap overviewLocalMap = composer.getCurrentCompositionLocalMap();

            ComposableLambda overviewContent = ComposeUtils.materializerOf(overviewModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer overviewComposer = StringBuilders.constructAndSetNode(composer, overviewBoxMeasure, setMeasurePolicy, overviewLocalMap, setLocalMap);
            if (overviewComposer.getInserting() || !Checks.areEqual(overviewComposer.rememberedValue(), hashCode4)) {
                StringBuilders.updateCompositeKeyHash(hashCode4, overviewComposer, hashCode4, setCompositeKeyHash);

            }

            StringBuilders.invokeComposable(composer, overviewContent, composer, zero, 2058660585);

            String strOverviewValue = tmdbItem.getOverviewValue();
            composer.startReplaceableGroup(-968764263);
            // Only a null overview is replaced by the watch-now string resource; an empty overview
            // stays empty.
            String overviewText = strOverviewValue == null ? StringResources.getStringResource(composer, R.string.dashboard_watch_now) : strOverviewValue;

            composer.endReplaceableGroup();
            long textPrimary = ColorPalette.textPrimary;
            // The overview uses the primary colour at 75% alpha; year and type labels use 60% and
            // the rating uses the full colour.
            long textPrimaryAlpha = ColorPalette.withAlpha(textPrimary, 0.75f);

            long shadowColor;
            TextStyle overviewStyle = new TextStyle(0L, 0L, ColorPalette.shadow(shadowColor = ColorPalette.shadowColor, SemanticsUtils.packTwoFloats(1.0f, 1.0f), 2.0f), 0L, null, null, 16769023);

            // Action attached to the overview text, carrying the item, the current item and the
            // selection state.
            MultiLambda overviewAction = new MultiLambda(tmdbItem, 9, this.currentItem, this.selectionState);

            TextFields.Text(overviewText, null, textPrimaryAlpha, this.overviewFontSize, null, 0L, null, this.overviewLineHeight, 2, false, 3, 0, overviewAction, overviewStyle, composer, 384, 1575984, 21490);
            // Closes the overview box's content group, node and two layout groups, so the spacer
            // and row that follow are siblings in the column.
            ComposeHelpers.endReplaceableGroups(composer);

            boolean isLargeLayout = this.isLargeLayout;
            float extraSpacing = isLargeLayout ? (float) 4 : 0;
            // Example: an overviewSpacing of 12 gives a gap of 16 in the large layout and 12
            // otherwise.
            SemanticsUtils.Spacer(ComposeCalls.height(modifier, this.overviewSpacing + extraSpacing), composer, 0);

            Alignment.Vertical centerVertically = Alignments.centerVertically;
            // Metadata row: children centred vertically and separated by metaSpacing.
            SpacingArrangement arrangementSpacedBy = Arrangements.spacedBy(this.metaSpacing);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowLayouts.rowPolicy(arrangementSpacedBy, centerVertically, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);

            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = ComposeUtils.materializerOf(modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer rowComposer = StringBuilders.constructAndSetNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowComposer.getInserting() || !Checks.areEqual(rowComposer.rememberedValue(), rowHash)) {
                StringBuilders.updateCompositeKeyHash(rowHash, rowComposer, rowHash, setCompositeKeyHash);
            }

            StringBuilders.invokeComposable(composer, rowContent, composer, zero, 2058660585);
            float cornerRadius = 4;
            // Badge background: clipped to and filled with a shape of corner radius 4 in a fixed
            // colour.
            Modifier badgeBackground = ComposeCalls.background(ModifierUtils.clip(modifier, CornerRadiusDefaults.ofDp(cornerRadius)), VideoComposables.colorOf(4282831721L), CornerRadiusDefaults.ofDp(cornerRadius));

            float extraHorizontal = isLargeLayout ? (float) 1 : 0;
            // Example: a ratingPaddingHorizontal of 6 gives 7 in the large layout; the vertical
            // padding gains the same 1.
            float horizontalPadding = this.ratingPaddingHorizontal + extraHorizontal;
            float extraVertical = isLargeLayout ? (float) 1 : 0;
            Modifier badgeModifier = PaddingKt.padding_VpY3zN4(badgeBackground, horizontalPadding, this.ratingPaddingVertical + extraVertical);

            PointAlignment alignmentCenterStart = Alignments.centerStart;

            composer.startReplaceableGroup(733328855);

            // Badge content is aligned to the centre start.
            MeasurePolicy badgeMeasure = BoxLayouts.rememberBox(alignmentCenterStart, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int badgeHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);

            CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();

            ComposableLambda badgeContent = ComposeUtils.materializerOf(badgeModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer badgeComposer = StringBuilders.constructAndSetNode(composer, badgeMeasure, setMeasurePolicy, badgeLocalMap, setLocalMap);
            if (badgeComposer.getInserting() || !Checks.areEqual(badgeComposer.rememberedValue(), badgeHash)) {
                StringBuilders.updateCompositeKeyHash(badgeHash, badgeComposer, badgeHash, setCompositeKeyHash);
            }
            StringBuilders.invokeComposable(composer, badgeContent, composer, zero, 2058660585);
            // Rating with one decimal, e.g. 8 gives ⭐ 8.0 and 7.25 gives ⭐ 7.3; the default locale
            // sets the decimal separator, so some locales print a comma.
            String str2 = "⭐ ".concat(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(tmdbItem.getRatingValue())}, 1)));
            FontDefaults ratingFont = FontDefaults.Default;
            long ratingFontSize = this.ratingFontSize;

            // The rating text passes the rating font size as its line height as well and uses no
            // shadow style.
            TextFields.Text(str2, null, textPrimary, ratingFontSize, ratingFont, 0L, null, ratingFontSize, 0, false, 0, 0, null, null, composer, 196992, 0, 130002);
            // Ends the badge's content group, node and two layout groups, returning to the row.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            Integer releaseYearValue = tmdbItem.getReleaseYearValue();
            String str3;

            // A missing release year becomes an empty string, so an empty text is still emitted.
            if (releaseYearValue == null || (str3 = releaseYearValue.toString()) == null) {
                str3 = "";
            }
            long alpha = ColorPalette.withAlpha(textPrimary, 0.6f);

            TextStyle yearStyle = new TextStyle(0L, 0L, ColorPalette.shadow(shadowColor, SemanticsUtils.packTwoFloats(1.0f, 1.0f), 2.0f), 0L, null, null, 16769023);

            long metaFontSize = this.metaFontSize;
            TextFields.Text(str3, null, alpha, metaFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, yearStyle, composer, 384, 1572864, 65522);
            int typeGroupKey;
            int typeLabelRes;
            // Only the exact value movie picks the movie label; any other value, null included,
            // shows the series label, each under its own group key.
            if (Checks.areEqual(tmdbItem.getMediaTypeValue(), "movie")) {
                typeGroupKey = -968635164;
                typeLabelRes = R.string.content_type_movie;
            } else {
                typeGroupKey = -968633595;
                typeLabelRes = R.string.content_type_series;
            }

            TextFields.Text(ComposeHelpers.resolveStringResource(composer, typeGroupKey, typeLabelRes, composer), null, ColorPalette.withAlpha(textPrimary, 0.6f), metaFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyle(0L, 0L, ColorPalette.shadow(shadowColor, SemanticsUtils.packTwoFloats(1.0f, 1.0f), 2.0f), 0L, null, null, 16769023), composer, 384, 1572864, 65522);
            AgeRatingCompanion ageRatingCompanion = AgeRating.Companion;
            // The certification is matched against AgeRating labels by exact, case-sensitive
            // string equality.
            String certification = tmdbItem.getCertificationValue();
            ageRatingCompanion.getClass();
            AgeRating ageRating;
            // Look up the age rating whose label matches the certification
            found: {
                // A null certification skips the search; otherwise ratings are checked in
                // declaration order and the first equal label wins, and a certification matching
                // none leaves ageRating null.
                if (certification != null) {
                    AgeRating[] ratings = AgeRating.values();
                    int length = ratings.length;
                    for (int index = 0; index < length; index++) {
                        ageRating = ratings[index];
                        if (ageRating.label.equals(certification)) {
                            break found;
                        }
                    }
                }
                ageRating = null;
            }
            composer.startReplaceableGroup(-968599191);
            // Without a match no badge is drawn, but its group is still opened and closed so the
            // group structure stays the same.
            if (ageRating != null) {
                SeriesLoader.AgeRatingBadge(ageRating, null, metaFontSize, composer, 0);
            }
            composer.endReplaceableGroup();
            // The remaining ends close the row and then the column, each as content group, node
            // and two layout groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Always returns Unit; the result of this lambda is the emitted UI, not a value.
        return UnitValue.INSTANCE;
    }
}
