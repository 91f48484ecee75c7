/*
 * Collects UI interaction events into a snapshot list so the list holds the start events still in
 * progress: a start event is added, and the matching end or cancel event removes the start it
 * refers to. kind selects which families are tracked: 0 tracks hover, focus and press; 1 tracks
 * those plus drag; any other value tracks press and drag.
 */
package app.core;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.Continuation;

/** Keeps a snapshot list of the interactions that are currently active. */
public final class SnapshotListCollector implements ValueCollector {
  /**
   * Mutated in place, so readers of this SnapshotStateList observe each change.
   */
  public final SnapshotStateList list;
  public final int kind;

  public SnapshotListCollector(SnapshotStateList list, int kind) {
    this.kind = kind;
    this.list = list;
  }

  /**
   * Returns Unit right away; the continuation is never used, so emit never suspends.
   */
  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Example: PressStart p is added, and a PressRelease whose press is p removes p, leaving the
    // list as before.
    switch (kind) {
    case 0:
        UiInteraction interaction = (UiInteraction) value;
        if (interaction instanceof HoverEnter) {
            this.list.add(interaction);
        } else if (interaction instanceof HoverExit) {
            // Removal goes through the start event held by the end event; if that start is not in
            // the list, nothing changes.
            this.list.remove(((HoverExit) interaction).enter);
        } else if (interaction instanceof FocusGained) {
            this.list.add(interaction);
        } else if (interaction instanceof FocusLost) {
            this.list.remove(((FocusLost) interaction).focus);
        } else if (interaction instanceof PressStart) {
            this.list.add(interaction);
        } else if (interaction instanceof PressRelease) {
            this.list.remove(((PressRelease) interaction).press);
        } else if (interaction instanceof PressCancel) {
            this.list.remove(((PressCancel) interaction).press);
        }
        // Events outside the tracked families fall through and leave the list unchanged.
        return UnitResult.INSTANCE;
    case 1:
        UiInteraction event = (UiInteraction) value;
        if (event instanceof HoverEnter) {
            this.list.add(event);
        } else if (event instanceof HoverExit) {
            this.list.remove(((HoverExit) event).enter);
        } else if (event instanceof FocusGained) {
            this.list.add(event);
        } else if (event instanceof FocusLost) {
            this.list.remove(((FocusLost) event).focus);
        } else if (event instanceof PressStart) {
            this.list.add(event);
        } else if (event instanceof PressRelease) {
            this.list.remove(((PressRelease) event).press);
        } else if (event instanceof PressCancel) {
            this.list.remove(((PressCancel) event).press);
        } else if (event instanceof DragStart) {
            this.list.add(event);
        } else if (event instanceof DragStop) {
            this.list.remove(((DragStop) event).start);
        } else if (event instanceof DragCancel) {
            this.list.remove(((DragCancel) event).start);
        }
        return UnitResult.INSTANCE;
    default:
        // Hover and focus events are ignored by this kind.
        UiInteraction update = (UiInteraction) value;
        if (update instanceof PressStart) {
            this.list.add(update);
        } else if (update instanceof PressRelease) {
            this.list.remove(((PressRelease) update).press);
        } else if (update instanceof PressCancel) {
            this.list.remove(((PressCancel) update).press);
        } else if (update instanceof DragStart) {
            this.list.add(update);
        } else if (update instanceof DragStop) {
            this.list.remove(((DragStop) update).start);
        } else if (update instanceof DragCancel) {
            this.list.remove(((DragCancel) update).start);
        }
        return UnitResult.INSTANCE;
    }
  }
}
