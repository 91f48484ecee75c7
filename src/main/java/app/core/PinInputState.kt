package app.core

/**
 * A PIN being typed in the OSD for a locked category: the category it would open, the digits
 * typed so far and the error shown after a wrong PIN.
 */
data class PinInputState(
    val categoryId: String,
    val enteredPin: String = "",
    val error: String? = null,
)
