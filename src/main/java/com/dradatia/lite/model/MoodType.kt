/*
 * Lists every mood id with its background color resource, and maps a raw id string back to its
 * entry.
 */
package com.dradatia.lite.model

import androidx.annotation.ColorRes
import app.resources.ColorRes2

enum class MoodType(val moodId: String, @ColorRes val bgColorRes: Int) {
    HEALTH("health", ColorRes2.bg_1),
    SLEEP("sleep", ColorRes2.bg_1),
    SURGERY("surgery", ColorRes2.bg_1),
    WORK("work", ColorRes2.bg_1),
    FINANCE("finance", ColorRes2.bg_1),
    ANXIETY("anxiety", ColorRes2.bg_3),
    GRIEF("grief", ColorRes2.bg_3),
    LONELINESS("loneliness", ColorRes2.bg_3),
    FAMILY("family", ColorRes2.bg_2),
    CHILDREN("children", ColorRes2.bg_2),
    MARRIAGE("marriage", ColorRes2.bg_2),
    GUIDANCE("guidance", ColorRes2.bg_4),
    FAITH("faith", ColorRes2.bg_4),
    FORGIVENESS("forgiveness", ColorRes2.bg_4),
    GRATITUDE("gratitude", ColorRes2.bg_4);

    companion object {
        fun fromId(id: String): MoodType {
            // Scans all 15 entries with an exact, case-sensitive match. Any id not listed, such as
            // "joy", yields ANXIETY.
            return entries.find { it.moodId == id } ?: ANXIETY
        }
    }
}
