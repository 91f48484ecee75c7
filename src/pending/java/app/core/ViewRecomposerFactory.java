/*
 * Implements WindowRecomposerFactory by passing the view straight to the companion's o method and
 * returning its Recomposer, keeping no state of its own.
 */
package app.core;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;

public final class ViewRecomposerFactory implements WindowRecomposerFactory {
    @Override
    public final Recomposer createRecomposer(View view) {
        return WindowRecomposerFactory.Companion.o(view);
    }
}
