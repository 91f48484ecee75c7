/*
 * Seeks the owner's seeker between SeekDefaults.START and duration; reverse swaps which of the two
 * is passed first.
 */
package app.core

import androidx.compose.ui.viewinterop.AndroidViewHolder

class PlaybackSeeker(
    private val reverse: Boolean,
    private val owner: AndroidViewHolder,
    private val duration: Long,
) {
    suspend fun seek() {
        if (!reverse) {
            owner.seeker.seek(SeekDefaults.START, duration)
        } else {
            owner.seeker.seek(duration, SeekDefaults.START)
        }
    }
}
