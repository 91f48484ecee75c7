/*
 * Routes lifecycle events to one of four behaviours chosen by kind, so a single observer class
 * serves several owners. Kind 0 asks a details view model to load continue-watching data on
 * resume. Kind 1 copies the event's target state to a navigation controller and, once a graph is
 * set, to every back stack entry. Kind 2 keeps a started flag, and any other kind passes an
 * AbstractComposeView, the owner and the event to o.
 */
package app.core;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;

import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverAdapter implements LifecycleObserver {
  public final int kind;
  public final Object target;

  @Override
  public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
    switch (this.kind) {
      case 0:
        final ContentDetailsViewModel viewModel = (ContentDetailsViewModel) this.target;
        if (event == LifecycleEvent.ON_RESUME) {
          viewModel.loadContinueWatching();
        }
        return;
      case 1:
        final NavHostController nav = (NavHostController) this.target;
        nav.hostLifecycleState = event.getTargetState();
        if (nav.graph != null) {
          // Each entry gets the new host state before updateState, so it recomputes its own state
          // from it.
          for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) nav.backQueue) {
            entry.getClass();
            entry.hostLifecycleState = event.getTargetState();
            entry.updateState();
          }
          return;
        }
        return;
      case 2:
        final StartedFlagHolder holder = (StartedFlagHolder) this.target;
        if (event == LifecycleEvent.ON_START) {
          holder.started = true;
          return;
        } else {
          // Events other than ON_START and ON_STOP leave the flag unchanged.
          if (event == LifecycleEvent.ON_STOP) {
            holder.started = false;
            return;
          }
          return;
        }
      default:
        ViewCompositionStrategy_androidKt.o((AbstractComposeView) this.target, owner, event);
    }
  }

  public LifecycleObserverAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
