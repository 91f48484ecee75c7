/*
 * Animator listener for one side of an item change animation: kind 0 tracks the old holder, every
 * other kind the new one. When the animation ends it detaches itself, puts the view back to alpha
 * 1 and zero translation, reports the change finished for its holder, drops that holder from
 * changeAnimations and then calls dispatchFinishedWhenDone. Starting does nothing observable.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ItemChangeAnimator itemAnimator;
    public final ItemChangeInfo info;
    /**
     * View whose alpha and translation are reset at the end, whatever values the animation left.
     */
    public final View itemView;
    public final ViewPropertyAnimator viewAnimator;

    public RecyclerViewAnimationListener(ItemChangeAnimator itemChangeAnimator, ItemChangeInfo itemChangeInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int i) {
        this.kind = i;
        this.itemAnimator = itemChangeAnimator;
        this.info = itemChangeInfo;
        this.viewAnimator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                // The listener is cleared first so later animations run on this
                // ViewPropertyAnimator do not call it again.
                this.viewAnimator.setListener(null);
                View view = this.itemView;
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ItemChangeInfo changeInfo = this.info;
                RecyclerView.ViewHolder holder = changeInfo.oldHolder;
                ItemChangeAnimator changeAnimator = this.itemAnimator;
                changeAnimator.dispatchChangeFinished(holder);
                // Removing the holder before dispatchFinishedWhenDone means that call no longer
                // sees it among the change animations.
                changeAnimator.changeAnimations.remove(changeInfo.oldHolder);
                changeAnimator.dispatchFinishedWhenDone();
                return;
            }
            default: {
                this.viewAnimator.setListener(null);
                View view2 = this.itemView;
                view2.setAlpha(1.0f);
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                ItemChangeInfo changeInfo2 = this.info;
                // Same steps as the old-holder branch, applied to newHolder.
                RecyclerView.ViewHolder holder2 = changeInfo2.newHolder;
                ItemChangeAnimator changeAnimator2 = this.itemAnimator;
                changeAnimator2.dispatchChangeFinished(holder2);
                changeAnimator2.changeAnimations.remove(changeInfo2.newHolder);
                changeAnimator2.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0: {
                RecyclerView.ViewHolder holder = this.info.oldHolder;
                this.itemAnimator.getClass();
                return;
            }
            default: {
                RecyclerView.ViewHolder holder2 = this.info.newHolder;
                this.itemAnimator.getClass();
                return;
            }
        }
    }
}
