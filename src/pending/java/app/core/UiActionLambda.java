/*
 * Single-argument callback that puts many unrelated actions behind one class. The kind fixed at
 * construction selects a branch of invoke, and target supplies that branch's captured object, cast
 * to whatever the branch expects. Branches cover collection and map string forms, alignment-line
 * updates, a cached border draw, click and pointer handling, a color conversion, edit-command
 * logging, view-model calls, favorite matching, slot disposal and two scroll-delta handlers. Most
 * branches return Unit; others return a string, a boolean, a float, a size or a draw result. If
 * kind and target do not match, the cast in the branch throws a ClassCastException.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.InspectorInfo;

import com.torbevio.cbplayer.core.cache.FavoriteItem;
import com.torbevio.cbplayer.core.cache.LiveFavoriteItem;
import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel;
import com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.animation.core.Animatable;

public final class UiActionLambda extends LambdaBase implements Function1 {
    /**
     * Branch selector for invoke. Values 0 through 28 have their own cases, and any other value
     * falls through to the live-favorite match.
     */
    public final int kind;
    /**
     * Captured object for the branch; the type it must have depends entirely on kind.
     */
    public final Object target;

    /**
     * Always builds kind 15, the edit-command log formatter. The listener passed in is the command
     * treated as current when formatting.
     */
    public UiActionLambda(Listener listener, EditContext editContext) {
        super(1);
        this.kind = 15;
        this.target = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Shared locals: f is the default one-pixel border stroke, f1 is the scroll result when
        // nothing is consumed, and function1 holds the optional positioned callback.
        float f = 1.0f;
        Function1 function1 = null;
        float f1 = 0.0f;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // A collection that contains itself prints a placeholder here instead of recursing
                // into its own string form.
                if (obj != ((CollectionBase) obj2)) {
                    return String.valueOf(obj);
                }
                return "(this Collection)";
            case 1:
                return MapBase._access$toString((MapBase) obj2, (Map.Entry) obj);
            case 2: {
                ComposeViewHost child = (ComposeViewHost) obj;
                AlignmentLinesHolder holder = (AlignmentLinesHolder) obj2;
                // Only attached children contribute. If the owner is dirty, the child is detached
                // first, and then the child's own alignment lines are merged into the holder.
                if (child.isAttached()) {
                    if (child.getOwner().dirty) {
                        child.detach();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) child.getOwner().alignmentLines.entrySet()) {
                        AlignmentLinesHolder.updateAlignmentLine(holder, (ValueHolder2) entry.getKey(), ((Number) entry.getValue()).intValue(), child.getLayoutState());
                    }
                    // Walks the coordinator chain from the child's wrapper up to the holder
                    // owner's layout state, merging each coordinator's lines on the way. The loop
                    // stops only on equality, so the chain must reach that owner.
                    for (NodeCoordinator nodeCoordinator = child.getLayoutState().wrappedBy; !nodeCoordinator.equals(((ComposeViewHost) holder.owner).getLayoutState()); nodeCoordinator = nodeCoordinator.getWrappedBy$ui_release()) {
                        for (ValueHolder2 line : (Set<ValueHolder2>) holder.alignmentLinesOf(nodeCoordinator).keySet()) {
                            AlignmentLinesHolder.updateAlignmentLine(holder, line, holder.alignmentLineOf(nodeCoordinator, line), nodeCoordinator);
                        }
                    }
                }
                return unit;
            }
            case 3:
                ((androidx.compose.ui.node.o) obj2).N((Density) obj);
                return unit;
            case 4:
                return ValueMappers.map(obj, obj2);
            case 5: {
                State state = (State) ((ScreenStateHolder) obj2).cache.get(obj);
                // A missing state gives a packed size of 0.
                long j = state != null ? ((SizeCompare) state.getValue()).packed : 0L;
                return new SizeCompare(j);
            }
            case 6: {
                // Builds the cached draw operation for a border around the node's outline
                DensityImpl drawWithCache = (DensityImpl) obj;
                BorderNode border = (BorderNode) obj2;
                float f2 = border.width;
                CachedDraw onDraw;
                // Nothing is drawn unless the scaled border width is non-negative and the node's
                // smaller side is positive.
                if (drawWithCache.getDensity() * f2 >= 0.0f && Pixels.minDimension(drawWithCache.cacheParams.getSize()) > 0.0f) {
                    // A zero width still draws a one-pixel hairline. Any other width is scaled by
                    // density and rounded up.
                    if (!DimensionValue.isEqual(border.width, 0.0f)) {
                        f = (float) Math.ceil(drawWithCache.getDensity() * border.width);
                    }
                    float f3 = 2;
                    // The stroke width is capped at half the smaller side, rounded up. Example:
                    // density 2 and width 3 give 6, and a 10 by 40 node caps that at 5.
                    float min = Math.min(f, (float) Math.ceil(Pixels.minDimension(drawWithCache.cacheParams.getSize()) / f3));
                    // Strokes are centered on their path, so the rectangle is inset by half the
                    // stroke. The top-left becomes (min/2, min/2), and the size shrinks by min
                    // along each axis.
                    float f4 = min / f3;
                    long packTwoFloats = FloatPacking.packTwoFloats(f4, f4);
                    long f5 = ResultChecks.packSize(Pixels.width(drawWithCache.cacheParams.getSize()) - min, Pixels.height(drawWithCache.cacheParams.getSize()) - min);
                    // When two strokes would exceed the smaller side, the border covers the whole
                    // area. Example: with min 5 and a smaller side of 10, 10 is not greater than
                    // 10, so the border stays stroked.
                    boolean z = f3 * min > Pixels.minDimension(drawWithCache.cacheParams.getSize());
                    Outline h = border.shape.createOutline(drawWithCache.cacheParams.getSize(), drawWithCache.cacheParams.getLayoutDirection(), drawWithCache);
                    if (h instanceof Outline.Rounded) {
                        Brush solidBrush = border.brush;
                        RoundRect outline = ((Outline.Rounded) h).roundRect;
                        // When isSimple holds, the rounded rect is drawn directly with a stroke.
                        // Other rounded outlines go through a cached path.
                        if (CoroutineDelay.isSimple(outline)) {
                            long j3 = outline.topLeftRadius;
                            Stroke strokeStyle = new Stroke(min, 0.0f, 0, 0, null, 30, null);
                            onDraw = drawWithCache.onDrawBehind(new RoundRectBorderDrawer(z, solidBrush, j3, f4, min, packTwoFloats, f5, strokeStyle));
                        } else {
                            // The border cache and its path are created lazily and kept on the
                            // node. They are then reset and refilled each time this draw cache is
                            // rebuilt.
                            if (border.borderCache == null) {
                                BorderCache borderCache = new BorderCache();
                                borderCache.borderPath = null;
                                border.borderCache = borderCache;
                            }
                            BorderCache borderCache2 = border.borderCache;
                            PathImpl path = borderCache2.borderPath;
                            if (path == null) {
                                path = Sentinels.newPath();
                                borderCache2.borderPath = path;
                            }
                            path.reset();
                            path.addRoundRect(outline);
                            if (!z) {
                                // Cut out the inner rounded rect so only the stroke remains
                                PathImpl path2 = Sentinels.newPath();
                                float width = outline.getWidth() - min;
                                float height = outline.getHeight() - min;
                                long j4 = outline.topLeftRadius;
                                // Each corner radius shrinks by the stroke width, so the inner
                                // corners sit inside the outer ones.
                                long shrinkBy = ChipScreen.shrinkBy(j4, min);
                                long shrinkBy2 = ChipScreen.shrinkBy(outline.topRightRadius, min);
                                long shrinkBy3 = ChipScreen.shrinkBy(outline.bottomLeftRadius, min);
                                long shrinkBy4 = ChipScreen.shrinkBy(outline.bottomRightRadius, min);
                                path2.addRoundRect(new RoundRect(min, min, width, height, shrinkBy, shrinkBy2, shrinkBy4, shrinkBy3));
                                path.op(path, path2, 0);
                            }
                            onDraw = drawWithCache.onDrawBehind(new DrawLambda(6, path, solidBrush));
                        }
                    } else if (h instanceof RectangleOutline) {
                        Brush solidBrush2 = border.brush;
                        // Filled borders cover the full size from the origin. Stroked borders use
                        // the half-stroke inset and the shrunken size computed above.
                        long j5 = z ? Vectors.zero : packTwoFloats;
                        long j6 = z ? drawWithCache.cacheParams.getSize() : f5;
                        DrawStyle drawStyle = z ? Fill.INSTANCE : new Stroke(min, 0.0f, 0, 0, null, 30, null);
                        onDraw = drawWithCache.onDrawBehind(new RectBorderDrawer(solidBrush2, drawStyle, 0, j5, j6));
                    } else {
                        // Any other outline kind ends in an unmatched-branch error.
                        throw new WhenBranchError(0);
                    }
                } else {
                    // Borders that fail the size check still register an empty draw, so the cache
                    // always gets a result.
                    onDraw = drawWithCache.onDrawBehind(ActionLambda2.emptyDraw);
                }
                return onDraw;
            }
            case 7: {
                InspectorInfo $receiver = (InspectorInfo) obj;
                // Reports this modifier to inspection tools under the name align, with the
                // alignment as its value.
                $receiver.setName("align");
                $receiver.setValue((BiasAlignment) obj2);
                return unit;
            }
            case 8: {
                long j6 = ((Vectors) obj).packed;
                ClickableBase clickable = (ClickableNode) obj2;
                // Clicks do nothing while the node is disabled.
                if (clickable.enabled) {
                    clickable.onClick.invoke();
                }
                return unit;
            }
            case 9: {
                AnimationVector4 it4 = (AnimationVector4) obj;
                // The four animated values are clamped to 0..1, -0.5..0.5, -0.5..0.5 and 0..1
                // before being turned into an Oklab color and converted to the target color space.
                // Example: a v2 of 0.7 is clamped to 0.5.
                return new ColorPalette(ColorPalette.convert(VideoComposables.color(StringResources.coerceInFloat(it4.v1, 0.0f, 1.0f), StringResources.coerceInFloat(it4.v2, -0.5f, 0.5f), StringResources.coerceInFloat(it4.v3, -0.5f, 0.5f), StringResources.coerceInFloat(it4.v4, 0.0f, 1.0f), ColorSpaces.oklab), (ColorSpaceBase) obj2));
            }
            case 10: {
                PainterSuccess success = (PainterSuccess) obj;
                ((Function0) obj2).invoke();
                return unit;
            }
            case 11:
                ((LayerScope) obj).applyValue(((Number) ((Animatable) obj2).getValue()).floatValue());
                return unit;
            case 12: {
                IOException e = (IOException) obj;
                ((JournalCache) obj2).hasErrors = true;
                return unit;
            }
            case 13:
                ((EventSink) obj).onEvent((EventData) obj2);
                // Forwards the captured event to the sink and reports it as handled.
                return Boolean.TRUE;
            case 14: {
                PointerInputChange event = (PointerInputChange) obj;
                Function2 composableFactory = (Function2) obj2;
                // The pointer's position change is passed to the callback as a packed vector. The
                // change is then consumed so later handlers treat it as used.
                long j7 = ComposeHelpers3.positionChange(event, false);
                composableFactory.invoke(event, new Vectors(j7));
                event.consume();
                return unit;
            }
            case 15: {
                // Log line for one edit command; the current one is marked with ">"
                Listener it5 = (Listener) obj;
                // The three-character prefix keeps command names lined up in the log.
                StringBuilder m = ComposeHelpers2.newBuilder(((Listener) obj2) == it5 ? " > " : "   ");
                if (it5 instanceof KeyCommitEvent) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CommitTextCommand(text.length=");
                    KeyCommitEvent commitTextCommand = (KeyCommitEvent) it5;
                    // Only the length of the text is logged, never the text itself.
                    sb.append(commitTextCommand.text.getText().length());
                    sb.append(", newCursorPosition=");
                    return m.append(ComposeHelpers2.finish(sb, commitTextCommand.newCursorPosition, ')')).toString();
                }
                if (it5 instanceof SetComposingTextCommand) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) it5;
                    sb2.append(setComposingTextCommand.composingText.text.length());
                    sb2.append(", newCursorPosition=");
                    return m.append(ComposeHelpers2.finish(sb2, setComposingTextCommand.newCursorPosition, ')')).toString();
                }
                if (it5 instanceof SetComposingRegionCommand) {
                    return m.append(it5.toString()).toString();
                }
                if (it5 instanceof DeleteSurroundingCommand) {
                    return m.append(it5.toString()).toString();
                }
                if (it5 instanceof DeleteCodePointsCommand) {
                    return m.append(it5.toString()).toString();
                }
                if (it5 instanceof SetSelectionCommand) {
                    return m.append(it5.toString()).toString();
                }
                if (it5 instanceof FinishComposingText) {
                    return m.append("FinishComposingTextCommand()").toString();
                }
                if (it5 instanceof DeleteAllCommand) {
                    return m.append("DeleteAllCommand()").toString();
                }
                // Unrecognized commands fall back to the class's simple name, or to a placeholder
                // when that name is null.
                String simpleName = ClassRefs.classOf(it5.getClass()).getSimpleName();
                if (simpleName == null) {
                    simpleName = "{anonymous EditCommand}";
                }
                return m.append("Unknown EditCommand: ".concat(simpleName)).toString();
            }
            case 16:
                ((EpisodeSelectionViewModel) obj2).selectSeason(((Number) obj).intValue());
                return unit;
            case 17: {
                TrendingContent item = (TrendingContent) obj;
                ((Function1) obj2).invoke(item);
                return unit;
            }
            case 18: {
                ActivityInfo it6 = (ActivityInfo) obj;
                // Pairs each activity's package name with its application label, loaded through
                // the package manager.
                return new InstalledApp(it6.packageName, it6.applicationInfo.loadLabel((PackageManager) obj2).toString());
            }
            case 19: {
                FavoriteItem it7 = (FavoriteItem) obj;
                int streamId = it7.getStreamId();
                com.torbevio.cbplayer.core.favorites.FavoriteItem other = (com.torbevio.cbplayer.core.favorites.FavoriteItem) obj2;
                // Two favorites match only when the stream id, the type and the kids flag all
                // agree. The other entry's type is mapped to the cache's type before the
                // comparison.
                return Boolean.valueOf(streamId == other.getStreamId() && it7.getType() == CoroutineDelay2.toCacheType(other.getType()) && it7.getIsKids() == other.isKids());
            }
            case 20: {
                Geometry it8 = (Geometry) obj;
                PositionCallbackNode positionNode = (PositionCallbackNode) obj2;
                // The positioned callback runs only while the node is attached. Attachment is
                // checked again before looking up the modifier-local callback, because the first
                // callback runs in between.
                if (positionNode.isAttached()) {
                    positionNode.onPositioned.invoke(it8);
                    if (positionNode.isAttached()) {
                        function1 = (Function1) StringFormats.findModifierLocal(positionNode, PositionedLocal.key);
                    }
                    if (function1 != null) {
                        function1.invoke(it8);
                    }
                }
                return unit;
            }
            case 21: {
                TypefaceRequest request = (TypefaceRequest) obj;
                FontFamily.Resolver resolver = (FontFamily.Resolver) obj2;
                FontWeight fontWeight = request.fontWeight;
                int fontStyle = request.fontStyle;
                int fontSynthesis = request.fontSynthesis;
                Object cacheKey = request.resourceLoaderCacheKey;
                // The request is rebuilt with a null font family while keeping weight, style,
                // synthesis and cache key, and the resolver's result value is returned.
                return resolver.resolve(new TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).value;
            }
            case 22: {
                AnnotatedString it9 = (AnnotatedString) obj;
                ValueChangeHandler handler = (ValueChangeHandler) obj2;
                // Stores the new text first, then forwards it to the change listener if one is
                // set.
                handler.update(it9);
                Function1 onValueChange = handler.onValueChange;
                if (onValueChange != null) {
                    onValueChange.invoke(it9);
                }
                return unit;
            }
            case 23:
                ((KidsDashboardViewModel) obj2).verifyPin((String) obj);
                return unit;
            case 24: {
                // Disposes slots whose key is no longer among the active ones
                Map.Entry entry2 = (Map.Entry) obj;
                Object key = entry2.getKey();
                PostLookaheadSlot value = (PostLookaheadSlot) entry2.getValue();
                LayoutState layoutState = (LayoutState) obj2;
                // Keys found below activeCount are still in use. Any key past that point, or not
                // found at all, has its slot disposed and reports true.
                int indexOf = layoutState.keys.indexOf(key);
                boolean removed;
                if (indexOf >= 0 && indexOf < layoutState.activeCount) {
                    removed = false;
                } else {
                    value.dispose();
                    removed = true;
                }
                return Boolean.valueOf(removed);
            }
            case 25: {
                // Scroll delta handler: consumes what can be applied and returns the consumed amount
                float floatValue = ((Number) obj).floatValue();
                LazyGridState categoryTracker = (LazyGridState) obj2;
                // The incoming delta is negated before checks. If the grid cannot scroll in that
                // direction, nothing is consumed and zero is returned.
                float f6 = -floatValue;
                MutableState mutableState = categoryTracker.layoutInfoState;
                if ((!(f6 < 0.0f) || categoryTracker.getCanScrollForward()) && (!(f6 > 0.0f) || categoryTracker.getCanScrollBackward())) {
                    // A pending scroll of more than half a pixel on entry is an invalid state and
                    // throws.
                    if (!(Math.abs(categoryTracker.scrollToBeConsumed) <= 0.5f)) {
                        String s = "entered drag with non-zero pending scroll: " + categoryTracker.scrollToBeConsumed;
                        throw new IllegalStateException(s.toString());
                    }
                    applied:
                    {
                        // Deltas below half a pixel just accumulate. A whole-pixel scroll is
                        // attempted only once the pending amount exceeds 0.5.
                        if (Math.abs(categoryTracker.scrollToBeConsumed += f6) > 0.5f) {
                            WrappedLayoutResult wrappedLayoutResult = (WrappedLayoutResult) mutableState.getValue();
                            float f7 = categoryTracker.scrollToBeConsumed;
                            int H = CoroutineBuildersKt.roundToInt(f7);
                            int viewportEnd = wrappedLayoutResult.viewportEndOffset;
                            int viewportStart = wrappedLayoutResult.viewportStartOffset;
                            Orientation orientation = wrappedLayoutResult.orientation;
                            Object list = wrappedLayoutResult.visibleItems;
                            // A fast path shifts the existing layout without remeasuring. It is
                            // taken only when no remeasure is pending, items are visible, the
                            // first line stays partly visible after the shift, and the shift stays
                            // within how far the first and last items reach past the viewport
                            // edges.
                            if (!wrappedLayoutResult.remeasureNeeded && !((List) list).isEmpty()) {
                                VisibleLine firstVisibleLine = wrappedLayoutResult.firstVisibleLine;
                                if (firstVisibleLine != null) {
                                    int lineSize = firstVisibleLine.mainAxisSize;
                                    int i4 = wrappedLayoutResult.firstVisibleScrollOffset - H;
                                    if (i4 >= 0 && i4 < lineSize) {
                                        CategoryItem firstVisibleItem = (CategoryItem) CollectionUtils.first((List) list);
                                        CategoryItem lastVisibleItem = (CategoryItem) CollectionUtils.last((List) list);
                                        firstVisibleItem.getClass();
                                        lastVisibleItem.getClass();
                                        if (H < 0
                                                ? Math.min(BoundsUtils.extractSize(firstVisibleItem, orientation) + firstVisibleItem.mainAxisSize - viewportStart, BoundsUtils.extractSize(lastVisibleItem, orientation) + lastVisibleItem.mainAxisSize - viewportEnd) > -H
                                                : Math.min(viewportStart - BoundsUtils.extractSize(firstVisibleItem, orientation), viewportEnd - BoundsUtils.extractSize(lastVisibleItem, orientation)) > H) {
                                            // The first-line offset shrinks by the shift, and each
                                            // visible item's second packed offset component grows
                                            // by it. The shifted result is then applied as if it
                                            // had just been measured.
                                            wrappedLayoutResult.firstVisibleScrollOffset -= H;
                                            int size = ((List) list).size();
                                            for (int i5 = 0; i5 < size; i5++) {
                                                CategoryItem item2 = (CategoryItem) ((List) list).get(i5);
                                                item2.getClass();
                                                long j8 = item2.offset;
                                                int i6 = PixelOffset.stable;
                                                item2.offset = CoroutineDelay2.packIntOffset((int) (j8 >> 32), ((int) (j8 & 4294967295L)) + H);
                                                int size2 = item2.placeables.size();
                                                for (int i7 = 0; i7 < size2; i7++) {
                                                    ItemAnimator animator = item2.animator;
                                                    Object key2 = item2.key;
                                                    AnimationMap animations = (AnimationMap) animator.animations;
                                                    if (!animations.isEmpty()) {
                                                        ItemAnimation animation = (ItemAnimation) animations.get(key2);
                                                    }
                                                }
                                            }
                                            wrappedLayoutResult.consumedScroll = H;
                                            // A positive shift reopens forward scrolling if the
                                            // result had marked it closed.
                                            if (!wrappedLayoutResult.canScrollForward && H > 0) {
                                                wrappedLayoutResult.canScrollForward = true;
                                            }
                                            categoryTracker.applyMeasureResult(wrappedLayoutResult, true);
                                            categoryTracker.scrollNotifier.setValue(unit);
                                            // Prefetch receives the amount actually consumed,
                                            // which is the pending value before the step minus the
                                            // pending value after it.
                                            categoryTracker.notifyPrefetch(f7 - categoryTracker.scrollToBeConsumed, wrappedLayoutResult);
                                            break applied;
                                        }
                                    }
                                }
                            }
                            // Otherwise a remeasure is requested through the stored object, and
                            // prefetch is notified with the layout currently held in state.
                            Marker7 marker7 = categoryTracker.remeasurement;
                            if (marker7 != null) {
                                ((androidx.compose.ui.node.o) marker7).b();
                            }
                            categoryTracker.notifyPrefetch(f7 - categoryTracker.scrollToBeConsumed, (WrappedLayoutResult) mutableState.getValue());
                        }
                    }
                    // Any remainder still above half a pixel was not consumed, so it is subtracted
                    // from the result and cleared. Example: a delta of -10 with 4 left over
                    // returns -6.
                    if (!(Math.abs(categoryTracker.scrollToBeConsumed) <= 0.5f)) {
                        f6 -= categoryTracker.scrollToBeConsumed;
                        categoryTracker.scrollToBeConsumed = 0.0f;
                    }
                    f1 = f6;
                }
                return -f1;
            }
            // Both disposable-effect branches return a dispose action bound to the captured
            // holder; they differ only in the action kind.
            case 26: {
                DisposableEffectScope $receiver2 = (DisposableEffectScope) obj;
                EffectHost effectHost = (EffectHost) obj2;
                return new DisposeAction(effectHost, 3);
            }
            case 27: {
                DisposableEffectScope $receiver3 = (DisposableEffectScope) obj;
                RefCountedHolder refCountedHolder = (RefCountedHolder) obj2;
                return new DisposeAction(refCountedHolder, 4);
            }
            case 28: {
                // Scroll delta handler: consumes what can be applied and returns the consumed amount
                float floatValue = ((Number) obj).floatValue();
                ListScrollState scrollState = (ListScrollState) obj2;
                // This list handler follows the same flow as the grid handler above, but the list
                // measure result applies the shift itself.
                float f10 = -floatValue;
                if ((!(f10 < 0.0f) || scrollState.canScrollForward()) && (!(f10 > 0.0f) || scrollState.canScrollBackward())) {
                    if (!(Math.abs(scrollState.scrollToBeConsumed) <= 0.5f)) {
                        String s = "entered drag with non-zero pending scroll: " + scrollState.scrollToBeConsumed;
                        throw new IllegalStateException(s.toString());
                    }
                    if (Math.abs(scrollState.scrollToBeConsumed += f10) > 0.5f) {
                        ListMeasureResult currentState = (ListMeasureResult) scrollState.layoutInfoState.getValue();
                        float f11 = scrollState.scrollToBeConsumed;
                        int H2 = CoroutineBuildersKt.roundToInt(f11);
                        ListMeasureResult approachResult = scrollState.approachResult;
                        boolean l = currentState.tryToApplyScroll(H2, !scrollState.hasLookahead);
                        // The current result must accept the shift, and an approach result, when
                        // present, must accept it as well. Otherwise a remeasure is requested.
                        if (l && approachResult != null ? approachResult.tryToApplyScroll(H2, true) : l) {
                            scrollState.applyMeasureResult(currentState, scrollState.hasLookahead, true);
                            scrollState.scrollNotifier.setValue(unit);
                            scrollState.notifyPrefetch(f11 - scrollState.scrollToBeConsumed, currentState);
                        } else {
                            Marker7 marker72 = scrollState.remeasurement;
                            if (marker72 != null) {
                                ((androidx.compose.ui.node.o) marker72).b();
                            }
                            scrollState.notifyPrefetch(f11 - scrollState.scrollToBeConsumed, scrollState.currentLayoutInfo());
                        }
                    }
                    if (!(Math.abs(scrollState.scrollToBeConsumed) <= 0.5f)) {
                        f10 -= scrollState.scrollToBeConsumed;
                        scrollState.scrollToBeConsumed = 0.0f;
                    }
                    f1 = f10;
                }
                return -f1;
            }
            // Matches a cached live favorite against an entry using only the stream id and the
            // kids flag.
            default: {
                LiveFavoriteItem item = (LiveFavoriteItem) obj;
                int streamId = item.getStreamId();
                FavoriteEntry itemWithId = (FavoriteEntry) obj2;
                return Boolean.valueOf(streamId == itemWithId.streamId && item.getIsKids() == itemWithId.isKids);
            }
        }
    }

    /**
     * General constructor for any kind. The target must have the type that the branch for that
     * kind casts to.
     */
    public UiActionLambda(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
