/*
 * Serialization proxy that keeps only the enum class and rebuilds the entry list from it on
 * deserialization.
 */
package app.enums

import java.io.Serializable

class SerializedEnumEntries<T : Enum<T>>(entries: Array<out T>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val c: Class<T> = entries.javaClass.componentType!! as Class<T>

    private companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID = 0L
    }

    private fun readResolve(): Any {
        // Constants come back in declaration order, matching the order the entry list requires.
        val values = c.enumConstants
        return EnumEntriesFactory.enumEntries(values)
    }
}
