/*
 * Thirty shared two-argument function objects, each fixed to one `kind` from 0 to 29 that picks a
 * branch of `invoke`. Kinds 0 to 15 are composable bodies taking a `Composer` and a changed-flags
 * number: each either skips or draws an icon button, a text field or nothing, wrapped in optional
 * trace events. Kinds 16 to 19 act on a `LayoutNode`: do nothing, pass it a measure policy or
 * modifier, or apply a composition local map and notify nodes in its chain. Kinds 20 to 22 combine
 * coroutine contexts or pass a boolean through, kind 23 builds a string key for a list item, and
 * kinds 24 and up call `min`, `max` or `position` on a `SizeSource`. Callers must pass arguments
 * of the types the chosen kind casts to, or the cast throws `ClassCastException`.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.cbplayer.wrplay.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.DelegatingNode;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.ui.node.NodeChain;

/**
 * Shared two-argument lambdas; {@code kind} selects which body runs.
 */
public final class ComposeSingletonLambda extends FunctionLambda implements Function2 {
   /**
    * Every instance is built with arity 2 and its own kind. `kind` is final, so one instance can
    * be reused by any number of callers.
    */
   public static final ComposeSingletonLambda SearchButtonLambda = new ComposeSingletonLambda(2, 0);
   public static final ComposeSingletonLambda UpdateDialogTitleLambda = new ComposeSingletonLambda(2, 1);
   public static final ComposeSingletonLambda SettingsTitleLambda = new ComposeSingletonLambda(2, 2);
   public static final ComposeSingletonLambda SettingsBackButtonLambda = new ComposeSingletonLambda(2, 3);
   public static final ComposeSingletonLambda PinNewLabelLambda = new ComposeSingletonLambda(2, 4);
   public static final ComposeSingletonLambda PinLabelLambda = new ComposeSingletonLambda(2, 5);
   public static final ComposeSingletonLambda SettingsEmptyLambda = new ComposeSingletonLambda(2, 6);
   public static final ComposeSingletonLambda PlayerBackButtonLambda = new ComposeSingletonLambda(2, 7);
   public static final ComposeSingletonLambda SportsBackButtonLambda = new ComposeSingletonLambda(2, 8);
   public static final ComposeSingletonLambda SubcomposeLayoutEmptyLambda = new ComposeSingletonLambda(2, 9);
   public static final ComposeSingletonLambda UniLayoutEmptyLambda = new ComposeSingletonLambda(2, 10);
   public static final ComposeSingletonLambda UniLayoutEmptyTwoLambda = new ComposeSingletonLambda(2, 11);
   public static final ComposeSingletonLambda UpdateTitleLambda = new ComposeSingletonLambda(2, 12);
   public static final ComposeSingletonLambda UpdateBackButtonLambda = new ComposeSingletonLambda(2, 13);
   public static final ComposeSingletonLambda WebViewBackButtonLambda = new ComposeSingletonLambda(2, 14);
   public static final ComposeSingletonLambda WebViewReloadButtonLambda = new ComposeSingletonLambda(2, 15);
   public static final ComposeSingletonLambda NodeNoOpLambda = new ComposeSingletonLambda(2, 16);
   public static final ComposeSingletonLambda NodeSetModifierLambda = new ComposeSingletonLambda(2, 17);
   public static final ComposeSingletonLambda NodeSetSemanticsLambda = new ComposeSingletonLambda(2, 18);
   public static final ComposeSingletonLambda NodeSetLocalsLambda = new ComposeSingletonLambda(2, 19);
   public static final ComposeSingletonLambda MapKeyLambda = new ComposeSingletonLambda(2, 20);
   public static final ComposeSingletonLambda ContextPlusLambda = new ComposeSingletonLambda(2, 21);
   public static final ComposeSingletonLambda BooleanPassLambda = new ComposeSingletonLambda(2, 22);
   public static final ComposeSingletonLambda TextLabelLambda = new ComposeSingletonLambda(2, 23);
   public static final ComposeSingletonLambda SizeMinLambda = new ComposeSingletonLambda(2, 24);
   public static final ComposeSingletonLambda SizeMaxLambda = new ComposeSingletonLambda(2, 25);
   public static final ComposeSingletonLambda SizeMaxAltLambda = new ComposeSingletonLambda(2, 26);
   public static final ComposeSingletonLambda SizeMinAltLambda = new ComposeSingletonLambda(2, 27);
   public static final ComposeSingletonLambda SizePositionLambda = new ComposeSingletonLambda(2, 28);
   public static final ComposeSingletonLambda SizeDefaultLambda = new ComposeSingletonLambda(2, 29);
   /**
    * Branch selector read by `invoke` on every call. It is set once in the constructor and never
    * changed.
    */
   public final int kind;

