/*
 * Holds one shared instance of a SerializerBase built around Serializers.INSTANCE.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder extends SerializerBase {
	public static final SerializerHolder instance = new SerializerHolder(Serializers.INSTANCE);

	public SerializerHolder(KSerializer kSerializer) {
		super(kSerializer);
	}
}
