/*
 * Composes the details screen body. It is a full-size box whose first child is the backdrop image
 * and whose second child, another full-size box drawn over it, holds either movie or series
 * details. The choice rests only on the item's media type. Both branches get the same label, back
 * action, view model, image loader and current UI state and differ only in the click actions they
 * build. uiState is read during composition, so a change to it recomposes this body.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;

import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coil.ImageLoader;
import androidx.compose.ui.Alignment;

public final class ContentDetailsContent extends LambdaBase implements Function2 {
    public final String imageUrl;
    public final ImageLoader imageLoader;
    public final TrendingContent item;
    public final String label;
    public final Function0 backAction;
    public final LambdaBase onAction;
    public final ContentDetailsViewModel viewModel;
    public final State uiState;

    /**
     * onAction is cast to LambdaBase, so a Function1 that does not extend LambdaBase fails here
     * with ClassCastException.
     */
    public ContentDetailsContent(String imageUrl, ImageLoader imageLoader, TrendingContent tmdbItem, String label, Function0 backAction, Function1 onAction, ContentDetailsViewModel contentDetailsViewModel, State state) {
        // 2 matches invoke's two arguments, the Composer and the changed flags.
        super(2);
        this.imageUrl = imageUrl;
        this.imageLoader = imageLoader;
        this.item = tmdbItem;
        this.label = label;
        this.backAction = backAction;
        this.onAction = (LambdaBase) onAction;
        this.viewModel = contentDetailsViewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // With no relevant change flagged and skipping allowed, the existing content is kept and
        // the body below is skipped.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1406366800, changed, -1, "com.torbevio.cbplayer.feature.details.ContentDetailsScreen.<anonymous> (ContentDetailsScreen.kt:194)");
            }
            // One fill-max-size modifier sizes the outer box, the backdrop and the inner box, so
            // all three cover the whole available area.
            FillElement fillMaxSize = FillElement.Companion.size(1.0f);
            composer.startReplaceableGroup(733328855);
            Alignment topStart = AlignmentDefaults.topStart;
            // With top-start alignment and full-size children, the children overlap exactly; the
            // backdrop is composed first and sits beneath the details.
            MeasurePolicy outerPolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            LocalDefaults.DefaultLocal.getClass();
            Function0 nodeFactory = NodeDefaults.nodeFactory;
            ComposableLambda outerContent = ComposeHelpers3.materializerOf(fillMaxSize);
            // Both boxes repeat the same node sequence. The applier is checked, the node is
            // created when inserting or reused on recomposition, measure policy and locals are
            // set, and the key hash is updated only for a new node or a changed value.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer outerUpdater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeDefaults.setMeasurePolicy;
            Updater.set_impl_2(outerUpdater, outerPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeDefaults.setLocalMap;
            Updater.set_impl_2(outerUpdater, localMap, setLocalMap);
            Function2 setKeyHash = NodeDefaults.setKeyHash;
            if (outerUpdater.getInserting() || !ObjectsUtil.areEqual(outerUpdater.rememberedValue(), keyHash)) {
                StringBuilders.setCompositeKeyHash(keyHash, outerUpdater, keyHash, setKeyHash);
            }
            StringBuilders.materializeContent(composer, outerContent, composer, 0, 2058660585);
            ChipScreen.backdrop(this.imageUrl, this.imageLoader, fillMaxSize, composer, 448);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy innerPolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            ComposableLambda innerContent = ComposeHelpers3.materializerOf(fillMaxSize);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer innerUpdater = StringBuilders.initNode(composer, innerPolicy, setMeasurePolicy, localMap2, setLocalMap);
            if (innerUpdater.getInserting() || !ObjectsUtil.areEqual(innerUpdater.rememberedValue(), keyHash2)) {
                StringBuilders.setCompositeKeyHash(keyHash2, innerUpdater, keyHash2, setKeyHash);
            }
            StringBuilders.materializeContent(composer, innerContent, composer, 0, 2058660585);
            TrendingContent tmdbItem = this.item;
            // Only the exact value "movie" selects the movie layout; any other media type goes to
            // the series layout. Distinct group keys stop the two branches from sharing slots when
            // the type changes.
            if (ObjectsUtil.areEqual(tmdbItem.getMediaTypeValue(), "movie")) {
                composer.startReplaceableGroup(529166152);
                // uiState.getValue() is read twice, once for the whole state and once for its
                // detailsState. ClickAction codes 5 and 6 are bound to the view model here, and 7
                // and 8 in the series branch.
                ChipScreen.movieDetails(tmdbItem, this.label, (ContentDetailsState) this.uiState.getValue(), this.backAction, new ClickAction(this.viewModel, 5), new ClickAction(this.viewModel, 6), (Function1) this.onAction, this.viewModel, ((ContentDetailsState) this.uiState.getValue()).detailsState, this.imageLoader, composer, TrendingContent.stableFlags | 0x41000200);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(529821895);
                ChipScreen.seriesDetails(tmdbItem, this.label, (ContentDetailsState) this.uiState.getValue(), this.backAction, new ClickAction(this.viewModel, 7), new ClickAction(this.viewModel, 8), (Function1) this.onAction, this.viewModel, ((ContentDetailsState) this.uiState.getValue()).detailsState, this.imageLoader, composer, TrendingContent.stableFlags | 0x41000200);
                composer.endReplaceableGroup();
            }
            // traceEventEnd runs only when endBoxGroupsTraced returns true, pairing the
            // conditional start above.
            if (StringBuilders.endBoxGroupsTraced(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
