package app.core

suspend fun ItemYieldScope.observeHeartbeat(heartbeat: HeartbeatJob) {
    when (val state = heartbeat.currentState()) {
        is ChildEntry -> yieldItem(state.childJob)
        is PendingState -> state.entries()?.let { tail ->
            // Walks the circular entry list once and yields the job of every child entry.
            var node = tail.next() as EntryNode
            // The loop stops on returning to tail, so tail itself is never checked or yielded.
            while (node != tail) {
                if (node is ChildEntry) {
                    yieldItem(node.childJob)
                }
                node = node.nextNode()
            }
        }
    }
}

suspend fun GestureScope.observeSources(source: InputSource, target: InputTarget, handler: InputHandler) {
    val event = InputHandling.awaitEvent(this)
    // Type flags 0x21 select the events that are dispatched when no change is consumed yet.
    if (InputHandling.isAccepted(event) && event.typeFlags and 0x21 != 0) {
        val list = event.changes as List<InputChange>
        if (!list.any { it.isConsumed() }) {
            InputHandling.dispatchEvent(this, source, target, event)
            return
        }
    }
    // Accepted events that were not dispatched are dropped here; only events that were not
    // accepted are forwarded to the handler.
    if (!InputHandling.isAccepted(event)) {
        InputHandling.forwardEvent(this, handler, event)
    }
}
