/*
 * Static helper returning a mutable copy of a protobuf BooleanList, created with the given
 * capacity.
 */
package app.core;

import com.google.protobuf.Internal;

public abstract class ProtobufLists {
    public static Internal.ProtobufList copyWithCapacity(Internal.BooleanList booleanList, int capacity) {
        return booleanList.mutableCopyWithCapacity(capacity);
    }
}
