package app.core

/**
 * Untyped Kotlin function types under the names the decompiled Kotlin sources cast to; the Java
 * sources use kotlin.jvm.functions.Function0 to Function2 themselves.
 */
typealias Func0 = () -> Any?

typealias Func1 = (Any?) -> Any?

typealias Func2 = (Any?, Any?) -> Any?
