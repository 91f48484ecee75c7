/*
 * A singleton serializer whose descriptor is a primitive named "kotlin.String" of kind k52.n. The
 * same descriptor object is returned on every call.
 */
package app.core;

import app.core.k52;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class StringSerializer implements KSerializer {
	public static final StringSerializer INSTANCE = new StringSerializer();
	public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", k52.n);

	@Override
	public final SerialDescriptor getDescriptor() {
		return StringSerializer.DESCRIPTOR;
	}
}
