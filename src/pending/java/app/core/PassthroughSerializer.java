/*
 * Offers a shared instance wrapping UByteSerializer.INSTANCE; the constructor hands any
 * KSerializer to WrappingSerializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class PassthroughSerializer extends WrappingSerializer {
    public static final PassthroughSerializer INSTANCE = new PassthroughSerializer(UByteSerializer.INSTANCE);

    public PassthroughSerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
