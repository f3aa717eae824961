/*
 * Stores a verse mark as an ObjectBox entity keyed by id; the fields marked @Transient hold
 * display values only in memory.
 */
package com.dradatia.lite.data.bible

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

@Entity
data class BibleMarkData(
    var verseId: Int=0,
    var timeInMillis:Long=0,

    var status: Int = 0,
    var serverId: Long = 0,
    @Id
    var id: Long = 0
){
    @Transient
    var displayVerse:String=""
    @Transient
    var sectionIDs: MutableList<Int> = ArrayList()

    @Transient
    var verseIDs: MutableList<Long> = ArrayList()

    @Transient
    var bookName:String=""
    /**
     * These are not stored, so an entity read back from the box has these initial values rather
     * than any set before put.
     */
    @Transient
    var bookId:Int = 1
    @Transient
    var chapterId:Int = 1
    @Transient
    var sectionID:Int = 1

}
