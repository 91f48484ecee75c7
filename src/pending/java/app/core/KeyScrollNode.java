/*
 * Scrollable modifier node that also scrolls by one viewport on certain key presses. The
 * constructor builds a ScrollEngine from the given state, orientation, fling behavior, direction
 * and overscroll, using its own NestedScrollWrapper when overscroll is null. It passes that engine
 * to a ScrollAdapter and a ScrollHandler and attaches these and other helper nodes with delegate.
 * onAttach and refresh replace the wrapper's scroll source with one built from the current
 * LocalDensity. onKeyDown turns a matching key into an offset and launches a coroutine that sends
 * it to the ScrollEngine.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class KeyScrollNode extends ScrollNodeBase implements Refreshable, ConfigSource, CompositionListener, KeyEventHandler {
    /**
     * Delegates receive these values at construction. Assigning the fields later changes only what
     * this class reads itself, such as enabled and orientation in onKeyDown.
     */
    public LayoutDirection2 scrollState;
    public ScrollOrientation orientation;
    public ClockSource2 flingBehavior;
    public boolean enabled;
    public boolean reverseDirection;
    public NestedScrollWrapper overscroll;
    public Callback2 interactionSource;
    public final Seeker scrollConfig;
    public final NestedScrollWrapper nestedScrollWrapper;
    public final ScrollEngine scrollEngine;
    public final ScrollAdapter scrollAdapter;
    public final AnimationController layoutMeasure;
    public final FlingCoordinator flingCoordinator;
    public final ScrollHandler scrollHandler;

    public KeyScrollNode(LayoutDirection2 layoutDirection2, ScrollOrientation orientation, ClockSource2 clockSource2, boolean z2, boolean z3, NestedScrollWrapper nestedScrollWrapper, Callback2 callback2, OffsetSpec offsetSpec) {
        this.scrollState = layoutDirection2;
        this.orientation = orientation;
        this.flingBehavior = clockSource2;
        this.enabled = z2;
        this.reverseDirection = z3;
        this.overscroll = nestedScrollWrapper;
        this.interactionSource = callback2;
        this.scrollConfig = new Seeker();
        // Default density used until onAttach builds the scroll source from LocalDensity.
        DefaultDensity defaultDensity = androidx.compose.foundation.gestures.o.a_3;
        this.nestedScrollWrapper = new NestedScrollWrapper(new ScrollSourceAdapter(new DefaultOffsetSpec(defaultDensity)));
        // A non-null overscroll takes the place of nestedScrollWrapper. In that case the later
        // scroll-source updates to nestedScrollWrapper do not reach the engine.
        this.scrollEngine = new ScrollEngine(this.scrollState, this.orientation, this.flingBehavior, this.reverseDirection, this.overscroll != null ? this.overscroll : this.nestedScrollWrapper, this.scrollConfig);
        this.scrollAdapter = new ScrollAdapter(this.scrollEngine, this.enabled);
        AnimationController animationController = new AnimationController(this.orientation, this.scrollState, this.reverseDirection, offsetSpec);
        delegate(animationController);
        this.layoutMeasure = animationController;
        FlingCoordinator coordinator = new FlingCoordinator(this.enabled);
        delegate(coordinator);
        this.flingCoordinator = coordinator;
        ScrollDefaults scrollDefaults = ScrollDefaultsHolder.INSTANCE;
        delegate(new ScrollAdapterNode(this.scrollAdapter, this.scrollConfig));
        delegate(new FocusNode());
        delegate(new StateHolderViewModel(this.layoutMeasure));
        delegate(new LambdaNode(new AnimationUtils(this, 10)));
        ScrollHandler handler = new ScrollHandler(this.scrollEngine, this.orientation, this.enabled, this.scrollConfig, this.interactionSource);
        delegate(handler);
        this.scrollHandler = handler;
    }

    @Override
    public final void refresh() {
        // Reads the density again so that a change after attach reaches the nested scroll wrapper.
        ScrollSourceAdapter scrollSourceAdapter = new ScrollSourceAdapter(new DefaultOffsetSpec((Density) SeriesLoader.consume(this, CompositionLocalsKt.getLocalDensity())));
        this.nestedScrollWrapper.scrollSource = scrollSourceAdapter;
    }

    @Override
    public final void setScrollable(DrawBuilder drawBuilder) {
        drawBuilder.setEnabled(false);
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        // The key is handled only when the node is enabled, the key matches either scroll key, the
        // event type code is 2 and Ctrl is not held; any other event returns false.
        if (this.enabled && (Camera12.keysEqual(KeyMatchers.getKey(keyEvent), Camera12.SCROLL_BACK_KEY) || Camera12.keysEqual(Preconditions2.fromKeyCode(keyEvent.getKeyCode()), Camera12.SCROLL_FORWARD_KEY)) && KeyMatchers.getType(keyEvent) == 2 && !keyEvent.isCtrlPressed()) {
            ScrollOrientation orientation = this.orientation;
            ScrollOrientation orientation2 = ScrollOrientation.Vertical;
            AnimationController animationController = this.layoutMeasure;
            long jOffsetOf;
            // Scroll by one viewport along the main axis, forward or back depending on the key
            if (orientation == orientation2) {
                // size packs the width in its high 32 bits and the height in its low 32. Example:
                // a 1080 by 1920 viewport scrolling forward vertically gives offset (0, 1920), and
                // back gives (0, -1920).
                int height = (int) (animationController.size & 4294967295L);
                jOffsetOf = SemanticsUtils.offsetOf(0.0f, Camera12.keysEqual(Preconditions2.fromKeyCode(keyEvent.getKeyCode()), Camera12.SCROLL_FORWARD_KEY) ? height : -(float) height);
            } else {
                int width = (int) (animationController.size >> 32);
                jOffsetOf = SemanticsUtils.offsetOf(Camera12.keysEqual(Preconditions2.fromKeyCode(keyEvent.getKeyCode()), Camera12.SCROLL_FORWARD_KEY) ? width : -(float) width, 0.0f);
            }
            // The scroll runs asynchronously in the node's coroutine scope, and the key is
            // reported as consumed before the scroll finishes.
            CoroutineLaunchers.launch(getCoroutineScope(), null, new UserInputSender(this.scrollEngine, jOffsetOf, null, 1), 3);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent keyEvent) {
        // Key releases are never consumed.
        return false;
    }

    @Override
    public final void onAttach() {
        ScrollSourceAdapter scrollSourceAdapter = new ScrollSourceAdapter(new DefaultOffsetSpec((Density) SeriesLoader.consume(this, CompositionLocalsKt.getLocalDensity())));
        this.nestedScrollWrapper.scrollSource = scrollSourceAdapter;
        PlayerComposables.registerNode(this, new DispatchLambda(this, 21));
    }
}
