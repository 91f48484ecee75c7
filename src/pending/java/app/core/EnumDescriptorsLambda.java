/*
 * Zero-argument lambda with two modes, fixed by which constructor ran. Mode 0 builds one
 * object-kind serial descriptor per name taken from an EnumNamesSource. Mode 1 asks a
 * TextLayoutSource's layout to build with count.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class EnumDescriptorsLambda extends LambdaBase implements ZeroArgFunction {
   public final int id;
   public final int count;
   public final Object source;

   public EnumDescriptorsLambda(int count, EnumNamesSource source) {
      super(0);
      this.id = 0;
      this.count = count;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         int count = this.count;
         SerialDescriptor[] descriptors = new SerialDescriptor[count];

         // names must hold at least count entries or indexing fails; a count of 0 returns an empty
         // array.
         for(int index = 0; index < count; ++index) {
            // Each serial name is the fixed prefix followed by the name at the same index.
            String serialName = "com.torbevio.cbplayer.core.favorites.FavoriteType." + ((EnumNamesSource)this.source).names[index];
            StructureKind kind = StructureKind.OBJECT;
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            if (StringUtils.isBlank(serialName)) {
               throw new IllegalArgumentException("Blank serial names are prohibited");
            }

            if (kind.equals(StructureKind.CLASS)) {
               throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            }

            EnumNames names = new EnumNames(serialName);
            // The element count passed along comes from the EnumNames built for this serial name.
            descriptors[index] = new EnumSerialDescriptor(serialName, kind, names.elementNames.size(), HexEncoder.toTypeParameters(typeParameters), names);
         }

         return descriptors;
      // Any id other than 0 goes here, and source is cast to TextLayoutSource.
      default:
         return ((TextLayout)((TextLayoutSource)this.source).layout).build(this.count);
      }
   }

   public EnumDescriptorsLambda(int count, TextLayoutSource source) {
      super(0);
      this.id = 1;
      this.source = source;
      this.count = count;
   }
}
