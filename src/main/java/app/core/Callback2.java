/*
 * Wraps one library interaction source, created per instance, and forwards every call to it.
 * Anything emitted through emit or tryEmit reaches collectors of either flow getter, since both
 * return the wrapped source's single flow.
 */
package app.core;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Compose's MutableInteractionSource (the press, focus, hover and drag interactions of a component)
 * under the name the decompiled code uses; it delegates to the library's own implementation.
 * getUpdates is the interactions flow.
 */
public final class Callback2 implements MutableInteractionSource {
    /**
     * Created with the instance and never replaced, so every emission and every collector share
     * one underlying flow.
     */
    private final MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();

    @Override
    public Flow<Interaction> getInteractions() {
        return source.getInteractions();
    }

    public Flow<Interaction> getUpdates() {
        return source.getInteractions();
    }

    @Override
    public Object emit(Interaction interaction, Continuation<? super Unit> continuation) {
        return source.emit(interaction, continuation);
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        // This is the non-suspending counterpart of emit, and its boolean result comes straight
        // from the wrapped source.
        return source.tryEmit(interaction);
    }
}
