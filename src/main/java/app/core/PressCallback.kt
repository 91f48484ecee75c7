package app.core

/**
 * The press scope of a tap gesture (what Compose's PressGestureScope implementation does inside
 * detectTapGestures): told when the pressed pointer is lifted or the press is cancelled.
 */
interface PressCallback {
    /** The pointer was lifted: the press ended in a tap. */
    fun onRelease()

    /** The gesture was cancelled before the pointer was lifted. */
    fun onCancel()
}
