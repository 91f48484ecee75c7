/*
 * Wires the player's on-screen controls when run. It shows and enables the previous and next
 * episode buttons for TV content, or hides them otherwise, then attaches click, touch and key
 * listeners built from the stored actions, callback and state. Each control is looked up by id in
 * the PlayerView, and any id that is not found is skipped. Controls are made focusable before
 * their key listeners are attached. Focus goes to play/pause last, so remote navigation starts
 * there.
 */
package app.core;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.media3.ui.PlayerView;

import com.cbplayer.wrplay.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PlayerControlsSetup implements Runnable {
   public final TrendingContent controller;
   public final PlayerView playerView;
   public final ZeroArgFunction nextAction;
   public final LambdaBase callback;
   public final ZeroArgFunction prevAction;
   public final MutableState settingsState;
   public final MutableState focusState;

   public PlayerControlsSetup(TrendingContent controller, PlayerView playerView, ZeroArgFunction nextAction, ZeroArgFunction callback, ZeroArgFunction prevAction, MutableState settingsState, MutableState focusState) {
      this.controller = controller;
      this.playerView = playerView;
      this.nextAction = nextAction;
      this.callback = (LambdaBase)callback;
      this.prevAction = prevAction;
      this.settingsState = settingsState;
      this.focusState = focusState;
   }

   @Override
   public final void run() {
      Integer nextEpisodeId = R.id.exo_next_episode;
      Integer prevEpisodeId = R.id.exo_prev_episode;
      TrendingContent controller = this.controller;
      // Episode navigation is only offered for TV content
      boolean isTv = Checks.areEqual(controller.getMediaType(), "tv") || controller.getXtreamContent() instanceof XtreamEpisode;
      PlayerView playerView = this.playerView;
      View prevButton = playerView.findViewById(R.id.exo_prev_episode);
      View nextButton = playerView.findViewById(R.id.exo_next_episode);
      // Either a "tv" media type or an XtreamEpisode as the Xtream content counts as TV. Each
      // button step is null-guarded because findViewById returns null when the id is absent from
      // the layout.
      if (isTv) {
         if (prevButton != null) {
            prevButton.setVisibility(View.VISIBLE);
         }
         if (nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
         }
         if (prevButton != null) {
            prevButton.setEnabled(true);
         }
         if (nextButton != null) {
            nextButton.setEnabled(true);
         }
      } else {
         // Non-TV content hides the buttons with GONE so they take no layout space; they are not
         // disabled, and their click listeners below are still attached.
         if (prevButton != null) {
            prevButton.setVisibility(View.GONE);
         }
         if (nextButton != null) {
            nextButton.setVisibility(View.GONE);
         }
         controller.getMediaType();
      }
      LambdaBase callback = this.callback;
      if (nextButton != null) {
         // Next and previous share one click listener class, told apart by the trailing 1 or 0
         // argument; both also get the shared callback.
         nextButton.setOnClickListener(new ControllerClickListener(nextAction, playerView, (ZeroArgFunction)callback, 1));
      }
      if (prevButton != null) {
         prevButton.setOnClickListener(new ControllerClickListener(prevAction, playerView, (ZeroArgFunction)callback, 0));
      }
      View settingsButton = playerView.findViewById(androidx.media3.ui.R.id.exo_settings);
      if (settingsButton != null) {
         // The settings button gets a listener built over settingsState rather than over an
         // action.
         settingsButton.setOnClickListener(new ControllerClickListener(settingsState, playerView, (ZeroArgFunction)callback));
      }
      // This list has seven ids, including the progress bar, and is walked twice: once for
      // focusability and once for key listeners.
      Iterable focusableIds = CollectionsKt.listOf(new Integer[]{androidx.media3.ui.R.id.exo_play_pause, prevEpisodeId, nextEpisodeId,
            androidx.media3.ui.R.id.exo_rew, androidx.media3.ui.R.id.exo_ffwd, androidx.media3.ui.R.id.exo_settings,
            androidx.media3.ui.R.id.exo_progress});
      // Order in which the controls are traversed by key navigation
      List navigationOrder = CollectionsKt.listOf(new Integer[]{prevEpisodeId, androidx.media3.ui.R.id.exo_rew,
            androidx.media3.ui.R.id.exo_play_pause, androidx.media3.ui.R.id.exo_ffwd, nextEpisodeId,
            androidx.media3.ui.R.id.exo_settings});
      // Setting focusable in touch mode as well lets these controls hold focus while the device is
      // in touch mode.
      for (Number id : (Iterable<Number>)focusableIds) {
         View control = playerView.findViewById(id.intValue());
         if (control != null) {
            control.setFocusable(true);
            control.setFocusableInTouchMode(true);
         }
      }
      // Touch listeners go on six controls, the focus list minus the progress bar.
      Iterator touchIds = CollectionsKt.listOf(new Integer[]{androidx.media3.ui.R.id.exo_play_pause, prevEpisodeId, nextEpisodeId,
            androidx.media3.ui.R.id.exo_rew, androidx.media3.ui.R.id.exo_ffwd, androidx.media3.ui.R.id.exo_settings})
            .iterator();
      while (touchIds.hasNext()) {
         View control = playerView.findViewById(((Number)touchIds.next()).intValue());
         if (control != null) {
            control.setOnTouchListener(new TouchListener(playerView, (ZeroArgFunction)callback));
         }
      }
      for (Number id : (Iterable<Number>)focusableIds) {
         View control = playerView.findViewById(id.intValue());
         if (control != null) {
            // Each control gets its own key listener, but all of them share the same focusState
            // and the same navigationOrder list, which omits the progress bar.
            control.setOnKeyListener(new KeyDispatchListener(playerView, (ZeroArgFunction)callback, focusState, navigationOrder));
         }
      }
      // The focus request comes after focusability has been set, so play/pause can accept it.
      View playPauseButton = playerView.findViewById(androidx.media3.ui.R.id.exo_play_pause);
      if (playPauseButton != null) {
         playPauseButton.requestFocus();
      }
   }
}
