package app.core

/**
 * A null job leaves the scroll position untouched; domainRequestIfIdle handles that case.
 */
suspend fun ListPositionState.domainRequest(playerJob: PlayerJob?) {
    playerJob?.let {
        scrollToPosition(it.index, it.offset)
    }
}

// Without a saved position the list goes back to the top
suspend fun ListPositionState.domainRequestIfIdle(playerJob: PlayerJob?) {
    if (playerJob == null && firstVisibleIndex() > 0) {
        scrollToPosition(0, 0)
    }
}
