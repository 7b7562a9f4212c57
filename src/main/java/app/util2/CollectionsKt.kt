/*
 * Collection helpers: a conditional add, list shrinking, element-to-index maps, and hash
 * containers presized from an expected element count.
 */
package app.util2

fun <T> MutableCollection<T>.addIfNotNull(o: T?) {
    if (o != null) {
        add(o)
    }
}

/**
 * Pads the expected count by a third plus one, so 6 gives 9, and any count below 3 gives 3.
 */
private fun newCapacity(i: Int): Int = if (i >= 3) i + i / 3 + 1 else 3

fun <T> ArrayList<T>.optimizeReadOnlyList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> listOf(first())
        else -> {
            // With two or more elements, the result is this same list after trimming, so later
            // changes to the ArrayList still show through it.
            trimToSize()
            this
        }
    }
}

fun <K> Iterable<K>.associateWithIndex(): Map<K, Int> {
    val map = mutableMapOf<K, Int>()

    var i = 0
    for (e in this) {
        // A repeated element keeps the index of its last occurrence.
        map[e] = i
        i += 1
    }

    return map
}

fun <K, V> newHashMapWithExpectedSize(i: Int): HashMap<K, V> {
    return HashMap(newCapacity(i))
}

fun <E> newHashSetWithExpectedSize(i: Int): HashSet<E> {
    return HashSet(newCapacity(i))
}

fun <E> newLinkedHashSetWithExpectedSize(i: Int): LinkedHashSet<E> {
    return LinkedHashSet(newCapacity(i))
}
