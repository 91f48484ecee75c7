package app.core

private suspend fun ListPositionState.syncRequest(position: SeriesScrollPosition?) {
    position?.let {
        scrollToPosition(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset)
    }
}

// Without a saved position the list goes back to the top
private suspend fun ListPositionState.syncRequestIfIdle(position: SeriesScrollPosition?) {
    // Only scrolls when the list is not already at the top, avoiding a redundant scroll.
    if (position == null && firstVisibleIndex() > 0) {
        scrollToPosition(0, 0)
    }
}
