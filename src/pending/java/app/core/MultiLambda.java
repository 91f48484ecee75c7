/*
 * Packs many small callbacks into one Function1 whose behaviour is picked by caseId, with up to
 * three captured objects held in first, second and third. A constructor fixes the case and the
 * captures, and invoke casts both its argument and the captures to the types that case expects.
 * The cases draw views, text and selection highlights, place children during layout, add rows to
 * lazy lists and grids, walk focus and drag-and-drop nodes, handle keys and update Compose state.
 * Most cases return Unit, while some return Boolean, a TransformOrigin, a traversal decision or a
 * disposable for a DisposableEffect.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.graphics.Path;

import androidx.compose.ui.layout.Placeable;

import android.content.Context;
import android.graphics.Canvas;
import android.view.DragEvent;
import android.view.KeyEvent;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.animation.EnterTransition;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.NavBackStackEntry;

public final class MultiLambda extends SuspendLambda implements Function1 {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own case and any other value runs
     * the lazy grid default.
     */
    public final int caseId;
    /**
     * The meaning and type of first, second and third change with caseId; each case reads them
     * with casts, so a mismatch fails only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the caller must pair caseId with objects of the types that case casts
     * to, or invoke throws ClassCastException.
     */
    public MultiLambda(Object obj, int i, Object obj2, Object obj3) {
        super(1);
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes case 10: first holds the last animated value, second the scroll target and third
     * receives the velocity on each frame.
     */
    public MultiLambda(FloatValue lastValue, FloatDecay floatDecay, FloatValue velocityLeft, FlingBehavior flingBehavior) {
        super(1);
        this.caseId = 10;
        this.first = lastValue;
        this.second = floatDecay;
        this.third = velocityLeft;
    }

    /**
     * Fixes case 18: first is the node the search starts from, second supplies the focus
     * transaction and third is a flag the case may set.
     */
    public MultiLambda(FocusTargetNode focusNode, FocusOwner focusOwner, int i, BoolRef boolRef) {
        super(1);
        this.caseId = 18;
        this.first = focusNode;
        this.second = focusOwner;
        this.third = boolRef;
    }

    /**
     * Fixes case 0; the layout node goes into third and the view holder into second, the slots
     * case 0 reads them from.
     */
    public MultiLambda(ViewFactoryHolder holder, androidx.compose.ui.node.LayoutNode layoutNode, ViewFactoryHolder viewHolder) {
        super(1);
        this.caseId = 0;
        this.first = holder;
        this.third = layoutNode;
        this.second = viewHolder;
    }

    /**
     * Fixes case 20: first is the list of measured items and second is the item to place last;
     * third is a state read during placement.
     */
    public MultiLambda(ArrayList list, MeasureResultState measureResultState, boolean z, MutableState mutableState) {
        super(1);
        this.caseId = 20;
        this.first = list;
        this.second = measureResultState;
        this.third = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // The captured fields are copied to locals first so each case can cast them without
        // reading fields again.
        switch (this.caseId) {
            // Draws an embedded Android view into the Compose canvas, only when the layout node's
            // owner is an AndroidComposeView.
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                AndroidViewHolder androidViewHolder = (ViewFactoryHolder) first;
                androidx.compose.ui.node.LayoutNode layoutNode = (androidx.compose.ui.node.LayoutNode) third;
                ViewFactoryHolder androidViewHolder2 = (ViewFactoryHolder) second;
                DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
                // 8 is View.GONE, so a gone view is skipped entirely, while invisible views still
                // go through the draw call.
                if (androidViewHolder.getView().getVisibility() != 8) {
                    // The drawing flag is set only for the length of the drawAndroidView call and
                    // cleared right after it.
                    androidViewHolder.drawing = true;
                    Owner owner = layoutNode.j;
                    AndroidComposeView androidComposeView = null;
                    if (owner instanceof AndroidComposeView) {
                        androidComposeView = (AndroidComposeView) owner;
                    }
                    if (androidComposeView != null) {
                        Canvas sharedCanvas = SharedCanvas.canvas;
                        androidComposeView.drawAndroidView(androidViewHolder2, ((CanvasHolder) canvas).canvas);
                    }
                    androidViewHolder.drawing = false;
                }
                return unit;
            }
            // Returns a disposable that holds the list, the second capture and the lock, for the
            // DisposableEffect to run when it leaves.
            case 1: {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                SnapshotStateList list = (SnapshotStateList) first;
                InvalidationLock invalidationLock = (InvalidationLock) third;
                return new StateListDisposable(list, second, invalidationLock);
            }
            // Text field change handler: second stores the full value, third stores the last text
            // seen, and first gets called only when that text changes.
            case 2: {
                androidx.compose.ui.text.input.TextFieldValue textLayoutState = (androidx.compose.ui.text.input.TextFieldValue) obj;
                MutableState mutableState = (MutableState) second;
                mutableState.setValue(textLayoutState);
                MutableState mutableState2 = (MutableState) third;
                // The text is compared before third is overwritten. Example: moving the cursor in
                // "abc" keeps the text "abc", so the state updates but first is not called.
                boolean equals = ObjectsUtil.equals((String) mutableState2.getValue(), textLayoutState.getAnnotatedString().getText());
                AnnotatedString textValue = textLayoutState.getAnnotatedString();
                mutableState2.setValue(textValue.getText());
                if (!equals) {
                    ((Function1) first).invoke(textValue.getText());
                }
                return unit;
            }
            // Stores the chosen content, adds one to the counter in third, then navigates to the
            // "content_details" route.
            case 3: {
                ((MutableState) second).setValue((TrendingContent) obj);
                MutableState mutableState3 = (MutableState) third;
                mutableState3.setValue(VideoComposables.readCount(mutableState3) + 1);
                PlayerEntryAction.navigate$default((PlayerEntryAction) first, "content_details", null, 6);
                return unit;
            }
            // Stores the content, adds one to the counter, and launches a Main-dispatcher
            // coroutine that gets the context, the content and the new count.
            case 4: {
                TrendingContent trendingContent = (TrendingContent) obj;
                ((MutableState) first).setValue(trendingContent);
                MutableState mutableState4 = (MutableState) second;
                mutableState4.setValue(VideoComposables.readCount(mutableState4) + 1);
                // The count is read after the increment, so the coroutine gets the new number,
                // such as 4 after a count of 3.
                int intValue = ((Number) mutableState4.getValue()).intValue();
                CoroutineBuildersKt.launch$default(ChipScreen.createContext(Dispatchers.Main), null,
                        new TrendingSyncCoroutine((Context) third, trendingContent, intValue, (MutableState) second, (MutableState) first, null, 2), 3);
                return unit;
            }
            // Adds one lazy row per list element, with no keys, and passes the scroll state and
            // actions on to each row's content.
            case 5: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                List list = (List) first;
                LazyListState lazyListState = (LazyListState) second;
                ListActions listActions = (ListActions) third;
                lazyListScope.items(list.size(), null, new ListItemLambda(list, 10), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyListItemContent(list, 1, lazyListState, listActions)));
                return unit;
            }
            // Scroll animation step: the value is flipped in sign unless reverseScrolling,
            // dispatched, and the consumed amount is flipped back with the same factor.
            case 6: {
                float floatValue = ((Number) obj).floatValue();
                float f = -1.0f;
                if (((AnimationController) first).reverseScrolling) {
                    f = 1.0f;
                }
                float f2 = floatValue * f;
                float dispatchRawDelta = ((FloatConverter) second).dispatchRawDelta(f2) * f;
                // Example: a step of 10 with no reverse dispatches -10; if -4 is consumed it maps
                // back to 4, and since 4 is less than 10 the job is cancelled.
                if (Math.abs(dispatchRawDelta) < Math.abs(floatValue)) {
                    Job job = (Job) third;
                    String message = "Scroll animation cancelled because scroll was not consumed (" + dispatchRawDelta + " < " + floatValue + ")";
                    CancellationException cancellationException = new CancellationException(message);
                    cancellationException.initCause(null);
                    job.cancel(cancellationException);
                }
                return unit;
            }
            // Draws the selection highlight and then the text layout, clipping to the layout size
            // when the text does not fit.
            case 7: {
                DrawScope drawScope2 = (DrawScope) obj;
                TextSelectionState textSelectionState = (TextSelectionState) first;
                LayoutHolder layout = textSelectionState.getLayout();
                if (layout != null) {
                    TextLayoutState textLayoutState = (TextLayoutState) second;
                    OffsetMapper offsetMapper = (OffsetMapper) third;
                    DrawCanvas canvas2 = drawScope2.getDrawContext().getCanvas();
                    TextLayoutResult drawCommand = layout.layout;
                    TextPainter pathHandle = drawCommand.painter;
                    PaintHolder paintHolder = textSelectionState.paint;
                    // The selection is used only when it is specified, and both ends are mapped
                    // through offsetMapper before they are used as text offsets.
                    long selection = textLayoutState.selection;
                    if (!TextRangeUtils.isUnspecified(selection)) {
                        int mapStart = offsetMapper.map(TextRangeUtils.start(selection));
                        int mapEnd = offsetMapper.map(TextRangeUtils.end(selection));
                        // An empty mapped selection draws no highlight; a non-empty one must lie
                        // within 0 to the text length with start at most end, or an
                        // IllegalArgumentException is thrown.
                        if (mapStart != mapEnd) {
                            AnnotatedString textValue2 = (AnnotatedString) pathHandle.content.value;
                            if (mapStart < 0 || mapStart > mapEnd || mapEnd > textValue2.getText().length()) {
                                throw new IllegalArgumentException(("Start(" + mapStart + ") or End(" + mapEnd + ") is out of range [0.." + textValue2.getText().length() + "), or start > end!").toString());
                            }
                            Path pathHandleVar;
                            if (mapStart == mapEnd) {
                                pathHandleVar = ComposeUtils.newPath();
                            } else {
                                pathHandleVar = ComposeUtils.newPath();
                                // The highlight path is built from the paragraph segments between
                                // the mapped offsets and then filled with the selection paint.
                                GeometryUtils.forEachSegment(pathHandle.paragraphs, ClassReferenceHelper.rangeOf(mapStart, mapEnd), new SegmentAction(pathHandleVar, mapStart, mapEnd));
                            }
                            canvas2.drawPath(pathHandleVar, paintHolder);
                        }
                    }
                    // The layout size packs width in the high 32 bits and height in the low 32
                    // bits.
                    long layoutSize = drawCommand.size;
                    // Example: a layout 200 wide with a painter 250 wide exceeds the bounds, as
                    // does a clipped painter or a painter taller than the layout.
                    boolean exceedsBounds = (int) (layoutSize >> 32) < pathHandle.width || pathHandle.clipped || (int) (layoutSize & 4294967295L) < pathHandle.height;
                    LayoutInput layoutInput = drawCommand.input;
                    // Even text that exceeds the bounds is not clipped when the layout's overflow
                    // value is 3.
                    boolean clipToBounds = exceedsBounds && layoutInput.overflow != 3;
                    if (clipToBounds) {
                        Rect rect2 = GeometryUtils.rectOf(Vectors.ZERO, ResultUtils.fromInts((int) (layoutSize >> 32), (int) (layoutSize & 4294967295L)));
                        // save and clipRect are paired with a restore on both the normal and the
                        // thrown path, so the clip never stays on the canvas.
                        canvas2.save();
                        canvas2.clipRect(rect2);
                    }
                    PaintParams copy = layoutInput.style.paint;
                    Brush paint = copy.brush;
                    ForegroundStyle foreground = copy.foreground;
                    // A missing brush, stroke or color filter falls back to the defaults before
                    // drawing.
                    Brush brush = paint == null ? Brush.DEFAULT : paint;
                    TextDecoration styleParams = copy.stroke;
                    TextDecoration strokeStyle = styleParams == null ? TextDecoration.Companion.getNone() : styleParams;
                    ColorFilter colorFilter = copy.colorFilter;
                    ColorFilter colorFilter2 = colorFilter == null ? ColorFilters.DEFAULT : colorFilter;
                    try {
                        // A foreground with a brush draws with that brush and its alpha; without
                        // one the foreground's color is used. The default entity gives alpha 1 or
                        // an unspecified color.
                        FillBrush fillBrush = foreground.getBrush();
                        PaintDefaults entity = PaintDefaults.DEFAULT;
                        if (fillBrush != null) {
                            float alpha = foreground != entity ? foreground.getAlpha() : 1.0f;
                            TextPainter.drawPath(pathHandle, canvas2, fillBrush, alpha, strokeStyle, brush, colorFilter2);
                        } else {
                            long color;
                            if (foreground != entity) {
                                color = foreground.getColor();
                            } else {
                                color = ColorPalette.UNSPECIFIED;
                            }
                            TextPainter.drawColor(pathHandle, canvas2, color, strokeStyle, brush, colorFilter2);
                        }
                    } catch (Throwable th) {
                        // Restores the clip before rethrowing, so a drawing failure leaves the
                        // canvas state as it was.
                        if (clipToBounds) {
                            canvas2.restore();
                        }
                        throw th;
                    }
                    if (clipToBounds) {
                        canvas2.restore();
                    }
                }
                return unit;
            }
            // Only while the int state is 0, records the largest height seen, in dp, in third; the
            // height is the low 32 bits of count().
            case 8: {
                Geometry geometry = (Geometry) obj;
                MutableState mutableState6 = (MutableState) third;
                if (((MutableIntState) second).getIntValue() == 0) {
                    float dp = ((Density) first).toDp((int) (geometry.count() & 4294967295L));
                    MaxFloat maxFloat = (MaxFloat) mutableState6.getValue();
                    // The dp is stored when there is no value yet or it is larger. Example: a
                    // stored 12dp stays when a 10dp item is measured.
                    if (maxFloat == null || Float.compare(dp, maxFloat.value) > 0) {
                        mutableState6.setValue(new MaxFloat(dp));
                    }
                }
                return unit;
            }
            // Stores the text's line count only when first and second have the same tmdb id and
            // media type, so a layout for other content leaves the state unchanged.
            case 9: {
                TextLayoutResult textLayout = (TextLayoutResult) obj;
                TrendingContent trendingContent2 = (TrendingContent) first;
                int tmdbId = trendingContent2.getTmdbIdValue();
                TrendingContent trendingContent3 = (TrendingContent) second;
                if (tmdbId == trendingContent3.getTmdbIdValue() && ObjectsUtil.equals(trendingContent2.getMediaTypeValue(), trendingContent3.getMediaTypeValue())) {
                    ((MutableState) third).setValue(textLayout.getLineCount());
                }
                return unit;
            }
            // Fling frame: the change since the last value is scrolled, then the last value and
            // velocity are updated for the next frame.
            case 10: {
                AnimationScope animationScope = (AnimationScope) obj;
                float floatValue2 = ((Number) animationScope.valueState.getValue()).floatValue();
                FloatValue floatValue3 = (FloatValue) first;
                float f3 = floatValue2 - floatValue3.value;
                // scrollBy returns how much was consumed, and it is compared with the change that
                // was asked for below.
                float consumed = ((FloatDecay) second).scrollBy(f3);
                floatValue3.value = ((Number) animationScope.valueState.getValue()).floatValue();
                ((FloatValue) third).value = ((Number) animationScope.typeConverter.convertFromVector.invoke(animationScope.velocityVector)).floatValue();
                // Example: the value moves from 90 to 100, so the change is 10; if only 9.2 is
                // consumed, the 0.8 left over is above 0.5 and the animation stops.
                if (Math.abs(f3 - consumed) > 0.5f) {
                    animationScope.cancelAnimation();
                }
                return unit;
            }
            // The entry is added to the list when the effect starts; the returned disposable holds
            // the navigator, the entry and the list.
            case 11: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                SnapshotStateList list2 = (SnapshotStateList) first;
                NavBackStackEntry stateEntry = (NavBackStackEntry) second;
                list2.add(stateEntry);
                DialogNavigator entryRegistry = (DialogNavigator) third;
                return new StateListDisposable(entryRegistry, stateEntry, list2);
            }
            // One lazy row per LookupStrategy constant in declaration order, each given the
            // current string, the toggle callback and the picker action.
            case 12: {
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                List asList = ArrayUtils.asList(LookupStrategy.values());
                String str2 = (String) first;
                kotlin.jvm.functions.Function1 settingToggleAction = (kotlin.jvm.functions.Function1) second;
                ExternalPlayerPickerAction externalPlayerPickerAction = (ExternalPlayerPickerAction) third;
                lazyListScope2.items(asList.size(), null, new ListItemLambda(asList, 13), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PlayerNavLambda(asList, str2, settingToggleAction, externalPlayerPickerAction, 1)));
                return unit;
            }
            // Drag start visit: the node is registered with the drag manager only when it accepts
            // the event, and the shared flag gathers whether any node accepted.
            case 13: {
                DragTarget dragTarget = (DragTarget) obj;
                BoolRef boolRef = (BoolRef) first;
                boolean z = boolRef.value;
                boolean accepted = dragTarget.accepts((DragEventHolder) second);
                DragTarget owner = (DragTarget) third;
                if (accepted) {
                    ComposeUtils.requireOwner(owner).getDragAndDropManager().registerNodeInterest(dragTarget);
                }
                // OR-ing with the previous value keeps the flag true once any node has accepted.
                // The case always returns TRUE.
                boolRef.value = accepted | z;
                return Boolean.TRUE;
            }
            // Looks for the first registered drag node that contains the event's x and y, stores
            // it in first, and stops the traversal there.
            case 14: {
                ProvidesValue providesValue = (ProvidesValue) obj;
                if (providesValue instanceof DragInterestNode) {
                    DragInterestNode dragInterestNode = (DragInterestNode) providesValue;
                    if (ComposeUtils.requireOwner((DragTarget) second).getDragAndDropManager().isInterestedNode(dragInterestNode)) {
                        DragEvent dragEvent = ((DragEventHolder) third).event;
                        if (VideoComposables.isInside(dragInterestNode, ClassReferenceHelper.offsetOf(dragEvent.getX(), dragEvent.getY()))) {
                            ((AppHolder) first).value = providesValue;
                            return TraversalResult.CancelTraversal;
                        }
                    }
                }
                return TraversalResult.ContinueTraversal;
            }
            case 15: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                State state = (State) second;
                State state2 = (State) first;
                // Alpha reads first, while scale X and scale Y both read second; a null state
                // means 1.
                graphicsLayerScope.setScaleX(state != null ? ((Number) state.getValue()).floatValue() : 1.0f);
                graphicsLayerScope.setScaleY(state != null ? ((Number) state.getValue()).floatValue() : 1.0f);
                graphicsLayerScope.setAlpha(state2 != null ? ((Number) state2.getValue()).floatValue() : 1.0f);
                State state3 = (State) third;
                // A null third state gives the CENTER transform origin.
                graphicsLayerScope.setTransformOrigin(state3 != null ? ((TransformOrigin) state3.getValue()).packedValue : TransformOrigin.CENTER);
                return unit;
            }
            // Enter stage ordinal 1 uses the captured first origin; ordinals 0 and 2 fall back to
            // CENTER and any other ordinal throws.
            case 16: {
                TransitionStage sEnter = (TransitionStage) obj;
                SwitchState animatedState = (SwitchState) third;
                TransformOrigin transformOrigin = null;
                int ordinal = sEnter.ordinal();
                if (ordinal == 0) {
                    EnterTransition transition = animatedState.transition;
                } else if (ordinal != 1) {
                    if (ordinal == 2) {
                        EnterTransition transition = animatedState.transition;
                    } else {
                        throw new IllegalPhaseException(0);
                    }
                } else {
                    transformOrigin = (TransformOrigin) first;
                }
                long j = TransformOrigin.CENTER;
                if (transformOrigin != null) {
                    j = transformOrigin.packedValue;
                }
                return new TransformOrigin(j);
            }
            // Adds a single header item built from the title and callbacks, then one keyed row per
            // list element.
            case 17: {
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                String title = (String) second;
                ItemCallbacks itemCallbacks = (ItemCallbacks) third;
                LazyListUtils.item(lazyListScope3, ComposableLambdaKt.composableLambdaInstance(-1180165627, true, new ComposeScreenLambda(4, title, itemCallbacks)));
                List list3 = (List) first;
                lazyListScope3.items(list3.size(), new ListItemLambda(list3, 18), new ListItemLambda(list3, 19), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyListItemContent(list3, 2, title, itemCallbacks)));
                return unit;
            }
            // Focus visit: returns FALSE for the start node itself, otherwise needs a focus target
            // ancestor and then decides from the visited node's focus state.
            case 18: {
                FocusTargetNode focusNode = (FocusTargetNode) obj;
                // Visiting an unattached node is an error because its parent chain cannot be
                // walked.
                if (!ObjectsUtil.equals(focusNode, (FocusTargetNode) first)) {
                    if (!focusNode.getNode().isAttached()) {
                        throw new IllegalStateException("visitAncestors called on an unattached node");
                    }
                    NodeKind node = focusNode.getNode().getParent$ui_release();
                    androidx.compose.ui.node.LayoutNode nodeOf = ComposeUtils.nodeOf(focusNode);
                    Object focusTarget = null;
                    // The labelled loop walks up the layout nodes, looking only at chains whose
                    // aggregate kind set has bit 1024, and stops at the first FocusTargetNode it
                    // finds.
                    ancestors:
                    while (nodeOf != null) {
                        if ((nodeOf.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 1024) != 0) {
                            for (; node != null; node = node.getParent$ui_release()) {
                                if ((node.getKindSet$ui_release() & 1024) != 0) {
                                    NodeKind kw = node;
                                    MutableVector stack = null;
                                    while (kw != null) {
                                        if (kw instanceof FocusTargetNode) {
                                            focusTarget = kw;
                                            break ancestors;
                                        }
                                        // A delegate node carrying bit 1024 is opened up: a single
                                        // matching child is followed directly, while several are
                                        // pushed on a stack of 16 to start.
                                        if ((kw.getKindSet$ui_release() & 1024) != 0 && kw instanceof DelegateNode) {
                                            NodeKind kind = ((DelegateNode) kw).head;
                                            int childKind = 0;
                                            for (; kind != null; kind = kind.getChild$ui_release()) {
                                                if ((kind.getKindSet$ui_release() & 1024) != 0) {
                                                    // With two or more matches the current candidate
                                                    // moves to the stack as well, so no branch is lost
                                                    // when kw is cleared.
                                                    if (++childKind == 1) {
                                                        kw = kind;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new MutableVector<>(new NodeKind[16], 0);
                                                        }
                                                        if (kw != null) {
                                                            stack.add(kw);
                                                            kw = null;
                                                        }
                                                        stack.add(kind);
                                                    }
                                                }
                                            }
                                            if (childKind == 1) {
                                                continue;
                                            }
                                        }
                                        // Falls back to the next stacked node, or ends the inner
                                        // walk when the stack is empty.
                                        kw = ComposeUtils.pop(stack);
                                    }
                                }
                            }
                        }
                        // The walk moves to the layout node from i() and restarts at the tail of
                        // its chain; when there is none, node becomes null and the loop ends once
                        // nodeOf is null.
                        nodeOf = nodeOf.i();
                        if (nodeOf != null) {
                            NodeChain nodeChain = nodeOf.getNodes$ui_release();
                            if (nodeChain != null) {
                                node = nodeChain.getTail$ui_release();
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Reaching the top without a focus target is treated as an error.
                    if (focusTarget == null) {
                        throw new IllegalStateException("Focus search landed at the root.");
                    }
                    FocusTransaction transaction = ((FocusOwner) second).transaction;
                    BoolRef boolRef2 = (BoolRef) third;
                    try {
                        // Pending changes are committed before the transaction is marked dirty
                        // again, and finish in the finally block runs even when a case throws.
                        if (transaction.dirty) {
                            FocusTransaction.commitChanges(transaction);
                        }
                        transaction.dirty = true;
                        boolean result = true;
                        // Choice 0 returns whether the node can focus, choices 1 and 3 set the
                        // flag and return true, choice 2 returns true, and any other choice
                        // throws.
                        int iFocusChoice = ComposeHelpers2.focusChoice(ComposeUtils.focusStateOf(focusNode));
                        if (iFocusChoice != 0) {
                            if (iFocusChoice != 1) {
                                if (iFocusChoice != 2) {
                                    if (iFocusChoice != 3) {
                                        throw new IllegalPhaseException(0);
                                    }
                                    boolRef2.value = true;
                                }
                            } else {
                                boolRef2.value = true;
                            }
                        } else {
                            result = ComposeUtils.canFocus(focusNode);
                        }
                        return result;
                    } finally {
                        FocusTransaction.finish(transaction);
                    }
                }
                return Boolean.FALSE;
            }
            // Scroll-to-index request: the index must lie in 0 up to the item count, exclusive,
            // and the scroll itself runs in a coroutine launched on the captured scope.
            case 19: {
                int iIntValue = ((Number) obj).intValue();
                LazyMeasurementContext gridItemProvider = (LazyMeasurementContext) ((ZeroArgFunction) first).invoke();
                // Example: with 5 items, index 4 launches the scroll and returns TRUE, while index
                // 5 or -1 throws with the bounds in the message.
                if (iIntValue >= 0 && iIntValue < gridItemProvider.itemCount()) {
                    CoroutineBuildersKt.launch$default((CoroutineScope) second, null, new ViewModelTask2((ScrollTarget) third, iIntValue, null, 1), 3);
                    return Boolean.TRUE;
                }
                throw new IllegalArgumentException("Can't scroll to index " + iIntValue + ", it is out of bounds [0, " + gridItemProvider.itemCount() + ')');
            }
            // Places every measured item except current, then places current last so it follows
            // all the others in placement order.
            case 20: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                ArrayList arrayList = (ArrayList) first;
                MeasureResultState current = (MeasureResultState) second;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    MeasureResultState item = (MeasureResultState) arrayList.get(i2);
                    if (item != current) {
                        item.placeIn(placementScope);
                    }
                }
                // Reading third during placement, without using the value, makes Compose re-run
                // this placement when that state changes.
                if (current != null) {
                    current.placeIn(placementScope);
                }
                ((MutableState) third).getValue();
                return unit;
            }
            // A channel pick goes to the given callback when there is one; otherwise the view
            // model prefetches the channel and third is called, both only when the view model is
            // not null.
            case 21: {
                ChannelEntry channelEntry = (ChannelEntry) obj;
                Function1 onChannelSelected = (Function1) first;
                if (onChannelSelected != null) {
                    onChannelSelected.invoke(channelEntry);
                } else {
                    LivePlayerViewModel livePlayerViewModel = (LivePlayerViewModel) second;
                    if (livePlayerViewModel != null) {
                        livePlayerViewModel.prefetchChannel(channelEntry);
                        ((ZeroArgFunction) third).invoke();
                    }
                }
                return unit;
            }
            // Keyboard action: reports false to first, hides the soft keyboard if there is one,
            // then releases the controller and ignores any error from that call.
            case 22: {
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                ((Function1) first).invoke(Boolean.FALSE);
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) second;
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide();
                }
                ControllerHandle controllerHandle = (ControllerHandle) third;
                try {
                    controllerHandle.release();
                } catch (Throwable unused) {
                }
                return unit;
            }
            // Links the focus neighbours: up is first, left and right are both second, and down is
            // third.
            case 23: {
                FocusLinks focusLinks = (FocusLinks) obj;
                ControllerHandle middle = (ControllerHandle) second;
                // Each link is set in its own try, so a failing setter does not stop the later
                // ones.
                try {
                    focusLinks.setUp((ControllerHandle) first);
                } catch (Exception ignored) {
                }
                try {
                    focusLinks.setLeft(middle);
                } catch (Exception ignored) {
                }
                try {
                    focusLinks.setRight(middle);
                } catch (Exception ignored) {
                }
                try {
                    focusLinks.setDown((ControllerHandle) third);
                } catch (Exception ignored) {
                }
                return unit;
            }
            // Key handler: only when keyActionOf returns 2 does the key code get matched against
            // the dismiss, select and toggle key sets.
            case 24: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                Boolean handled;
                if (ComposeUtils.keyActionOf(keyEvent) == 2) {
                    long keyOf = ComposeHelpers3.keyOf(keyEvent.getKeyCode());
                    boolean consumed = false;
                    // Dismiss releases second and select releases third, ignoring errors; toggle
                    // calls first. Any match returns true, any other key returns false.
                    if (KeyCodes.matches(keyOf, KeyCodes.dismissKeys)) {
                        ControllerHandle controllerHandle = (ControllerHandle) second;
                        try {
                            controllerHandle.release();
                        } catch (Throwable ignored) {
                        }
                        consumed = true;
                    } else if (KeyCodes.matches(keyOf, KeyCodes.selectKeys)) {
                        ControllerHandle controllerHandle = (ControllerHandle) third;
                        try {
                            controllerHandle.release();
                        } catch (Throwable ignored) {
                        }
                        consumed = true;
                    } else if (KeyCodes.matches(keyOf, KeyCodes.toggleKeys)) {
                        ((Function0) first).invoke();
                        consumed = true;
                    }
                    handled = consumed;
                } else {
                    handled = Boolean.FALSE;
                }
                return handled;
            }
            // Converts the dp start and end offsets to pixels and places the child with
            // placeRelative when reversed, otherwise with place.
            case 25: {
                Placeable placeable = (Placeable) second;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Density density = (Density) third;
                PlacementOffsets placementOffsets = (PlacementOffsets) first;
                if (placementOffsets.reversed) {
                    PlacementScope.placeRelative(placementScope, placeable, density.toPx(placementOffsets.startOffset), density.toPx(placementOffsets.endOffset));
                } else {
                    PlacementScope.place(placementScope, placeable, density.toPx(placementOffsets.startOffset), density.toPx(placementOffsets.endOffset));
                }
                return unit;
            }
            // Works out the offset from the content function for the current density and places
            // the child with a layer at that offset.
            case 26: {
                Placeable placeable2 = (Placeable) third;
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                IntrinsicMeasureModifier intrinsicMeasureModifier = (IntrinsicMeasureModifier) first;
                // The offset packs x in the high 32 bits and y in the low 32 bits; for example x
                // 10 and y 20 come back out as 10 and 20.
                long j2 = ((IntSizeValue) intrinsicMeasureModifier.content.invoke((Density) second)).packedValue;
                // needsRemeasure picks placeWithLayer; otherwise placeRelativeWithLayer is used
                // with its default arguments.
                if (intrinsicMeasureModifier.needsRemeasure) {
                    PlacementScope.placeWithLayer(placementScope2, placeable2, (int) (j2 >> 32), (int) (4294967295L & j2));
                } else {
                    PlacementScope.placeRelativeWithLayer$default(placementScope2, placeable2, (int) (j2 >> 32), (int) (4294967295L & j2), null, 12);
                }
                return unit;
            }
            // Adds an observer built from the scope and view model to the owner's lifecycle and
            // returns a disposer that holds the owner and that observer.
            case 27: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                PlayerViewModel playerViewModel = (PlayerViewModel) third;
                ApiCallback apiCallback = new ApiCallback(1, coroutineScope, playerViewModel);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                lifecycleOwner.getLifecycle().addObserver(apiCallback);
                return new EffectDisposer(8, lifecycleOwner, apiCallback);
            }
            // Places each item of a line: the main-axis position comes from positions, and the
            // cross-axis offset comes from alignment in the space left over.
            case 28: {
                Placeable.PlacementScope placementScope3 = (Placeable.PlacementScope) obj;
                StreamDescriptor streamDescriptor = (StreamDescriptor) first;
                PlacementArgs measureWrapMath = (PlacementArgs) second;
                LayoutDirection layoutDirection = ((Density) third).getLayoutDirection();
                int overflowMode = streamDescriptor.index;
                int count = measureWrapMath.count;
                for (int i3 = 0; i3 < count; i3++) {
                    Placeable placeable3 = streamDescriptor.tracks[i3];
                    int[] positions = (int[]) measureWrapMath.positions;
                    Object parentData = ((MeasuredItem) streamDescriptor.stringResources.get(i3)).getParentData();
                    AlignmentData alignmentData;
                    if (parentData instanceof AlignmentData) {
                        alignmentData = (AlignmentData) parentData;
                    } else {
                        alignmentData = null;
                    }
                    int crossAxisSize = measureWrapMath.crossAxisSize;
                    CrossAxisAlignment align;
                    // An item's own alignment in its parent data wins; items without one use the
                    // descriptor's style.
                    if (alignmentData == null || (align = alignmentData.alignment) == null) {
                        align = streamDescriptor.style;
                    }
                    // When the index is 1 the free space is measured from the height with Ltr.
                    // Example: a cross size of 100 and a height of 40 align within 60.
                    int iAlign = align.align(crossAxisSize - (overflowMode == 1 ? placeable3.getHeight() : placeable3.getWidth()), overflowMode == 1 ? LayoutDirection.Ltr : layoutDirection);
                    // When the index is 1, positions go on x and the alignment on y; any other
                    // index swaps them.
                    if (overflowMode == 1) {
                        PlacementScope.place(placementScope3, placeable3, positions[i3], iAlign);
                    } else {
                        PlacementScope.place(placementScope3, placeable3, iAlign, positions[i3]);
                    }
                }
                return unit;
            }
            // Every caseId above 28 or below 0 runs this branch, which adds one lazy grid item per
            // element, with key and content type lambdas.
            default: {
                LazyGridScope lazyGridScope = (LazyGridScope) obj;
                List list4 = (List) first;
                GridItemHandler gridItemHandler = (GridItemHandler) second;
                GridItemState gridItemState = (GridItemState) third;
                lazyGridScope.items(list4.size(), new GridItemLambda(list4, 12), new GridItemLambda(list4, 13), ComposableLambdaKt.composableLambdaInstance(699646206, true, new LazyListItemContent(list4, 3, gridItemHandler, gridItemState)));
                return unit;
            }
        }
    }
}
