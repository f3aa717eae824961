/*
 * Wraps a Section with display state for one section: flags, highlight type, attached notes and
 * footnotes.
 */
package com.dradatia.lite.data.bible

import com.garmevik.maser.lib.Section

data class BibleSectionData(val section: Section) {
    var isPopupSelect:Boolean=false
    var isMark:Boolean=false
    /** The same value as isMark, under the name the Bible tab sets it by. */
    var mark: Boolean
        @JvmName("getMarkValue") get() = isMark
        @JvmName("setMarkValue") set(value) { isMark = value }
    var displayStr: String = ""
    var highLightType: Int = 0
    var noteList: List<BibleNoteData>?=null
    var footNoteList:List<FootNote>?=null
    var onlineNoteList: List<String>?=null
    var isSelect:Boolean=false
    val footNoteSize: Int
        get() =footNoteList?.size?:0

    /**
     * Null lists count as zero, so 2 local notes and no online list give 2.
     */
    val noteSize: Int
    get() {
        var size=0
        size+=noteList?.size?:0
        size+=onlineNoteList?.size?:0
        return size
    }
    /**
     * Each footnote's text is followed by a blank line; a null or empty list gives an empty
     * string.
     */
    val footNoteStr: String
    get() {
        val sb = StringBuilder()
        footNoteList?.forEach {
            sb.append(it.note).append("\n\n")
        }
        return sb.toString()
    }
}
