/*
 * Bundles two no-argument callbacks so that one object can be handed to an image load; the
 * constructor stores onSuccess as primary and onError as secondary.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The two callbacks an image load reports to (the object EventDispatchLambda captures): primary runs
 * when Coil reports the painter state Success, secondary when it reports Error.
 */
public final class ImageLoadCallbacks {
    public final Function0<Unit> primary;
    public final Function0<Unit> secondary;

    public ImageLoadCallbacks(Function0<Unit> onSuccess, Function0<Unit> onError) {
        this.primary = onSuccess;
        this.secondary = onError;
    }
}
