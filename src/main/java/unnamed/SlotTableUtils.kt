/*
 * Searches lookup contexts by location and reads or writes node counts in a flat array of five-int
 * group records; the other helpers report errors.
 */
package unnamed

import java.util.ArrayList
import java.util.ConcurrentModificationException

fun ArrayList<NodeLookupContext>.findInsertionIndex(distance: Int, otherDistance: Int): Int {
    var index = binarySearchLocation(distance, otherDistance)
    if (index >= 0) return index
    // A miss comes back as -(low + 1); adding one and negating gives low, the insertion point,
    // e.g. -3 becomes 2.
    index++
    return -index
}

// groups are stored as five ints each
fun groupNodeCount(index: Int, groups: IntArray) =
    groups[index * 5 + 4] + (groups[index * 5 + 1] shr 28).countOneBits()

fun updateNodeCount(index: Int, count: Int, groups: IntArray) {
    // count must fit in the low 26 bits, or the OR below spills it into the six bits being kept.
    val arrayIndex = index * 5 + 1
    val current = groups[arrayIndex]
    // keep the top six bits, replace the rest with the count
    groups[arrayIndex] = count or (current and 0xfc000000.toInt())
}

fun requireComposer(
    composer: CompositionHandle?
): CompositionHandle {
    if (composer != null) return composer
    RuntimeErrors.report("Inconsistent composition")
    ErrorHelper.fail()
}

fun ArrayList<NodeLookupContext>.binarySearchLocation(distance: Int, otherDistance: Int): Int {
    var low = 0
    var high = lastIndex
    while (low <= high) {
        val mid = (low + high) ushr 1
        // Negative locations are shifted by otherDistance before comparing, e.g. -3 with
        // otherDistance 10 compares as 7.
        val midVal = this[mid].let { if (it.location < 0) it.location + otherDistance else it.location }
        val compare = midVal.compareTo(distance)
        when {
            compare < 0 -> low = mid + 1
            compare > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

fun throwConcurrentModification(): Nothing = throw ConcurrentModificationException()
