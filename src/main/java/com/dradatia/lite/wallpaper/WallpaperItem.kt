/*
 * Pairs a numeric id and an image resource with the verses offered alongside it.
 */
package com.dradatia.lite.wallpaper

data class WallpaperItem(
    val id: Int,
    val imageRes: Int,
    val verses: List<VerseItem>
)
