package app.shake

internal class SamplePool {

    private var head: ShakeSample? = null

    /** Acquire a sample.  */
    fun acquire(): ShakeSample {
        return head?.let {
            head = it.next
            it
        } ?: ShakeSample()
    }

    /** Return a sample to the pool.  */
    fun release(sample: ShakeSample) {
        // Pushes the sample on a singly linked stack; a sample must not be released while still in
        // the queue.
        sample.next = head
        head = sample
    }

}
