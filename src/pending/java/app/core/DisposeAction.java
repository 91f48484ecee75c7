/*
 * Supplies the cleanup that a Compose disposable effect runs when it leaves composition, for
 * several kinds of target. The kind passed in at construction decides how dispose casts the
 * untyped target and how it releases it. A kind and target that do not match make dispose throw
 * ClassCastException.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

public final class DisposeAction implements DisposableEffectResult {
    /**
     * 0 dialog host, 1 popup layout, 2 session, 3 holder reset, 4 reference-counted holder, 5
     * player view model; any other value treats the target as a Registry.
     */
    public final int kind;
    public final Object target;

    public DisposeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                DialogWindowHost dialogHost = (DialogWindowHost) this.target;
                dialogHost.dismiss();
                // The dialog is dismissed first, and only then is its content composition
                // disposed.
                dialogHost.content.disposeComposition();
                return;
            }
            case 1: {
                PopupWindowLayout popupLayout = (PopupWindowLayout) this.target;
                // Disposes the popup's composition and clears its view-tree owner before the view
                // is removed from the window manager immediately, not on a later pass.
                popupLayout.disposeComposition();
                PlayerComposables.setViewTreeOwner(popupLayout, null);
                popupLayout.windowManager.removeViewImmediate(popupLayout);
                return;
            }
            case 2:
                ((ManagedSession) this.target).release();
                return;
            case 3:
                ((ActiveHolder) this.target).current = null;
                return;
            case 4: {
                RefCountedHolder refCountedHolder = (RefCountedHolder) this.target;
                // Reads the count once and then calls release that many times, so a count of 3
                // gives three releases and a count of 0 or less releases nothing.
                int intValue = refCountedHolder.refCount.getIntValue();
                for (int i = 0; i < intValue; i++) {
                    refCountedHolder.release();
                }
                return;
            }
            case 5:
                ((PlayerViewModel) this.target).releaseResources();
                return;
            default:
                ((Registry) this.target).clear();
                return;
        }
    }
}
