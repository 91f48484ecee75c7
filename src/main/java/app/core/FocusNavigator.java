/*
 * Walks a list of view ids from the focused one in the given step direction. It skips ids the
 * player view does not contain and controls that are hidden or disabled, and it returns null when
 * no suitable control remains in that direction.
 */
package app.core;

import android.view.View;

import androidx.media3.ui.PlayerView;

import java.util.List;

/**
 * D-pad navigation along the player controls: from the control with the given id, the next one in
 * the list's order (direction 1) or the previous one (direction -1) that the layout holds and that
 * is shown and enabled.
 */
public final class FocusNavigator {
    private FocusNavigator() {
    }

    public static View findNextView(List items, PlayerView playerView, int currentId, int direction) {
        // indexOf boxes currentId to an Integer, so items must hold Integer ids. An id that is not
        // in the list returns null at once; for example, with ids [a, b, c], focus on b and
        // direction 1, only c is checked.
        int index = items.indexOf(currentId);
        if (index < 0) {
            return null;
        }
        for (int i = index + direction; i >= 0 && i < items.size(); i += direction) {
            View candidate = playerView.findViewById(((Number) items.get(i)).intValue());
            if (candidate != null && candidate.getVisibility() == View.VISIBLE && candidate.isEnabled()) {
                return candidate;
            }
        }
        return null;
    }
}
