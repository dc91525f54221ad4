/*
 * Adapts a source iterator in one of two ways fixed at construction. The sequence constructor sets
 * kind 0 and takes its skip count; the iterator constructor sets kind 1 with the index starting at
 * 0. Skipping happens lazily on the first hasNext or next call.
 */
package unnamed

/**
 * Kind 0 skips the first [counter] elements of the source; kind 1 pairs each element with its index.
 */
class WrappingIterator : Iterator<Any?> {

    @JvmField
  val kind: Int

    @JvmField
  val iterator: Iterator<Any?>

    @JvmField
  var counter: Int = 0

  constructor(
    sequence: OpaqueBase,
  ) {
    kind = 0
    iterator = sequence.source.iterator()
    counter = sequence.count
  }

  constructor(it: Iterator<Any?>) {
    kind = 1
    iterator = it
    counter = 0
  }

  override fun hasNext(): Boolean {
    when (kind) {
      0 -> {
                // With counter 2 over a, b, c, the first call consumes a and b and leaves counter
                // at 0, so the next element is c. A source shorter than the count ends up empty.
                while (counter > 0 && iterator.hasNext()) {
                    iterator.next()
                    counter = counter - 1
                }
                return iterator.hasNext()
      }
      else -> return iterator.hasNext()
    }
  }

  override fun next(): Any? {
    when (kind) {
      0 -> {
                while (counter > 0 && iterator.hasNext()) {
                    iterator.next()
                    counter = counter - 1
                }
                return iterator.next()
      }
      else -> {
                val index = counter
                counter = index + 1
                // counter turns negative after passing Int.MAX_VALUE, which is reported as an
                // index overflow before the element is read.
                if (index < 0) CollectionChecks.throwIndexOverflow()
                val item = iterator.next()
                return IndexedItem(index, item)
      }
    }
  }
}
