/*
 * One zero-argument callback class that holds up to three captured objects and, when invoked, runs
 * the action chosen by variant. The actions include click handlers that open a link, confirm a PIN
 * or choose a speed, a bring-into-view rectangle calculation, an image-load task factory, a native
 * search call, and a child placement pass for layout nodes. The typed constructors fix variants 0
 * to 2. The four-argument constructor takes any variant, and the caller must pass objects of the
 * types that case casts to, or invoke fails with ClassCastException. Most cases return Unit; cases
 * 0, 7, 13 and 14 return a computed value.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;
import com.torbevio.cbplayer.feature.series.SeriesViewModel;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.node.LookaheadDelegate;
import androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate;

public final class ClickActionLambda extends LambdaBase implements ZeroArgFunction {
    /**
     * Chooses the branch in invoke. Any value not listed there, including values above 14, runs
     * the default series PIN branch.
     */
    public final int variant;
    public final Object receiver;
    public final Object value;
    public final Object callback;

    public ClickActionLambda(StateHolderViewModel stateHolderViewModel, Geometry geometry, ZeroArgFunction zeroArgFunction) {
        super(0);
        this.variant = 0;
        this.receiver = stateHolderViewModel;
        this.value = geometry;
        // The cast requires the callback to be a LambdaBase; otherwise construction fails with
        // ClassCastException.
        this.callback = (LambdaBase) zeroArgFunction;
    }

    public ClickActionLambda(NotificationItem notificationItem, ZeroArgFunction zeroArgFunction, Context context) {
        super(0);
        this.variant = 1;
        this.receiver = context;
        this.value = notificationItem;
        this.callback = (LambdaBase) zeroArgFunction;
    }

    public ClickActionLambda(Function1 function1, TrendingContent trendingContent, Function1 function12) {
        super(0);
        this.variant = 2;
        this.receiver = function1;
        this.value = trendingContent;
        this.callback = (LambdaBase) function12;
    }

    public ClickActionLambda(Object obj, int i, Object obj2, Object obj3) {
        super(0);
        this.variant = i;
        this.receiver = obj;
        this.value = obj2;
        this.callback = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                StateHolderViewModel stateHolderViewModel = (StateHolderViewModel) this.receiver;
                Geometry geometry = (Geometry) this.value;
                ZeroArgFunction zeroArgFunction = (ZeroArgFunction) this.callback;
                Rect measureWith = StateHolderViewModel.measureWith(stateHolderViewModel, geometry, zeroArgFunction);
                if (measureWith != null) {
                    AnimationController animationController = stateHolderViewModel.navigator;
                    // size is a packed width and height. A value of 0 means the navigator has not
                    // been sized yet, and that case throws instead of using a zero offset.
                    if (!SizeCompare.areEqual(animationController.size, 0L)) {
                        long offset = animationController.calculateOffsetVector(measureWith, animationController.size);
                        // The rectangle is shifted by the negated offset; for example, an offset
                        // of (10, -4) moves it by (-10, 4).
                        return measureWith.translate(SemanticsUtils.packTwoFloats(-Vectors.getX(offset), -Vectors.getY(offset)));
                    } else {
                        throw new IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                }
                // A null rectangle from measureWith means there is nothing to bring into view, so
                // the caller gets null.
                return null;
            case 1:
                // Any failure to launch, for example no activity that can handle the link, is
                // caught and ignored, so the callback still runs.
                try {
                    ((Context) this.receiver).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((NotificationItem) this.value).getUrl())));
                } catch (Exception unused) {
                }
                ((ZeroArgFunction) this.callback).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.receiver).invoke(new ContentAction((TrendingContent) this.value, (Function1) this.callback));
                return Unit.INSTANCE;
            case 3:
                MutableIntState mutableIntState = (MutableIntState) this.callback;
                // The counter moves from 0 to 1 only when all three hold: the flag is false, the
                // counter is still 0, and the receiver text is non-null and not blank. Otherwise
                // nothing changes.
                if (!((Boolean) ((MutableState) this.value).getValue()).booleanValue() && mutableIntState.getIntValue() == 0) {
                    String str = (String) this.receiver;
                    if (str != null && !StringUtils.isBlank(str)) {
                        mutableIntState.setIntValue(1);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ((kotlin.jvm.functions.Function1) this.receiver).invoke((LookupStrategy) this.value);
                ((ExternalPlayerPickerAction) this.callback).invoke();
                return Unit.INSTANCE;
            case 5:
                TrendingContent trendingContent = (TrendingContent) this.receiver;
                TrendingContent trendingContent2 = (TrendingContent) this.receiver;
                // Builds an episode title such as "Show - S1E3: Pilot" for season 1, episode 3,
                // titled Pilot.
                String str2 = trendingContent2.getTitleValue() + " - S" + ((XtreamEpisode) this.value).getSeason() + "E" + ((XtreamEpisode) this.value).getEpisodeNumber() + ": " + ((XtreamEpisode) this.value).getTitle();
                XtreamEpisodeInfo info = ((XtreamEpisode) this.value).getInfo();
                String overview;
                // The episode info's overview is used when present. The content's own overview is
                // used when the episode has no info, or the info has no overview.
                if (info == null || (overview = info.getOverview()) == null) {
                    overview = trendingContent2.getOverviewValue();
                }
                ((Function1) this.callback).invoke(TrendingContent.copy(trendingContent, 0, str2, null, overview, null, null, null, null, 0.0d, null, (XtreamEpisode) this.value, false, null, 7157, null));
                return Unit.INSTANCE;
            case 6:
                LookaheadCapablePassDelegate lookaheadCapablePassDelegate = (LookaheadCapablePassDelegate) this.callback;
                MeasurePassDelegate measurePassDelegate = (MeasurePassDelegate) this.receiver;
                LookaheadCapablePassDelegate layoutDelegate = measurePassDelegate.layoutDelegate;
                // Placement pass. First, each child's current placeOrder is saved as
                // previousPlaceOrder and replaced by Integer.MAX_VALUE, and the counter for new
                // orders restarts at 0. This happens before placeChildren, because the check after
                // it treats a child still holding MAX_VALUE as not placed in this pass.
                layoutDelegate.nextChildPlaceOrder = 0;
                MutableVector children = layoutDelegate.layoutNode.m();
                int i = children.getSize();
                if (i > 0) {
                    Object[] objArr = children.getContent();
                    int i2 = 0;
                    do {
                        MeasurePassDelegate child = ((androidx.compose.ui.node.LayoutNode) objArr[i2]).getLayoutDelegate$ui_release().getMeasurePassDelegate$ui_release();
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        if (child.usage == 2) {
                            child.usage = 3;
                        }
                        i2++;
                    } while (i2 < i);
                }
                androidx.compose.ui.node.LayoutNode layoutNode = layoutDelegate.layoutNode;
                androidx.compose.ui.node.LayoutNode layoutNode2 = layoutDelegate.layoutNode;
                MutableVector children2 = layoutNode.m();
                int i3 = children2.getSize();
                if (i3 > 0) {
                    Object[] objArr2 = children2.getContent();
                    int i4 = 0;
                    do {
                        AlignmentLinesHolder alignmentLinesHolder = ((androidx.compose.ui.node.LayoutNode) objArr2[i4]).getLayoutDelegate$ui_release().getMeasurePassDelegate$ui_release().alignmentLines;
                        // needsUpdate is cleared on every child before placing. After placing, it
                        // is copied into needsPlacement, so needsPlacement ends up true only for
                        // children whose flag was set again during placeChildren.
                        alignmentLinesHolder.needsUpdate = false;
                        i4++;
                    } while (i4 < i3);
                }
                LookaheadDelegate lookaheadDelegate = measurePassDelegate.getCoordinator().lookaheadDelegate;
                // When this node has a lookahead delegate, its placingForAlignment value is pushed
                // down to each child's lookahead delegate for the length of placeChildren, and
                // reset to false afterwards.
                if (lookaheadDelegate != null) {
                    boolean placing = lookaheadDelegate.placingForAlignment;
                    List list = lookaheadCapablePassDelegate.layoutNode.e();
                    int size = list.size();
                    for (int i5 = 0; i5 < size; i5++) {
                        LookaheadDelegate childLookahead = ((androidx.compose.ui.node.LayoutNode) list.get(i5)).getNodes$ui_release().getOuterCoordinator$ui_release().getLookaheadDelegate();
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placing;
                        }
                    }
                }
                ((MeasureResultHolder) this.value).getMeasureResult().placeChildren();
                if (measurePassDelegate.getCoordinator().lookaheadDelegate != null) {
                    List list2 = lookaheadCapablePassDelegate.layoutNode.e();
                    int size2 = list2.size();
                    for (int i6 = 0; i6 < size2; i6++) {
                        LookaheadDelegate childLookahead2 = ((androidx.compose.ui.node.LayoutNode) list2.get(i6)).getNodes$ui_release().getOuterCoordinator$ui_release().getLookaheadDelegate();
                        if (childLookahead2 != null) {
                            childLookahead2.placingForAlignment = false;
                        }
                    }
                }
                MutableVector children3 = layoutNode2.m();
                int i7 = children3.getSize();
                if (i7 > 0) {
                    Object[] objArr3 = children3.getContent();
                    int i8 = 0;
                    do {
                        MeasurePassDelegate child2 = ((androidx.compose.ui.node.LayoutNode) objArr3[i8]).getLayoutDelegate$ui_release().getMeasurePassDelegate$ui_release();
                        int i9 = child2.previousPlaceOrder;
                        int i10 = child2.placeOrder;
                        // A child is marked not placed only if it still holds the MAX_VALUE marker
                        // and its order differs from the last pass, meaning it was placed before
                        // but skipped now. A child at MAX_VALUE in both passes was already
                        // unplaced and is left alone.
                        if ((i9 != i10) && i10 == Integer.MAX_VALUE) {
                            child2.markNotPlaced();
                        }
                        i8++;
                    } while (i8 < i7);
                }
                MutableVector children4 = layoutNode2.m();
                int i11 = children4.getSize();
                if (i11 > 0) {
                    Object[] objArr4 = children4.getContent();
                    int i12 = 0;
                    do {
                        AlignmentLinesHolder alignmentLinesHolder2 = ((androidx.compose.ui.node.LayoutNode) objArr4[i12]).getLayoutDelegate$ui_release().getMeasurePassDelegate$ui_release().alignmentLines;
                        alignmentLinesHolder2.needsPlacement = alignmentLinesHolder2.needsUpdate;
                        i12++;
                    } while (i12 < i11);
                }
                return Unit.INSTANCE;
            case 7:
                ImageSource imageSource = (ImageSource) ((State) this.receiver).getValue();
                ImageLoaderHost loaderHost = (ImageLoaderHost) this.value;
                // Reads the image source and the configured size when invoked, so each call builds
                // a task for the latest values.
                SizedSource sizedSource = new SizedSource((SizeSpec) ((ObservableState) loaderHost.config.sizeState).getValue(), imageSource);
                return new ImageLoadTask(loaderHost, imageSource, (LoadCallback) this.callback, sizedSource);
            case 8:
                ((LiveTVViewModel) this.receiver).unlockCategory((String) this.value);
                ((MutableState) this.callback).setValue("");
                return Unit.INSTANCE;
            case 9:
                ((MoviesViewModel) this.receiver).verifyPin((String) this.value);
                ((MutableState) this.callback).setValue("");
                return Unit.INSTANCE;
            case 10:
                ((ZeroArgFunction) this.receiver).invoke();
                ((Function1) this.value).invoke((String) this.callback);
                return Unit.INSTANCE;
            case 11:
                MutableState state = (MutableState) this.receiver;
                // Flips the first flag, copies its new value into the second state, and turns the
                // third state off.
                state.setValue(!_SnapshotKt.readFlag(state));
                _SnapshotKt.setFlag((MutableState) this.value, _SnapshotKt.readFlag(state));
                _SnapshotKt.setEnabled((MutableState) this.callback, false);
                return Unit.INSTANCE;
            case 12:
                ((SpeedSelectedAction) this.receiver).invoke(((PlaybackSpeedOption) this.value).speed);
                ((ZeroArgFunction) this.callback).invoke();
                return Unit.INSTANCE;
            case 13:
                // Applies the filter's parent to the current query and the host's filter setting,
                // and returns the result.
                return ((FilterSpec) this.receiver).parent.apply(((QuerySource) this.value).query(), ((SearchHost) this.callback).settings.filter);
            case 14:
                NativeApiBridge nativeApiBridge = NativeApiBridge.INSTANCE;
                // Passes the three strings to the native call and returns its result after
                // decryptIfNeeded.
                return nativeApiBridge.decryptIfNeeded(nativeApiBridge.nativePerformFavoritesBackupSearchByUser((String) this.receiver, (String) this.value, (String) this.callback));
            // Same pattern as variants 8 and 9, for the series screen's PIN check.
            default:
                ((SeriesViewModel) this.receiver).verifyPin((String) this.value);
                ((MutableState) this.callback).setValue("");
                return Unit.INSTANCE;
        }
    }
}
