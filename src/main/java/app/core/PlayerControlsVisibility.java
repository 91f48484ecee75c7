/*
 * Listens for the player view's controller showing or hiding and keeps three copies of the
 * visibility in sync: two BoolRef holders and a Compose MutableState. When the controls hide,
 * focus goes back to the player view; when they go from hidden to shown, the onShown callback runs
 * and focus moves to the play/pause button. Every callback, shown or hidden, ends by hiding the
 * system bars if the context is an Activity. Fields are typed Object and cast in
 * onVisibilityChanged, so each constructor must put values of the cast types into the matching
 * fields.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.R;

public final class PlayerControlsVisibility implements PlayerView.ControllerVisibilityListener {

    public final Object wasVisible;
    public final Object visible;
    public final Object onShown;
    public final Object context;
    public final Object visibleState;
    public final Object playerView;

    /**
     * Stores the arguments untyped; lazyStateHolder3 lands in playerView and registry in onShown,
     * so the casts in onVisibilityChanged decide what each argument must be.
     */
    public PlayerControlsVisibility(Object lazyStateHolder, Object lazyStateHolder2, Object registry, Object contextProvider, Object slotHolder, Object lazyStateHolder3) {
        this.wasVisible = lazyStateHolder;
        this.visible = lazyStateHolder2;
        this.onShown = registry;
        this.context = contextProvider;
        this.visibleState = slotHolder;
        this.playerView = lazyStateHolder3;
    }

    @Override
    public final void onVisibilityChanged(int i) {
        BoolRef boolRef = (BoolRef) this.wasVisible;
        BoolRef boolRef2 = (BoolRef) this.visible;
        PlayerView playerView = (PlayerView) this.playerView;
        LambdaBase lambdaBase = (LambdaBase) this.onShown;
        Context context = (Context) this.context;
        MutableState mutableState = (MutableState) this.visibleState;
        // 0 is View.VISIBLE; any other value, such as GONE, counts as hidden.
        boolean isVisible = i == 0;
        // Computed before wasVisible is overwritten below; reading it afterwards would always give
        // false, so the show-only work would never run.
        boolean becameVisible = isVisible && !boolRef.value;
        mutableState.setValue(Boolean.valueOf(isVisible));
        boolRef.value = isVisible;
        boolRef2.value = isVisible;
        if (!isVisible) {
            // On API 36 and up the focus request is posted to the next animation frame instead of
            // being made at once.
            if (Build.VERSION.SDK_INT >= 36) {
                playerView.postOnAnimation(new PlayerFocusRunnable(playerView, 2));
            } else {
                playerView.requestFocus();
            }
        }
        if (becameVisible) {
            ((ZeroArgFunction) lambdaBase).invoke();
            View playPause = playerView.findViewById(R.id.exo_play_pause);
            if (playPause != null) {
                // Making the button focusable in touch mode lets requestFocusFromTouch take focus
                // even while the device is in touch mode.
                playPause.setFocusable(true);
                playPause.setFocusableInTouchMode(true);
                if (Build.VERSION.SDK_INT >= 36) {
                    playPause.postOnAnimation(new ViewFocusRunnable(playPause, 2));
                } else {
                    playPause.requestFocusFromTouch();
                    // jumpToCurrentState skips the background's state transition so the focused
                    // look appears at once; refresh and invalidate then redraw it.
                    Drawable background = playPause.getBackground();
                    if (background != null) {
                        background.jumpToCurrentState();
                    }
                    playPause.refreshDrawableState();
                    playPause.invalidate();
                }
            }
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            Window window = activity.getWindow();
            new WindowInsetsControllerCompat(window, window.getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    public PlayerControlsVisibility(BoolRef boolRef, BoolRef boolRef2, PlayerView playerView, ZeroArgFunction zeroArgFunction, Context context, MutableState mutableState) {
        this.wasVisible = boolRef;
        this.visible = boolRef2;
        this.playerView = playerView;
        this.onShown = (LambdaBase) zeroArgFunction;
        this.context = context;
        this.visibleState = mutableState;
    }
}
