package app.core

// Yields every occupied slot of a packed set, eight metadata bytes per group.
internal class SequenceScanner(private val owner: path.Path) {
    companion object {
        private const val HIGH_BITS: Long = -9187201950435737472L
    }

    suspend fun SequenceScope<Any?>.scan() {
        val words = owner.table.words
        val data = owner.table.buffer
        val last = words.size - 2
        if (last < 0) return

        for (index in 0..last) {
            var word = words[index]
            // A group whose eight slots are all empty or deleted has nothing to yield.
            if ((word.inv() shl 7) and word and HIGH_BITS == HIGH_BITS) {
                continue
            }
            // Every group but the last holds 8 slots.
            val lazy = 8 - ((index - last).inv() ushr 31)
            for (j in 0 until lazy) {
                // A metadata byte below 0x80 marks an occupied slot.
                if ((word and 0xFF) < 0x80) {
                    yield(data[(index shl 3) + j])
                }
                word = word shr 8
            }
            // A short group is the last, so the scan ends here.
            if (lazy != 8) break
        }
    }
}
