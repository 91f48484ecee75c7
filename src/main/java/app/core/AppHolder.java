/*
 * A one-field mutable box with no synchronisation; it holds null until written, so the calling
 * code must order the write before the read.
 */
package app.core;

/**
 * A mutable box for one value that a lambda or coroutine writes and its caller reads afterwards
 * (what Kotlin's Ref.ObjectRef is for captured vars), under the name the decompiled code uses, with
 * the value in the field {@code value}.
 */
public final class AppHolder<T> {
    public T value;
}
