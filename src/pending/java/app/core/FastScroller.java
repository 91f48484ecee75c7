/*
 * Draws and drives a draggable scroll bar for a RecyclerView, registering itself as one of the
 * view's item decorations and item-touch listeners and adding a FastScrollerScrollListener. The
 * constructor sizes the thumb and track drawables and attaches to the view. setState moves between
 * states 0, 1 and 2, showing the bar and posting hideRunnable after a delay. show fades the bar in
 * through showHideAnimator. The hit-test methods compare touch points with the thumb's center and
 * size fields, and getScrollOffset turns a drag into a scroll distance.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FastScroller {
   /**
    * State set given to the vertical thumb while state is 2; EMPTY_STATE_SET replaces it when
    * state leaves 2.
    */
   public static final int[] PRESSED_STATE_SET = new int[]{16842919};
   public static final int[] EMPTY_STATE_SET = new int[0];
   public final int verticalThumbWidth;
   public final int verticalTrackWidth;
   public final StateListDrawable verticalThumbDrawable;
   public final StateListDrawable verticalTrackDrawable;
   public final int horizontalThumbHeight;
   public final int horizontalTrackHeight;
   public final Drawable horizontalThumbDrawable;
   public final Drawable horizontalTrackDrawable;
   public final int margin;
   public final int scrollbarInset;
   public RecyclerView recyclerView;
   public int recyclerViewWidth = 0;
   public int recyclerViewHeight = 0;
   public int verticalThumbCenterY;
   public int verticalThumbHeight;
   public int horizontalThumbCenterX;
   public int horizontalThumbWidth;
   public boolean isDragging = false;
   public boolean hasTrackAttached = false;
   public int state = 0;
   public int animationState = 0;
   public final int[] verticalRange = new int[2];
   public final int[] horizontalRange = new int[2];
   public final ValueAnimator showHideAnimator;
   public int animationPhase = 0;
   public final FastScrollerRunnable hideRunnable;
   public float horizontalDragStart;
   public float verticalDragStart;

   public FastScroller(
      RecyclerView recyclerView,
      StateListDrawable verticalThumbDrawable,
      Drawable horizontalThumbDrawable,
      StateListDrawable verticalTrackDrawable,
      Drawable horizontalTrackDrawable,
      int defaultWidth,
      int defaultHeight,
      int visibleLength
   ) {
      // Animates from 0 to 1. show retargets it from its current value, and the listeners added
      // below receive its updates and lifecycle events.
      this.showHideAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      this.hideRunnable = new FastScrollerRunnable(this, 0);
      FastScrollerScrollListener scrollListener = new FastScrollerScrollListener(this);
      this.verticalThumbDrawable = verticalThumbDrawable;
      this.horizontalThumbDrawable = horizontalThumbDrawable;
      this.verticalTrackDrawable = verticalTrackDrawable;
      this.horizontalTrackDrawable = horizontalTrackDrawable;
      // Each size is the larger of defaultWidth and the drawable's intrinsic width. For example,
      // defaultWidth 8 and a 12-pixel drawable give 12, so a tiny drawable still gets at least
      // defaultWidth.
      this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
      this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
      this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
      this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
      this.margin = defaultHeight;
      this.scrollbarInset = visibleLength;
      // Both thumbs start fully opaque.
      this.verticalThumbDrawable.setAlpha(255);
      this.horizontalThumbDrawable.setAlpha(255);
      this.showHideAnimator.addListener(new FadeAnimatorListener(this));
      this.showHideAnimator.addUpdateListener(new AlphaAnimationListener(this));

      // Detach from the previous RecyclerView, if any, then attach to the given one.
      RecyclerView previous = this.recyclerView;
      // Inside the constructor the field is still null, so a null argument returns here and
      // nothing is attached.
      if (previous == recyclerView) {
         return;
      }

      if (previous != null) {
         ArrayList itemDecorations = previous.mItemDecorations;
         RecyclerView.LayoutManager layoutManager = previous.mLayout;
         if (layoutManager != null) {
            layoutManager.assertNotInLayoutOrScroll("Cannot remove item decoration during a scroll  or layout");
         }

         itemDecorations.remove(this);
         if (itemDecorations.isEmpty()) {
            previous.setWillNotDraw(previous.getOverScrollMode() == 2);
         }

         previous.markItemDecorInsetsDirty();
         previous.requestLayout();
         RecyclerView attached = this.recyclerView;
         attached.mOnItemTouchListeners.remove(this);
         if (attached.mInterceptingOnItemTouchListener == this) {
            attached.mInterceptingOnItemTouchListener = null;
         }

         ArrayList scrollListeners = this.recyclerView.mScrollListeners;
         if (scrollListeners != null) {
            scrollListeners.remove(scrollListener);
         }

         this.recyclerView.removeCallbacks(this.hideRunnable);
      }

      // Attaching follows RecyclerView.addItemDecoration. assertNotInLayoutOrScroll throws if the
      // view is in the middle of a layout or scroll, so the scroller must not be built during
      // those passes.
      this.recyclerView = recyclerView;
      ArrayList itemDecorations = recyclerView.mItemDecorations;
      RecyclerView.LayoutManager layoutManager = recyclerView.mLayout;
      if (layoutManager != null) {
         layoutManager.assertNotInLayoutOrScroll("Cannot add item decoration during a scroll  or layout");
      }

      // The first decoration turns drawing on, because RecyclerView skips onDraw while willNotDraw
      // is set and the bar would not appear.
      if (itemDecorations.isEmpty()) {
         recyclerView.setWillNotDraw(false);
      }

      itemDecorations.add(this);
      // Marking the insets dirty and requesting layout makes the view recompute decoration offsets
      // with the bar included.
      recyclerView.markItemDecorInsetsDirty();
      recyclerView.requestLayout();
      // As an item-touch listener, the scroller sees touches and can intercept them before the
      // list's children get them.
      this.recyclerView.mOnItemTouchListeners.add(this);
      RecyclerView attached = this.recyclerView;
      // The scroll listener list is created lazily, so it is built here if it does not exist yet.
      if (attached.mScrollListeners == null) {
         attached.mScrollListeners = new ArrayList<>();
      }

      attached.mScrollListeners.add(scrollListener);
   }

   /**
    * Starts a 500 ms fade-in only from phase 0, or from phase 3 after cancelling the running
    * animation; any other phase returns without change. The fade starts from the animator's
    * current value, so an animation cancelled at 0.4 runs from 0.4 to 1.0 instead of jumping back.
    */
   public final void show() {
      switch (this.animationPhase) {
         case 0:
            break;
         case 3:
            this.showHideAnimator.cancel();
            break;
         default:
            return;
      }

      this.animationPhase = 1;
      this.showHideAnimator.setFloatValues((Float)this.showHideAnimator.getAnimatedValue(), 1.0F);
      this.showHideAnimator.setDuration(500L);
      this.showHideAnimator.setStartDelay(0L);
      this.showHideAnimator.start();
   }

   /**
    * Every check compares against the old state, so state is assigned last. Entering 2 applies the
    * pressed look and cancels a pending hide. State 0 only redraws, and any other state shows the
    * bar.
    */
   public final void setState(int newState) {
      if (newState == 2 && this.state != 2) {
         this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
         this.recyclerView.removeCallbacks(this.hideRunnable);
      }

      if (newState == 0) {
         this.recyclerView.invalidate();
      } else {
         this.show();
      }

      // Leaving 2 schedules the hide after 1200 ms, and this takes precedence over the 1500 ms
      // used when entering 1. Going from 2 to 1 therefore hides after 1200 ms.
      if (this.state == 2 && newState != 2) {
         this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
         this.recyclerView.removeCallbacks(this.hideRunnable);
         this.recyclerView.postDelayed(this.hideRunnable, 1200L);
      } else if (newState == 1) {
         this.recyclerView.removeCallbacks(this.hideRunnable);
         this.recyclerView.postDelayed(this.hideRunnable, 1500L);
      }

      this.state = newState;
   }

   public final boolean isPointOnVerticalThumb(float x, float y) {
      int layoutDirection = ViewCompat.getLayoutDirection(this.recyclerView);
      // In right-to-left layouts the vertical thumb sits on the left edge.
      boolean onThumbColumn = layoutDirection == 1
         ? x <= this.verticalThumbWidth
         : x >= this.recyclerViewWidth - this.verticalThumbWidth;
      // The thumb spans verticalThumbCenterY plus or minus half its height, using integer halving.
      // With center 100 and height 41, y from 80 to 120 counts as a hit.
      return onThumbColumn && y >= (float)(this.verticalThumbCenterY - this.verticalThumbHeight / 2) && y <= (float)(this.verticalThumbCenterY + this.verticalThumbHeight / 2);
   }

   /**
    * Accepts points in a bottom band as tall as verticalTrackWidth that also lie within half of
    * horizontalThumbWidth on either side of horizontalThumbCenterX. With center 200 and width 60,
    * x from 170 to 230 counts as a hit.
    */
   public final boolean isPointOnHorizontalThumb(float x, float y) {
      return y >= this.recyclerViewHeight - this.verticalTrackWidth
         && x >= this.horizontalThumbCenterX - this.horizontalThumbWidth / 2
         && x <= this.horizontalThumbCenterX + this.horizontalThumbWidth / 2;
   }

   /**
    * Scales the finger travel (position minus start) by the scrollable length (computedHeight
    * minus thumbHeight) divided by the drag range. It returns that delta only if scrollViewHeight
    * plus the delta stays in [0, computedHeight - thumbHeight); otherwise it returns 0.
    */
   public static int getScrollOffset(float start, float position, int[] range, int computedHeight, int scrollViewHeight, int thumbHeight) {
      int availableRange = range[1] - range[0];
      // A zero-length range returns 0 instead of dividing by zero.
      if (availableRange == 0) {
         return 0;
      } else {
         // Float division, then truncation toward zero. Example: range [10, 510], start 100,
         // position 150, computedHeight 2100, thumbHeight 100 gives 50 / 500 * 2000 = 200. With
         // scrollViewHeight 300 the total is 500, which is in bounds, so 200 is returned. With
         // scrollViewHeight 1900 the total is 2100, which is past 2000, so 0 is returned.
         int dragDistance = (int)((position - start) / availableRange * (computedHeight - thumbHeight));
         int scrollDistance = scrollViewHeight + dragDistance;
         return scrollDistance < computedHeight - thumbHeight && scrollDistance >= 0 ? dragDistance : 0;
      }
   }
}
