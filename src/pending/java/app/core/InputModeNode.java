/*
 * Modifier node that, when handed a DrawBuilder, marks it inactive when the input mode read from
 * LocalInputModeManager has value 1, and active otherwise.
 */
package app.core;

import androidx.compose.ui.platform.CompositionLocalsKt;

public final class InputModeNode extends BaseModifierNode implements CompositionLocalReader, StatefulObservable {
    @Override
    public final void addObserver(DrawBuilder drawBuilder) {
        drawBuilder.setActive(!(((InputModeValue) ((LocalValueHolder) (InputModeSource) SeriesLoader.resolveLocal(this, CompositionLocalsKt.getLocalInputModeManager())).state.getValue()).value == 1));
    }
}
