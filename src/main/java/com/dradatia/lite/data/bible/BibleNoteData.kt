/*
 * Persists a note as an ObjectBox entity. Its verses relation is the backlink of
 * BibleNoteVerseData.notes, so links are stored from the verse side. Unlike in BibleMarkData,
 * displayVerse and bookName here have no @Transient and are stored.
 */
package com.dradatia.lite.data.bible

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToMany

@Entity
data class BibleNoteData(
    @Id
    var id: Long,
    var note: String,
    var timeInMillis: Long = 0,
    var isPublic: Boolean = false,

    var status: Int = 0,
    var serverId: Long = 0
) {
    /**
     * Gives id 0, so a put of this object is assigned a new id.
     */
    constructor() : this(0, "", 0)

    var displayVerse: String = ""
    @Transient
    var sectionIDs: MutableList<Int> = ArrayList()

    @Transient
    var verseIDs: MutableList<Long> = ArrayList()

    var bookName: String = ""
    @Transient
    var bookId: Int = 1

    @Transient
    var chapterId: Int = 1

        @Backlink(to = "notes")
    @JvmField
    var verses: ToMany<BibleNoteVerseData> = ToMany(this, BibleNoteData_.verses)

    /** Set by the cursor on put and read; the relation reads the store from it. */
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
}
