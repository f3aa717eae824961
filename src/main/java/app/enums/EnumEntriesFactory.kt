package app.enums

/**
 * Arrays are wrapped without copying. EnumEntryList relies on each index equalling the ordinal,
 * which only declaration order guarantees.
 */
object EnumEntriesFactory {
    /**
     * Returns a new instance of EnumEntries implementation containing the given [entries].
     *
     * The given [entries] order is preserved and cannot be changed, therefore it must match the order in which enum entries are declared.
     * To avoid copying, this function won't clone the passed [entries] array by itself:
     * make sure it's a fresh array or never change the contents afterwards.
     */
    fun <T : Enum<T>> enumEntries(entries: Array<out T>): EnumEntries<T> = EnumEntryList(entries)

}
