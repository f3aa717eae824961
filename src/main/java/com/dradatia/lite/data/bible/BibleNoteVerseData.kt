package com.dradatia.lite.data.bible

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * ObjectBox assigns ids, so a new object must be put with id 0.
 */
@Entity
data class BibleNoteVerseData (
    @Id(assignable = false)
    var id:Long,
    var bookId:Int,
    var bookName:String,
    var chapterId:Int,
    var sectionId:Int
) {
    @JvmField
    var notes: ToMany<BibleNoteData> = ToMany(this, BibleNoteVerseData_.notes)

    /** Set by the cursor on put and read; the relation reads the store from it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
