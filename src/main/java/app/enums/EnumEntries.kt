package app.enums

/** The entries of an enum class as an immutable list, in declaration order. */
interface EnumEntries<E : Enum<E>> : List<E>
