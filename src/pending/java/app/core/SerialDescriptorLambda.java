/*
 * Zero-argument supplier for a PluginGeneratedSerialDescriptor, where mode selects what to
 * compute. Mode 0 builds from the descriptor's lazily held SerialDescriptor array via
 * DescriptorHelpers.build. Mode 1 returns the provider's child serializers, and any other mode
 * maps type-parameter serializers to their descriptors.
 */
package app.core;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;

public final class SerialDescriptorLambda extends LambdaBase implements ZeroArgFunction {
   public final int mode;
   public final PluginGeneratedSerialDescriptor descriptor;

   public SerialDescriptorLambda(PluginGeneratedSerialDescriptor descriptor, int mode) {
      super(0);
      this.mode = mode;
      this.descriptor = descriptor;
   }

   @Override
   public final Object invoke() {
		switch(this.mode) {
			case 0:
				PluginGeneratedSerialDescriptor descriptor = this.descriptor;
      			return DescriptorHelpers.build(descriptor, (SerialDescriptor[])((Lazy)descriptor.f).getValue());
			case 1:
				KSerializer[] childSerializers;
				ChildSerializerProvider provider = this.descriptor.O;
				if (provider != null) {
					childSerializers = provider.childSerializers();
					if (childSerializers != null) {
						return childSerializers;
					}
				}

				// A missing provider or a null array falls back to CoroutineDelay2.EMPTY instead
				// of returning null.
				childSerializers = CoroutineDelay2.EMPTY;
				return childSerializers;
			default:
				ArrayList typeDescriptors;
				ChildSerializerProvider typeProvider = this.descriptor.O;
				if (typeProvider != null) {
					KSerializer[] typeSerializers = typeProvider.typeParametersSerializers();
					if (typeSerializers != null) {
						// The list is presized to the serializer count and keeps the serializers'
						// order.
						typeDescriptors = new ArrayList(typeSerializers.length);

						for (KSerializer serializer : typeSerializers) {
							typeDescriptors.add(serializer.getDescriptor());
						}

						return ChipScreen.unmodifiable(typeDescriptors);
					}
				}

				// Without a provider or type-parameter serializers, null is handed to
				// ChipScreen.unmodifiable in place of a list.
				typeDescriptors = null;
				return ChipScreen.unmodifiable(typeDescriptors);
		}
   }
}
