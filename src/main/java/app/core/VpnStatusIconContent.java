/*
 * Composable body for a VPN status slot. When showProgress is set, it draws a 22-sized indicator
 * through BorderDrawer in the surface color; otherwise it draws a 26-sized VPN icon tinted with
 * tint, whose description depends on connected. The captured values are final, so other values
 * need a new instance.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.cbplayer.wrplay.R;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class VpnStatusIconContent extends LambdaBase implements Function2 {
   public final boolean showProgress;
   public final boolean connected;
   public final long tint;

   public VpnStatusIconContent(long tint, boolean showProgress, boolean connected) {
      super(2);
      this.showProgress = showProgress;
      this.connected = connected;
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      int changed = ((Number)second).intValue();
      // A masked change value of 2, while the composer reports skipping, lets the whole body be
      // skipped and keeps the previous output.
      if ((changed & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Trace start and the end call below are both gated on tracing, so they stay paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1667789060, changed, -1, "com.torbevio.cbplayer.feature.login.LoginForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:819)");
         }

         boolean showProgress = this.showProgress;
         Modifier.Companion modifier = Modifier.Companion;
         if (showProgress) {
            // Each branch opens its own replaceable group under a distinct key and closes it
            // before leaving, so the two layouts stay apart across recompositions.
            composer.startReplaceableGroup(-309350446);
            BorderDrawer.draw(ComposeCalls.size(modifier, 22), ColorPalette.surface, 2, 0L, 0, composer, 438, 24);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-309060968);
            ImageVector icon = PlayerComposables.vpnIcon();
            int groupKey;
            int descriptionRes;
            // The group key and the string resource are chosen together, so each description
            // lookup gets its own group.
            if (this.connected) {
               groupKey = -1395437792;
               descriptionRes = R.string.cd_vpn_connected;
            } else {
               groupKey = -1395436290;
               descriptionRes = R.string.cd_vpn_connect;
            }

            IconButtons.Icon(icon, ComposeHelpers.resolveStringResource(composer, groupKey, descriptionRes, composer), ComposeCalls.size(modifier, 26), this.tint, composer, 384, 0);
            composer.endReplaceableGroup();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return UnitValue.INSTANCE;
   }
}
