/*
 * Compose Saver that passes save and restore to two supplied functions. save calls the
 * two-argument function with the scope and value, and restore calls the one-argument function.
 * Both constructor arguments are cast to LambdaBase, so any other type throws ClassCastException
 * at construction.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

public final class LambdaSaver implements Saver {

    public final LambdaBase saveFunction;

    public final LambdaBase restoreFunction;

    public LambdaSaver(TwoArgFunction twoArgFunction, Function1 oneArgFunction) {
        this.saveFunction = (LambdaBase) twoArgFunction;
        this.restoreFunction = (LambdaBase) oneArgFunction;
    }

    @Override
    public final Object restore(Object obj) {
        return ((Function1) this.restoreFunction).invoke(obj);
    }

    @Override
    public final Object save(SaverScope saverScope, Object obj) {
        return ((TwoArgFunction) this.saveFunction).invoke(saverScope, obj);
    }
}
