/*
 * Holds the two conversion functions that Compose's animation code asks a TwoWayConverter for, and
 * the getters return them unchanged. toVector applies the first function and casts its result, so
 * a function returning anything but an AnimationVector throws ClassCastException there. There is
 * no fromVector; callers take the reverse function from getConvertFromVector.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;

/**
 * Compose's TwoWayConverter (what {@code TwoWayConverter(convertToVector, convertFromVector)}
 * builds) under the name the decompiled code uses for it.
 */
public class StateFactory implements TwoWayConverter {
    private final Function1 convertToVector;
    private final Function1 convertFromVector;

    public StateFactory(Function1 convertToVector, Function1 convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }

    @Override
    public Function1 getConvertToVector() {
        return convertToVector;
    }

    @Override
    public Function1 getConvertFromVector() {
        return convertFromVector;
    }

    /** Converts a value to its animation vector. */
    public AnimationVector toVector(Object value) {
        return (AnimationVector) convertToVector.invoke(value);
    }
}
