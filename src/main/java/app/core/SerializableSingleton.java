/*
 * Serializable class with no state, exposed through one shared static instance.
 */
package app.core;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();
}
