/*
 * Holds one favorites row: its title plus the record and the verse or devotion behind it.
 */
package com.dradatia.lite.tools.favorite

import com.dradatia.lite.data.verse.VerseData
import com.garmevik.maser.lib.Devotion
import com.garmevik.maser.lib.Verse

data class FavoriteItem(
    val id: Long,
    val title: String,
    val verseData: VerseData? = null,
    val verse: Verse? = null,
    val devotion: Devotion? = null
)
