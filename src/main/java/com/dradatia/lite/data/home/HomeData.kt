/*
 * Holds a list of verses, one devotion verse, a date and a type code; both update flags default to
 * false.
 */
package com.dradatia.lite.data.home

import com.dradatia.lite.data.verse.VerseData

data class HomeData(
    val verseData: List<VerseData>,
    val devotion: VerseData,
    val verseDate: String,
    val verseType: Int,
    val verseUpdate: Boolean = false,
    val devotionUpdate: Boolean = false
)
