/*
 * Produces a lazy sequence: seed gives the first value, getNextValue gives each later value from
 * the previous one, and it ends at the first null.
 */
package util.sequence

class GeneratorSequence<T : Any>(
    private val seed: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    
    override fun iterator(): Iterator<T> = GeneratorIterator()
    
    private inner class GeneratorIterator : Iterator<T> {
        var current: T? = null
        // -2 means not started, -1 means next value not yet computed, 0 means ended, and 1 means
        // current is ready to return.
        var state = -2
        
        private fun computeNext() {
            current = if (state == -2) seed() else getNextValue(current!!)
            state = if (current == null) 0 else 1
        }
        
        override fun hasNext(): Boolean {
            if (state < 0) computeNext()
            return state == 1
        }
        
        override fun next(): T {
            if (state < 0) computeNext()
            if (state == 0 ) throw NoSuchElementException()
            // Resetting to -1 makes the next call derive a value from this one.
            return current!!.also { state = -1 }
        }
    }
}
