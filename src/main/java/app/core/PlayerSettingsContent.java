/*
 * Composable body of the player settings dialog, which shows one screen chosen by the DialogTab
 * held in selectedTab. invoke receives the dialog scope, the Composer and a changed-flags int. It
 * either skips or branches on the tab's ordinal to the main, audio, subtitle or speed screen in
 * PlayerSettingsDialogKt. Each screen gets remembered back or open callbacks built from
 * StateUpdater over selectedTab. The speed screen also reads playbackSpeed and gets a handler tied
 * to the ExoPlayer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

public final class PlayerSettingsContent extends LambdaBase implements ComposableFunction {
   public final ZeroArgFunction $onDismiss;
   public final List $videoTracks;
   public final MutableState $selectedTab;
   public final MutableState $playbackSpeed;
   public final ExoPlayer $exoPlayer;
   public final List $audioTracks;
   public final List $speedOptions;

   /**
    * Parameters arrive in a different order from the fields: list is the audio tracks, list2 the
    * video tracks and list3 the speed options. super(3) matches the three arguments invoke takes.
    */
   public PlayerSettingsContent(ZeroArgFunction zeroArgFunction, List list, ExoPlayer exoPlayer, List list2, List list3, MutableState<DialogTab> mutableState, MutableState<Float> mutableState2) {
      super(3);
      this.$onDismiss = zeroArgFunction;
      this.$audioTracks = list;
      this.$exoPlayer = exoPlayer;
      this.$videoTracks = list2;
      this.$speedOptions = list3;
      this.$selectedTab = mutableState;
      this.$playbackSpeed = mutableState2;
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      ComposeScope $this$PlayerDialog = (ComposeScope)object;
      Composer $composer = (Composer)object2;
      int changed = ((Number)object3).intValue();
      // The body is skipped only when the changed bits under mask 81 equal 16 and the composer
      // reports it may skip; otherwise the current tab is composed.
      if ((changed & 81) == 16 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Trace start here and trace end at the bottom are each guarded by isTraceInProgress.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1836654330, changed, -1, "com.torbevio.cbplayer.feature.player.PlayerSettingsDialog.<anonymous>.<anonymous> (PlayerSettingsDialog.kt:203)");
         }

         switch (((DialogTab) this.$selectedTab.getValue()).ordinal()) {
            case 0: {
               $composer.startReplaceableGroup(639754246);
               $composer.startReplaceableGroup(639755730);
               // rememberedValue returns Composer.Companion.getEmpty() the first time this slot is
               // composed; the callback is then built once and stored with updateRememberedValue,
               // so later recompositions reuse the same instance.
               Object audioValue = $composer.rememberedValue();
               if (audioValue == Composer.Companion.getEmpty()) {
                  audioValue = new StateUpdater(12, this.$selectedTab);
                  $composer.updateRememberedValue(audioValue);
               }

               ZeroArgFunction openAudio = (ZeroArgFunction)audioValue;
               // The result of switchGroup is handled like rememberedValue: Empty means build and
               // store a new callback.
               Object subtitlesValue = ComposerHelpers.switchGroup($composer, 639758293);
               if (subtitlesValue == Composer.Companion.getEmpty()) {
                  subtitlesValue = new StateUpdater(13, this.$selectedTab);
                  $composer.updateRememberedValue(subtitlesValue);
               }

               ZeroArgFunction openSubtitles = (ZeroArgFunction)subtitlesValue;
               Object speedValue = ComposerHelpers.switchGroup($composer, 639760850);
               if (speedValue == Composer.Companion.getEmpty()) {
                  speedValue = new StateUpdater(14, this.$selectedTab);
                  $composer.updateRememberedValue(speedValue);
               }

               ZeroArgFunction openSpeed = (ZeroArgFunction)speedValue;
               $composer.endReplaceableGroup();
               // The main screen gets the three tab-opening callbacks plus the captured onDismiss.
               PlayerSettingsDialogKt.mainSettingsScreen(openAudio, openSubtitles, openSpeed, this.$onDismiss, $composer, 438);
               $composer.endReplaceableGroup();
               break;
            }
            case 1: {
               $composer.startReplaceableGroup(639765545);
               $composer.startReplaceableGroup(639769681);
               Object value = $composer.rememberedValue();
               if (value == Composer.Companion.getEmpty()) {
                  value = new StateUpdater(15, this.$selectedTab);
                  $composer.updateRememberedValue(value);
               }

               ZeroArgFunction onBack = (ZeroArgFunction)value;
               $composer.endReplaceableGroup();
               PlayerSettingsDialogKt.audioSettingsScreen(this.$audioTracks, this.$exoPlayer, onBack, $composer, 456);
               $composer.endReplaceableGroup();
               break;
            }
            case 2: {
               $composer.startReplaceableGroup(639773074);
               $composer.startReplaceableGroup(639777489);
               Object value = $composer.rememberedValue();
               if (value == Composer.Companion.getEmpty()) {
                  value = new StateUpdater(16, this.$selectedTab);
                  $composer.updateRememberedValue(value);
               }

               ZeroArgFunction onBack = (ZeroArgFunction)value;
               $composer.endReplaceableGroup();
               // videoTracks, the constructor's list2, is what the subtitle screen receives.
               PlayerSettingsDialogKt.subtitleSettingsScreen(this.$videoTracks, this.$exoPlayer, onBack, $composer, 456);
               $composer.endReplaceableGroup();
               break;
            }
            case 3: {
               $composer.startReplaceableGroup(639781063);
               // The speed is read from playbackSpeed on every composition of this branch, and a
               // new PlaybackSpeedHandler over the player and that state is created each time;
               // only onBack is remembered.
               float speed = ((Number)this.$playbackSpeed.getValue()).floatValue();
               PlaybackSpeedHandler onSpeedSelected = new PlaybackSpeedHandler(this.$exoPlayer, this.$playbackSpeed, 1);
               $composer.startReplaceableGroup(639794065);
               Object value = $composer.rememberedValue();
               if (value == Composer.Companion.getEmpty()) {
                  value = new StateUpdater(17, this.$selectedTab);
                  $composer.updateRememberedValue(value);
               }

               ZeroArgFunction onBack = (ZeroArgFunction)value;
               $composer.endReplaceableGroup();
               PlayerSettingsDialogKt.speedSettingsScreen(this.$speedOptions, speed, onSpeedSelected, onBack, $composer, 3072);
               $composer.endReplaceableGroup();
               break;
            }
            // Any other ordinal opens and closes an empty group and draws nothing.
            default:
               $composer.startReplaceableGroup(-1641151240);
               $composer.endReplaceableGroup();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // UnitValue.INSTANCE is returned on both the skip path and the compose path.
      return UnitValue.INSTANCE;
   }
}
