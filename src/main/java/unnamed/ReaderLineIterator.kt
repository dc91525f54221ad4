/*
 * Yields lines lazily, reading one ahead into nextLine; source.reader must be a BufferedReader.
 */
package unnamed

import java.io.BufferedReader

class ReaderLineIterator(val source: ReaderSource) : Iterator<String> {
    var nextLine: String? = null
    var exhausted = false 
    override fun hasNext(): Boolean {
        if (nextLine == null && !exhausted) {
            nextLine = (source.reader as BufferedReader).readLine()
            if (nextLine == null) exhausted = true
        }
        return nextLine != null
    }

    override fun next(): String = if (hasNext()) {
        // Clears the cached line so the next hasNext reads again.
        nextLine!!.apply { nextLine = null }
    } else {
        throw NoSuchElementException()
    }
}
