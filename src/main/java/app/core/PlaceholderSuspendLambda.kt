package app.core

// Suspend block whose body always fails with a NullPointerException.
internal val placeholderSuspendLambda: suspend () -> Unit = {
    throw NullPointerException()
}
