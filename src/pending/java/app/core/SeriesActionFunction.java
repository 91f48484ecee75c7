/*
 * Single-argument function class that holds many unrelated small callbacks and picks the body to
 * run from the variant given at construction. The 30 shared static instances cover variants 0 to
 * 29; invoke casts its argument to the type the variant expects, computes a result and returns it,
 * with the side-effecting variants returning Unit. The bodies cover favorite and playback-entry
 * filters, map-entry formatting, context unwrapping, navigation-graph walks, transition specs, and
 * layer, layout and remeasure requests on Compose nodes.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

import com.torbevio.cbplayer.core.cache.PlaybackEntry;
import com.torbevio.cbplayer.core.favorites.FavoriteItem;
import com.torbevio.cbplayer.core.favorites.FavoriteType;

import java.util.Map;
import kotlin.Unit;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.node.LayoutNodeLayoutDelegate;

public final class SeriesActionFunction extends LambdaBase implements Function1 {
   /**
    * Every instance has arity 1; ACTION_29 has no case of its own and runs the default branch.
    */
   public static final SeriesActionFunction ACTION_0 = new SeriesActionFunction(1, 0);
   public static final SeriesActionFunction ACTION_1 = new SeriesActionFunction(1, 1);
   public static final SeriesActionFunction ACTION_10 = new SeriesActionFunction(1, 10);
   public static final SeriesActionFunction ACTION_11 = new SeriesActionFunction(1, 11);
   public static final SeriesActionFunction ACTION_12 = new SeriesActionFunction(1, 12);
   public static final SeriesActionFunction ACTION_13 = new SeriesActionFunction(1, 13);
   public static final SeriesActionFunction ACTION_14 = new SeriesActionFunction(1, 14);
   public static final SeriesActionFunction ACTION_15 = new SeriesActionFunction(1, 15);
   public static final SeriesActionFunction ACTION_16 = new SeriesActionFunction(1, 16);
   public static final SeriesActionFunction ACTION_17 = new SeriesActionFunction(1, 17);
   public static final SeriesActionFunction ACTION_18 = new SeriesActionFunction(1, 18);
   public static final SeriesActionFunction ACTION_19 = new SeriesActionFunction(1, 19);
   public static final SeriesActionFunction ACTION_2 = new SeriesActionFunction(1, 2);
   public static final SeriesActionFunction ACTION_20 = new SeriesActionFunction(1, 20);
   public static final SeriesActionFunction ACTION_21 = new SeriesActionFunction(1, 21);
   public static final SeriesActionFunction ACTION_22 = new SeriesActionFunction(1, 22);
   public static final SeriesActionFunction ACTION_23 = new SeriesActionFunction(1, 23);
   public static final SeriesActionFunction ACTION_24 = new SeriesActionFunction(1, 24);
   public static final SeriesActionFunction ACTION_25 = new SeriesActionFunction(1, 25);
   public static final SeriesActionFunction ACTION_26 = new SeriesActionFunction(1, 26);
   public static final SeriesActionFunction ACTION_27 = new SeriesActionFunction(1, 27);
   public static final SeriesActionFunction ACTION_28 = new SeriesActionFunction(1, 28);
   public static final SeriesActionFunction ACTION_29 = new SeriesActionFunction(1, 29);
   public static final SeriesActionFunction ACTION_3 = new SeriesActionFunction(1, 3);
   public static final SeriesActionFunction ACTION_4 = new SeriesActionFunction(1, 4);
   public static final SeriesActionFunction ACTION_5 = new SeriesActionFunction(1, 5);
   public static final SeriesActionFunction ACTION_6 = new SeriesActionFunction(1, 6);
   public static final SeriesActionFunction ACTION_7 = new SeriesActionFunction(1, 7);
   public static final SeriesActionFunction ACTION_8 = new SeriesActionFunction(1, 8);
   public static final SeriesActionFunction ACTION_9 = new SeriesActionFunction(1, 9);
   // Selects which of the shared lambda bodies this instance runs
   public final int variant;

   public SeriesActionFunction(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object arg) {
      // An argument of the wrong type fails with ClassCastException, even in branches such as 0,
      // 14 or 20 that discard the argument after the cast.
      switch(this.variant) {
      case 0:
         // Variants 0 to 2 are identical: they ignore the input and return a new PackedLong built
         // from PackedDefaults.DEFAULT.
         arg = (PackedDefaults)arg;
         arg = new PackedLong(ComposeHelpers3.pack(PackedDefaults.DEFAULT));
         break;
      case 1:
         arg = (PackedDefaults)arg;
         arg = new PackedLong(ComposeHelpers3.pack(PackedDefaults.DEFAULT));
         break;
      case 2:
         arg = (PackedDefaults)arg;
         arg = new PackedLong(ComposeHelpers3.pack(PackedDefaults.DEFAULT));
         break;
      case 3:
         // True only for favorites whose type is MOVIE.
         arg = ((FavoriteItem)arg).getType() == FavoriteType.MOVIE;
         break;
      case 4: {
         PlaybackEntry entry = (PlaybackEntry)arg;
         // An entry passes only when its media type is movie and both position and duration are
         // above 0, so an entry at position 0 returns false; variant 6 repeats this test.
         arg = ObjectsUtil.areEqual(entry.getMediaType(), "movie") && entry.getPositionMs() > 0L && entry.getDurationMs() > 0L;
         break;
      }
      case 5:
         arg = ((PlaybackEntry)arg).getContentId();
         break;
      case 6: {
         PlaybackEntry entry = (PlaybackEntry)arg;
         arg = ObjectsUtil.areEqual(entry.getMediaType(), "movie") && entry.getPositionMs() > 0L && entry.getDurationMs() > 0L;
         break;
      }
      case 7: {
         Map.Entry entry = (Map.Entry)arg;
         // Formats an entry as an indented line: a NamedKey named size with value 10 becomes two
         // spaces followed by size = 10.
         arg = "  " + ((NamedKey)entry.getKey()).name + " = " + entry.getValue();
         break;
      }
      case 8: {
         Context context = (Context)arg;
         // Unwraps one ContextWrapper level and returns null for a context that is not a wrapper,
         // so applying it repeatedly walks a wrapper chain until it ends.
         if(context instanceof ContextWrapper) {
            arg = ((ContextWrapper)context).getBaseContext();
         } else {
            arg = null;
         }
         break;
      }
      case 9: {
         DestinationNode node = (DestinationNode)arg;
         DestinationGraph parent = node.parent;
         // Returns the parent graph only when this node is that graph's start destination,
         // otherwise null; variant 10 is the same, and applied repeatedly it climbs while each
         // graph starts with the previous node.
         if(parent != null && parent.startId == node.id) {
            arg = parent;
         } else {
            arg = null;
         }
         break;
      }
      case 10: {
         DestinationNode node = (DestinationNode)arg;
         DestinationGraph parent = node.parent;
         if(parent != null && parent.startId == node.id) {
            arg = parent;
         } else {
            arg = null;
         }
         break;
      }
      case 11:
         // The parent, which may be null.
         arg = ((DestinationNode)arg).parent;
         break;
      case 12:
         arg = (DestinationNode)arg;
         // For a graph, looks up its start node with findNode(startId, true); any other node gives
         // null.
         if(arg instanceof DestinationGraph) {
            DestinationGraph graph = (DestinationGraph)arg;
            arg = graph.findNode(graph.startId, true);
         } else {
            arg = null;
         }
         break;
      case 13:
         arg = ((NavBackStackEntry)arg).getDestination();
         break;
      case 14:
         arg = (AnimatedContentTransitionScope)arg;
         // Variants 14 and 15 wrap the same SeriesLoader.timedSpec(700, 6, null) result and differ
         // only in which ChannelDefaults factory they use.
         arg = ChannelDefaults.createWithDefaults(SeriesLoader.timedSpec(700, 6, null), 2);
         break;
      case 15:
         arg = (AnimatedContentTransitionScope)arg;
         arg = ChannelDefaults.createStore(SeriesLoader.timedSpec(700, 6, null), 2);
         break;
      case 16: {
         CoordinatorLayer layer = ((NodeCoordinator)arg).layer;
         // Only an existing layer is invalidated; a coordinator without one is left untouched.
         if(layer != null) {
            layer.invalidate();
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 17: {
         NodeCoordinator coordinator = (NodeCoordinator)arg;
         // Runs only while the owner scope is valid. Without a viewport it just updates the layer;
         // otherwise it copies the five viewport fields into SHARED_VIEWPORT, updates the layer,
         // and compares the copy with the viewport to see whether updateLayer changed it in place.
         if(coordinator.isValidOwnerScope()) {
            ViewportConfig current = coordinator.viewport;
            if(current == null) {
               coordinator.updateLayer(true);
            } else {
               // SHARED_VIEWPORT is static and overwritten on each call, so it only ever holds the
               // latest snapshot.
               ViewportConfig previous = NodeCoordinator.SHARED_VIEWPORT;
               previous.scaleX = current.scaleX;
               previous.scaleY = current.scaleY;
               previous.value = current.value;
               previous.strokeWidth = current.strokeWidth;
               previous.startTime = current.startTime;
               coordinator.updateLayer(true);
               // On any change, children that read coordinates while placing are notified and the
               // owner is asked for an onPositioned callback for this node.
               if(previous.scaleX != current.scaleX || previous.scaleY != current.scaleY || previous.value != current.value || previous.strokeWidth != current.strokeWidth || previous.startTime != current.startTime) {
                  androidx.compose.ui.node.LayoutNode node = coordinator.getLayoutNode();
                  LayoutNodeLayoutDelegate layoutState = node.getLayoutDelegate$ui_release();
                  // Skipped when no child reads coordinates during placement; H(false) is called
                  // only if coordinates were read during modifier placement or placement.
                  if(layoutState.getChildrenAccessingCoordinatesDuringPlacement() > 0) {
                     if(layoutState.getCoordinatesAccessedDuringModifierPlacement() || layoutState.getCoordinatesAccessedDuringPlacement()) {
                        node.H(false);
                     }

                     layoutState.getMeasurePassDelegate$ui_release().notifyChildrenUsingCoordinatesWhilePlacing();
                  }

                  androidx.compose.ui.node.Owner owner = node.getOwner$ui_release();
                  if(owner != null) {
                     owner.requestOnPositionedCallback(node);
                  }
               }
            }
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 18: {
         OwnerScopeValidator validator = (OwnerScopeValidator)arg;
         if(validator.isValidOwnerScope()) {
            // The owner is refreshed only while the validator's scope is still valid.
            validator.owner.refresh();
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 19:
         // True only for the category whose name equals FAVORITOS.
         arg = ObjectsUtil.areEqual(((TvDto)arg).getName(), "FAVORITOS");
         break;
      case 20:
         arg = (EmptyMarker5)arg;
         arg = Unit.INSTANCE;
         break;
      case 21:
         // Negated, so it returns true once the scope is no longer valid.
         arg = !((OwnerScope)arg).isValidOwnerScope();
         break;
      case 22: {
         androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode)arg;
         // Variants 22 and 23 are identical, as are 24 and 25; each acts only when v() returns
         // true.
         if(node.v()) {
            node.H(false);
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 23: {
         androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode)arg;
         if(node.v()) {
            node.H(false);
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 24: {
         androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode)arg;
         if(node.v()) {
            node.F(false);
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 25: {
         androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode)arg;
         if(node.v()) {
            node.F(false);
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 26: {
         androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode)arg;
         if(node.isValidOwnerScope()) {
            // Remeasure in 26 and relayout in 27 are requested only while the node's owner scope
            // is valid.
            node.requestRemeasure$ui_release(false, true, true);
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 27: {
         androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode)arg;
         if(node.isValidOwnerScope()) {
            node.requestRelayout$ui_release(false);
         }

         arg = Unit.INSTANCE;
         break;
      }
      case 28: {
         androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode)arg;
         if(node.v()) {
            node.t();
         }

         arg = Unit.INSTANCE;
         break;
      }
      default:
         // Reached by variant 29 and any unlisted variant; the cast checks the argument type
         // before returning Unit.
         arg = (FallbackInput)arg;
         arg = Unit.INSTANCE;
      }

      // Every branch reassigns arg, so the value returned is that branch's result, not the input.
      return arg;
   }
}
