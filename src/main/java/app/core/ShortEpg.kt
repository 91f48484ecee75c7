package app.core

/** Titles of the programme on air and of the next one on a channel, from the panel's short EPG. */
data class ShortEpg(
    val currentProgram: String?,
    val nextProgram: String?,
)
