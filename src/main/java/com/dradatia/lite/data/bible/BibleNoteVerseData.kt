package com.dradatia.lite.data.bible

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
    lateinit var notes: ToMany<BibleNoteData>
}
