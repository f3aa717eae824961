package com.dradatia.lite.data.bible

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A footnote on one Bible verse, found by the verse's global id. */
@Entity
data class FootNote(@PrimaryKey val id: Int, val verseId: Int, val note: String)
