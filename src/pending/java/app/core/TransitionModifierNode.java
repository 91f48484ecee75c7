/*
 * Layout modifier node that measures one child and animates its size and offsets while an
 * enter/exit transition runs. A lookahead pass measures the child, records its packed size in
 * animatedSize and lays out at exactly that size. The main pass uses that recorded size, or the
 * fresh measurement if none is recorded, as the reference for the size, offset and fade
 * animations. It clamps the animated size to the constraints and places the child at alignment
 * plus slide offset. Alignment is picked once per transition, and attaching resets the recorded
 * size.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Density;

public final class TransitionModifierNode extends LayoutNodeBase {
   /**
    * Fixed while a transition runs; it is reset to null whenever the current and target states are
    * the same object, then resolved again on the first measure of the next transition.
    */
   public BiasAlignment alignment;
   public Registry transition;
   public LazyStateHolder sizeAnimation;
   public LazyStateHolder offsetAnimation;
   public LazyStateHolder fadeAnimation;
   public EnterExitContext enterData;
   public VisibleStateHolder exitData;
   public PlayerControlsVisibility stateData;
   // Holds the sentinel from androidx.compose.animation.l until a lookahead pass records a size
   public long animatedSize;
   public final EnterExitListener enterListener;
   /**
    * Listener 0 is passed to the size animation and listener 1 to the fade animation.
    */
   public final EnterExitListener exitListener;

   public TransitionModifierNode(Registry transition, LazyStateHolder sizeAnimation, LazyStateHolder offsetAnimation, LazyStateHolder fadeAnimation, EnterExitContext enterData, VisibleStateHolder exitData, PlayerControlsVisibility stateData) {
      this.transition = transition;
      this.sizeAnimation = sizeAnimation;
      this.offsetAnimation = offsetAnimation;
      this.fadeAnimation = fadeAnimation;
      this.enterData = enterData;
      this.exitData = exitData;
      this.stateData = stateData;
      this.animatedSize = androidx.compose.animation.l.o;
      VideoComposables.makeConstraints(0, 0, 15);
      this.enterListener = new EnterExitListener(this, 0);
      this.exitListener = new EnterExitListener(this, 1);
   }

   // Prefers the alignment of the side that is currently animating, falling back to the other one
   public final BiasAlignment resolveAlignment() {
      // Enter alignment is tried first only while the segment runs from PreEnter to Visible; a
      // null result here makes measure fall back to BiasAlignments.defaultAlignment.
      if (this.transition.segment().isTransitioning(TransitionState.PreEnter, TransitionState.Visible)) {
         AlignmentHolder enterHolder = this.enterData.data.alignmentHolder;
         if (enterHolder != null) {
            BiasAlignment enterAlignment = enterHolder.alignment;
            if (enterAlignment != null) {
               return enterAlignment;
            }
         }

         AlignmentHolder exitHolder = this.exitData.data.alignmentHolder;
         if (exitHolder != null) {
            return exitHolder.alignment;
         }
      } else {
         AlignmentHolder exitHolder = this.exitData.data.alignmentHolder;
         if (exitHolder != null) {
            BiasAlignment exitAlignment = exitHolder.alignment;
            if (exitAlignment != null) {
               return exitAlignment;
            }
         }

         AlignmentHolder enterHolder = this.enterData.data.alignmentHolder;
         if (enterHolder != null) {
            return enterHolder.alignment;
         }
      }

      return null;
   }

   @Override
   public final MeasureResult measure_3p2s80s(Density measureScope, Measurable measurable, long constraints) {
      if (this.transition.currentState() == this.transition.targetState.getValue()) {
         this.alignment = null;
      } else if (this.alignment == null) {
         BiasAlignment resolved = this.resolveAlignment();
         this.alignment = resolved == null ? BiasAlignments.defaultAlignment : resolved;
      }

      boolean lookingAhead = measureScope.isLookingAhead();
      PlacementPolicy policy = PlacementPolicy.INSTANCE;
      if (lookingAhead) {
         MeasuredChild child = measurable.measure(constraints);
         // Width sits in the upper 32 bits and height in the lower 32, as the unpacking below
         // shows; e.g. 100 by 40 packs to (100 << 32) | 40.
         long size = ButtonTheme.packSize(child.width, child.height);
         this.animatedSize = size;
         return measureScope.layout((int)(size >> 32), (int)(4294967295L & size), policy, new PlaceLambda(child, 7));
      }

      PlayerControlsVisibility state = this.stateData;
      // Any of the three animation holders read from stateData may be null, in which case its
      // animated value stays null for the layer block.
      LazyStateHolder visibleState = (LazyStateHolder)state.visibleState;
      LazyStateHolder hiddenState = (LazyStateHolder)state.hiddenState;
      Registry onShow = (Registry)state.onShow;
      EnterExitContext context = (EnterExitContext)state.context;
      VisibleStateHolder visibleHolder = (VisibleStateHolder)state.visibleHolder;
      LazyStateHolder playerView = (LazyStateHolder)state.playerView;
      RegistryHolder visibleValue = visibleState != null ? visibleState.animate(new EnterExitTransitionLambda(context, visibleHolder, 0), new EnterExitTransitionLambda(context, visibleHolder, 1)) : null;
      RegistryHolder hiddenValue = hiddenState != null ? hiddenState.animate(new EnterExitTransitionLambda(context, visibleHolder, 2), new EnterExitTransitionLambda(context, visibleHolder, 3)) : null;
      if (onShow.currentState() == TransitionState.PreEnter) {
         TransitionData data = visibleHolder.data;
      } else {
         TransitionData data = visibleHolder.data;
      }

      RegistryHolder playerValue = playerView != null ? playerView.animate(TransitionDefaults.slideSpec, new MultiLambda(null, 16, context, visibleHolder)) : null;
      MultiLambda layerBlock = new MultiLambda(visibleValue, 15, hiddenValue, playerValue);
      // The child is measured with the unmodified constraints; only the reported layout size
      // follows the animation.
      MeasuredChild child = measurable.measure(constraints);
      long measuredSize = ButtonTheme.packSize(child.width, child.height);
      long currentSize;
      // Once a lookahead pass has stored a size, that size wins over the one just measured.
      if (!SizeCompare.equal(this.animatedSize, androidx.compose.animation.l.o)) {
         currentSize = this.animatedSize;
      } else {
         currentSize = measuredSize;
      }

      LazyStateHolder sizeAnimation = this.sizeAnimation;
      RegistryHolder sizeValue;
      if (sizeAnimation != null) {
         OffsetLambda sizeTarget = new OffsetLambda(this, currentSize, 0);
         sizeValue = sizeAnimation.animate(this.enterListener, sizeTarget);
      } else {
         sizeValue = null;
      }

      // Without a size animation the measured size is used, and either result is clamped to the
      // incoming constraints.
      long size = VideoComposables.constrain(constraints, sizeValue != null ? ((SizeCompare)sizeValue.getValue()).value : measuredSize);
      LazyStateHolder offsetAnimation = this.offsetAnimation;
      // This content offset goes to the placement block separately from the combined alignment and
      // slide offset computed next.
      long offset = offsetAnimation != null ? ((PackedValue)offsetAnimation.animate(ResultMapper.offsetSpec, new OffsetLambda(this, currentSize, 1)).getValue()).value : PackedValue.ZERO;
      LazyStateHolder fadeAnimation = this.fadeAnimation;
      long slideOffset;
      if (fadeAnimation != null) {
         OffsetLambda slideTarget = new OffsetLambda(this, currentSize, 2);
         slideOffset = ((PackedValue)fadeAnimation.animate(this.exitListener, slideTarget).getValue()).value;
      } else {
         slideOffset = PackedValue.ZERO;
      }

      BiasAlignment alignment = this.alignment;
      long alignOffset;
      if (alignment != null) {
         // Alignment always uses left-to-right direction, placing the reference size inside the
         // clamped size.
         alignOffset = alignment.align(currentSize, size, LayoutDirection.Ltr);
      } else {
         alignOffset = PackedValue.ZERO;
      }

      int flag = PackedValue.flag;
      // The x and y halves are added separately, e.g. alignment (5, 10) plus slide (-3, 0) gives
      // (2, 10).
      long totalOffset = CoroutineDelay2.packOffset((int)(alignOffset >> 32) + (int)(slideOffset >> 32), (int)(alignOffset & 4294967295L) + (int)(slideOffset & 4294967295L));
      return measureScope.layout((int)(size >> 32), (int)(size & 4294967295L), policy, new PlaceChildrenLambda(child, layerBlock, 1, totalOffset, offset));
   }

   @Override
   public final void onAttach() {
      super.onAttach();
      // Reset after super.onAttach so that a reattached node does not reuse a size recorded before
      // detaching.
      this.animatedSize = androidx.compose.animation.l.o;
   }
}
