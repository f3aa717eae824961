package com.dradatia.lite.data.bible

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

//user highlight entity
@Entity
data class BibleHighLightData(
        var verseId: Int = 0, // bible verse id
        var timeInMillis: Long = 0L, // highligh time
        var colorType: Int, // color type
        var status: Int = 0, // highlight status
        var serverId: Long = 0L, // sync data id
        @Id var id: Long = 0, // user highlight id


) {
    // user highlight verse
    var displayVerse: String = ""
    // user highlight bible verse
    var verse = ""

   // user highlight bible section id
    var sectionIDs: List<Int> = ArrayList<Int>()

   // user highlight bible verse's number
    var verseIDs: List<Long> = ArrayList<Long>()

    // bible books name
    var bookName: String = ""

    // bible book id
    var bookId: Int = 1

    // bible chapter id
    var chapterId: Int = 1

    // bible section id
    var sectionID: Int = 1

}
