/*
 * Data class describing a chat bot's profile, sound, example prompts and service count. Equality
 * and hashing use only name, so bots with the same name match in sets and maps.
 */
package com.dradatia.lite.data.pastor

data class ChatBot(
    val id: Int,
    val name: String,
    val greeting: String,
    val image: String,
    val sound: String,
    val note: String,
    val service: Int,
    val example1: String,
    val example2: String,
    val example3: String,
) {

    /**
     * Counts below 1000 are shown as they are; 1500 becomes 1.5k.
     */
    val serviceCountStr: String get() {
        return if (service < 1000) {
            service.toString()
        } else {
            val count = service.toDouble()/1000
            String.format("%.1f", count)+"k"
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatBot

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
