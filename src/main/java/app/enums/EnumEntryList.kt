package app.enums

import java.io.Serializable

internal class EnumEntryList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T = entries[index]

    // An entry belongs to the list only if it sits at its own ordinal
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // Lookup is constant time because only the slot at the element's ordinal is compared, by
        // identity.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each entry occurs once, at its ordinal, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Serializes through a proxy that rebuilds the entries from the enum class on deserialization.
     */
    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
