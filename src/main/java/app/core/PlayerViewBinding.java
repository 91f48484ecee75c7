/*
 * One lambda class serves three PlayerView callbacks, chosen by the arity field: 0 builds a new
 * view from a Context, 1 rebinds an existing view, and any other value seeks the player.
 */
package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public final class PlayerViewBinding extends LambdaBase implements UnaryFunction {
   public final int arity;
   public final ExoPlayer player;

   public PlayerViewBinding(ExoPlayer player, int arity) {
      super(1);
      this.arity = arity;
      this.player = player;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch(this.arity) {
         case 0:
            Context context = (Context)arg;
            PlayerView view = new PlayerView(context);
            view.setPlayer(this.player);
            view.setUseController(false);
            // 0 is PlayerView.SHOW_BUFFERING_NEVER, so no buffering indicator is drawn.
            view.setShowBuffering(0);
            result = view;
            break;
         case 1:
            PlayerView existingView = (PlayerView)arg;
            // setPlayer runs only when the view holds a different player, which avoids a needless
            // rebind.
            if (!ObjectsUtil.areEqual(existingView.getPlayer(), this.player)) {
               existingView.setPlayer(this.player);
            }

            result = UnitResult.INSTANCE;
            break;
         default:
            // The argument is read as a position in milliseconds, so 90000 seeks to 1:30.
            long position = ((Number)arg).longValue();
            this.player.seekTo(position);
            result = UnitResult.INSTANCE;
      }

      return result;
   }
}