   /**
    * `arity` goes to the superclass as given, and every shared instance passes 2. `kind` is not
    * range-checked here: any value without a matching case runs the default branch.
    */
   public ComposeSingletonLambda(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   /**
    * Returns `Unit` for the composable and layout-node kinds. Returns a `CoroutineContext` for
    * kinds 20 and 21, the first argument for kind 22, a `String` for kind 23, and whatever
    * `SizeSource` returns for the rest.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      // Kinds 26 and 27 repeat kinds 25 and 24. Kind 29, and any unknown kind, falls to the
      // default branch.
      switch(this.kind) {
      case 0: {
         // In kinds 0 to 15 the first argument is the composer and the second is a boxed int of
         // change flags, so a non-`Number` second argument throws.
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         // In Compose's change-flag scheme, masking with 11 and getting 2 means the caller reports
         // no change. If the composer is also skipping, the group is skipped and its earlier
         // output stays in place.
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The trace start is paired with the `traceEventEnd` below. Both run only while
            // tracing is on, so the usual path pays just the two checks.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(870718975, changed, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons$SeriesScreenKt.lambda-9.<anonymous> (SeriesScreen.kt:986)");
            }

            // Search icon button with a localized label. Its tint is the primary palette color at
            // 70% alpha, unlike the plain primary tint the other icon buttons use.
            IconButtons.iconButton(SemanticsUtils.getSearchIcon(), StringResources.stringResource(composer, R.string.common_search), null, ColorPalette.withAlpha(ColorPalette.PRIMARY, 0.7F), composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         // `Unit` is returned on both the skipped and the drawn path, so callers never see a
         // difference.
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1021249131, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:138)");
            }

            // Shows only the localized update-dialog title. Every other styling argument is zero,
            // null or false, and the last three ints are passed through as given.
            TextFields.textField(StringResources.stringResource(composer, R.string.update_available_dialog_title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1401621442, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:614)");
            }

            // Same call shape as kind 1, but with the primary color and `TextStyles.BODY` filled
            // in, together with different trailing int arguments.
            TextFields.textField(StringResources.stringResource(composer, R.string.settings_title), null, ColorPalette.PRIMARY, 0L, TextStyles.BODY, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-896558657, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$SettingsScreenKt.lambda-4.<anonymous> (SettingsScreen.kt:633)");
            }

            // Back icon button with the primary tint. Kinds 7, 8, 13 and 14 make this identical
            // call, so a change here must be repeated there to keep them matching.
            IconButtons.iconButton(TraceReporter.getBackIcon(), StringResources.stringResource(composer, R.string.common_back), null, ColorPalette.PRIMARY, composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1208786233, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$SettingsScreenKt.lambda-7.<anonymous> (SettingsScreen.kt:1644)");
            }

            // Text field for the new-PIN label, with the same default arguments as kind 1.
            TextFields.textField(StringResources.stringResource(composer, R.string.settings_pin_new_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(206579949, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$SettingsScreenKt.lambda-8.<anonymous> (SettingsScreen.kt:1704)");
            }

            // Text field for the PIN label, with the same default arguments as kind 1.
            TextFields.textField(StringResources.stringResource(composer, R.string.settings_pin_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 6: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(725126623, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$SettingsScreenKt.lambda-9.<anonymous> (SettingsScreen.kt:2292)");
            }

            // Nothing is emitted between trace start and end, so this kind is an empty composable
            // body.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(706884234, changed, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$SkeletonLoadingScreenKt.lambda-1.<anonymous> (SkeletonLoadingScreen.kt:112)");
            }

            // Same back button as kind 3.
            IconButtons.iconButton(TraceReporter.getBackIcon(), StringResources.stringResource(composer, R.string.common_back), null, ColorPalette.PRIMARY, composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 8: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1427170027, changed, -1, "com.torbevio.cbplayer.feature.sports.ComposableSingletons$SportsScreenKt.lambda-1.<anonymous> (SportsScreen.kt:191)");
            }

            // Same back button as kind 3.
            IconButtons.iconButton(TraceReporter.getBackIcon(), StringResources.stringResource(composer, R.string.common_back), null, ColorPalette.PRIMARY, composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 9: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1741544742, changed, -1, "androidx.compose.ui.layout.ComposableSingletons$SubcomposeLayoutKt.lambda-1.<anonymous> (SubcomposeLayout.kt:457)");
            }

            // Empty body like kind 6; only the trace key and label differ.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 10: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-970532284, changed, -1, "com.torbevio.cbplayer.feature.dashboard.ComposableSingletons$UniLayoutKt.lambda-1.<anonymous> (UniLayout.kt:565)");
            }

            // Empty body like kind 6.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 11: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1903801371, changed, -1, "com.torbevio.cbplayer.feature.dashboard.ComposableSingletons$UniLayoutKt.lambda-2.<anonymous> (UniLayout.kt:585)");
            }

            // Empty body like kind 6.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 12: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1296094243, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$UpdateScreenKt.lambda-1.<anonymous> (UpdateScreen.kt:103)");
            }

            // Same call shape as kind 2, showing the update title string instead.
            TextFields.textField(StringResources.stringResource(composer, R.string.update_title), null, ColorPalette.PRIMARY, 0L, TextStyles.BODY, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 13: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(656983971, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$UpdateScreenKt.lambda-2.<anonymous> (UpdateScreen.kt:123)");
            }

            // Same back button as kind 3.
            IconButtons.iconButton(TraceReporter.getBackIcon(), StringResources.stringResource(composer, R.string.common_back), null, ColorPalette.PRIMARY, composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 14: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-376051615, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$WebViewScreenKt.lambda-1.<anonymous> (WebViewScreen.kt:77)");
            }

            // Same back button as kind 3.
            IconButtons.iconButton(TraceReporter.getBackIcon(), StringResources.stringResource(composer, R.string.common_back), null, ColorPalette.PRIMARY, composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 15: {
         Composer composer = (Composer)p1;
         int changed = ((Number)p2).intValue();
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-2026523662, changed, -1, "com.torbevio.cbplayer.feature.settings.ComposableSingletons$WebViewScreenKt.lambda-2.<anonymous> (WebViewScreen.kt:97)");
            }

            // Reload icon button with a localized reload label and the primary tint.
            IconButtons.iconButton(Preconditions2.getReloadIcon(), StringResources.stringResource(composer, R.string.common_reload), null, ColorPalette.PRIMARY, composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      // Ignores both arguments and returns `Unit`.
      case 16:
         return Unit.INSTANCE;
      case 17: {
         // The node argument must really be a `LayoutNode`, because it is downcast before `Q` is
         // called with the measure policy.
         ComposeUiNode set = (ComposeUiNode)p1;
         MeasurePolicy it = (MeasurePolicy)p2;
         ((LayoutNode)set).Q(it);
         return Unit.INSTANCE;
      }
      case 18: {
         // The modifier is handed to the node's `R` after the same downcast as kind 17.
         ComposeUiNode set = (ComposeUiNode)p1;
         Modifier it = (Modifier)p2;
         ((LayoutNode)set).R(it);
         return Unit.INSTANCE;
      }
      case 19: {
         // The map is stored on the node, and density, layout direction and view configuration are
         // read from it in that order.
         ComposeUiNode set = (ComposeUiNode)p1;
         CompositionLocalMap it = (CompositionLocalMap)p2;
         LayoutNode layoutNode = (LayoutNode)set;
         // The map reference is stored before any other step runs.
         layoutNode.compositionLocalMap = it;
         // Density is always passed on. Direction and view configuration below are applied only
         // when they differ from the node's current values.
         layoutNode.setDensity(it.get(CompositionLocalsKt.getLocalDensity()));
         LayoutDirection layoutDirection = it.get(CompositionLocalsKt.getLocalLayoutDirection());
         // Compared by reference. Assigning the same direction again skips the calls to `s`, the
         // parent's `q` and `r`.
         if (layoutNode.layoutDirection != layoutDirection) {
            layoutNode.layoutDirection = layoutDirection;
            layoutNode.s();
            // A root node has no parent, so the parent call is guarded.
            LayoutNode parent = layoutNode.i();
            if (parent != null) {
               parent.q();
            }

            layoutNode.r();
         }

         // Compared with `Checks.equal` rather than by reference, so an equal but new
         // configuration object causes no work.
         ViewConfiguration viewConfiguration = it.get(CompositionLocalsKt.getLocalViewConfiguration());
         if (!Checks.equal(layoutNode.viewConfiguration, viewConfiguration)) {
            layoutNode.viewConfiguration = viewConfiguration;
            // The chain is walked from the head through `getChild`. Each node's aggregate child
            // kind set tells whether it or any later node carries the 0x10 bit.
            NodeChain nodes = layoutNode.getNodes$ui_release();
            // Visit every node of kind 0x10, also those reached through delegating nodes
            if ((nodes.getHead$ui_release().getAggregateChildKindSet$ui_release() & 16) != 0) {
               // Outer walk over the chain. It stops early at the break below once no later node
               // has the bit.
               for(Node item = nodes.getHead$ui_release(); item != null; item = item.getChild$ui_release()) {
                  if ((item.getKindSet$ui_release() & 16) != 0) {
                     Node current = item;
                     // The stack is created lazily, so a node whose delegates form a single line
                     // never allocates one.
                     MutableVector stack = null;

                     while(current != null) {
                        // A `RemeasureNode` is notified and not searched further; execution then
                        // falls through to the pop below.
                        if (current instanceof RemeasureNode) {
                           ((RemeasureNode)current).onViewConfigurationChanged();
                        } else if ((current.getKindSet$ui_release() & 16) != 0 && current instanceof DelegatingNode) {
                           // Searches this node's delegates. Only those whose own kind set has the
                           // 0x10 bit count.
                           Node delegate = ((DelegatingNode)current).delegate;
                           int count = 0;

                           for(; delegate != null; delegate = delegate.getChild$ui_release()) {
                              if ((delegate.getKindSet$ui_release() & 16) != 0) {
                                 // The first match replaces `current` in place. A second match
                                 // moves that first one and itself onto the stack, and any later
                                 // match is pushed too.
                                 if (++count == 1) {
                                    current = delegate;
                                 } else {
                                    if (stack == null) {
                                       // Starting capacity is 16 and the vector grows as entries
                                       // are added.
                                       stack = new MutableVector<>(new Node[16], 0);
                                    }

                                    if (current != null) {
                                       stack.add(current);
                                       current = null;
                                    }

                                    stack.add(delegate);
                                 }
                              }
                           }

                           // A single match is followed directly without touching the stack. With
                           // none or several matches, the next node comes from the stack.
                           if (count == 1) {
                              continue;
                           }
                        }

                        // Takes the next pending node. When this yields null the inner loop ends
                        // and the outer walk moves on.
                        current = Sentinels.popOrNull(stack);
                     }
                  }

                  // If no later node carries the bit, the rest of the chain is skipped.
                  if ((item.getAggregateChildKindSet$ui_release() & 16) == 0) {
                     break;
                  }
               }
            }
         }

         // This second pass runs on every call, whether or not the view configuration changed.
         NodeChain nodes = layoutNode.getNodes$ui_release();
         // Visit every node of kind 0x8000; attached ones are invalidated, the others are marked for later
         if ((nodes.getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x8000) != 0) {
            // Same chain walk and delegate search as the 0x10 pass, but keyed on the 0x8000 bit.
            for(Node item = nodes.getHead$ui_release(); item != null; item = item.getChild$ui_release()) {
               if ((item.getKindSet$ui_release() & 0x8000) != 0) {
                  Node current = item;
                  MutableVector stack = null;

                  while(current != null) {
                     // The work is done on the node returned by `getNode()`, which may differ from
                     // `current` itself.
                     if (current instanceof ConfigSource) {
                        Node node = current.getNode();
                        if (node.isAttached()) {
                           CoroutineDelay.invalidate(node);
                        } else {
                           node.setUpdatedNodeAwaitingAttachForInvalidation$ui_release(true);
                        }
                     } else if ((current.getKindSet$ui_release() & 0x8000) != 0 && current instanceof DelegatingNode) {
                        // Delegate search for the 0x8000 bit, with the same one-match shortcut and
                        // lazy stack as the first pass.
                        Node delegate = ((DelegatingNode)current).delegate;
                        int count = 0;

                        for(; delegate != null; delegate = delegate.getChild$ui_release()) {
                           if ((delegate.getKindSet$ui_release() & 0x8000) != 0) {
                              if (++count == 1) {
                                 current = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new MutableVector<>(new Node[16], 0);
                                 }

                                 if (current != null) {
                                    stack.add(current);
                                    current = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        // One match continues in place; otherwise the next node comes from the
                        // stack.
                        if (count == 1) {
                           continue;
                        }
                     }

                     // Null here ends the inner loop for this chain item.
                     current = Sentinels.popOrNull(stack);
                  }
               }

               // Stops once no later node carries 0x8000.
               if ((item.getAggregateChildKindSet$ui_release() & 0x8000) == 0) {
                  break;
               }
            }
         }

         // Always returns `Unit` after both passes.
         return Unit.INSTANCE;
      }
      case 20: {
         // Fold step: `acc` is the context built so far and `element` is the element being added
         // to it.
         CoroutineContext acc = (CoroutineContext)p1;
         CoroutineContextElement element = (CoroutineContextElement)p2;
         // Stays just `element` when removing its key from `acc` leaves the empty context.
         CoroutineContext result = element;
         // Removing the element's key first means a new element replaces an old one with the same
         // key and never appears twice.
         CoroutineContext minusKey = acc.minusKey(element.getKey());
         EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
         // Compared by identity with the shared empty instance.
         if (minusKey != empty) {
            // The element stored under CoroutineNameKey is always kept last
            CoroutineNameKey key = CoroutineNameKey.INSTANCE;
            CoroutineNameElement keyed = (CoroutineNameElement)minusKey.get(key);
            // With no keyed element present, the new element is simply appended. For example,
            // `acc` [A] plus B gives Combined(A, B).
            if (keyed == null) {
               result = new CombinedContext(minusKey, element);
            } else {
               // Example: `acc` [A, N], where N is stored under the key, plus B gives left [A] and
               // result Combined(Combined(A, B), N).
               CoroutineContext left = minusKey.minusKey(key);
               // Example: `acc` [N] plus B leaves left empty, giving Combined(B, N).
               if (left == empty) {
                  result = new CombinedContext(result, keyed);
               } else {
                  result = new CombinedContext(new CombinedContext(left, element), keyed);
               }
            }
         }

         // This is either the element alone or a combined context.
         return result;
      }
      case 21: {
         CoroutineContext acc = (CoroutineContext)p1;
         CoroutineContextElement element = (CoroutineContextElement)p2;
         // Kotlin's standard context `plus`, which also replaces any element that has the same
         // key.
         return acc.plus(element);
      }
      case 22: {
         // The second argument is ignored and the first is returned unchanged, null included.
         Boolean a = (Boolean)p1;
         return a;
      }
      case 23: {
         // The first argument is the item's list position and is used only in the fallback key.
         int index = ((Number)p1).intValue();
         TrendingContent item = (TrendingContent)p2;
         String key;
         // A positive id makes the key media type, colon, id; for example type "m" and id 42 give
         // "m:42". Zero or negative ids fall to the poster-based form.
         if (item.getTmdbIdValue() > 0) {
            key = item.getMediaTypeValue() + ":" + item.getTmdbIdValue();
         } else {
            // Fallback key is media type, poster and index, joined by colons.
            StringBuilder builder = new StringBuilder().append(item.getMediaTypeValue()).append(':');
            String poster = item.getPosterValue();
            // A null poster becomes empty, so type "m", no poster and index 3 give "m::3". The
            // index keeps keys distinct when poster values repeat.
            key = builder.append(poster == null ? "" : poster).append(':').append(index).toString();
         }

         return key;
      }
      // Casts the first argument to `SizeSource` and the second to an int, then returns its `min`
      // result.
      case 24:
         return ((SizeSource)p1).min(((Number)p2).intValue());
      case 25:
         return ((SizeSource)p1).max(((Number)p2).intValue());
      // Same call as kind 25.
      case 26:
         return ((SizeSource)p1).max(((Number)p2).intValue());
      case 27:
         return ((SizeSource)p1).min(((Number)p2).intValue());
      case 28:
         return ((SizeSource)p1).position(((Number)p2).intValue());
      // Kind 29 and any unmatched kind land here and return `max`, the same as kinds 25 and 26.
      default:
         return ((SizeSource)p1).max(((Number)p2).intValue());
      }
   }
}
