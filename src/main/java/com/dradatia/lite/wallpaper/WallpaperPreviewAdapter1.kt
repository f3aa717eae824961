/*
 * Shows wallpaper previews in a RecyclerView through view binding, setting each image directly
 * from its resource. Every position starts at verse index 0, and shuffleVerse advances it in
 * order. getCurrentVerse decides what a row shows, giving a non-empty initial verse priority over
 * the stored index. The inner ViewHolder calls it during bind. The first shuffle on any position
 * clears that initial verse for all positions.
 */
package com.dradatia.lite.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dradatia.lite.databinding.ItemWallpaperPreviewBinding

class WallpaperPreviewAdapter1 : RecyclerView.Adapter<WallpaperPreviewAdapter1.ViewHolder>() {

    private var wallpapers: List<WallpaperItem> = emptyList()
    /**
     * Per-position verse index; an absent entry means index 0, and setData drops every entry.
     */
    private val currentVerseIndices = mutableMapOf<Int, Int>()
    var initialVerseText: String? = null
    var initialVerseRef: String? = null

    fun setData(list: List<WallpaperItem>) {
        wallpapers = list
        currentVerseIndices.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): WallpaperItem? = wallpapers.getOrNull(position)

    fun shuffleVerse(position: Int) {
        val wallpaper = wallpapers.getOrNull(position) ?: return
        if (wallpaper.verses.isEmpty()) return

        val currentIndex = currentVerseIndices[position] ?: 0
        // Steps cyclically: with three verses, index 2 becomes (2 + 1) % 3 = 0.
        val nextIndex = (currentIndex + 1) % wallpaper.verses.size
        currentVerseIndices[position] = nextIndex
        // Clear initial verse override once user shuffles
        initialVerseText = null
        initialVerseRef = null
        notifyItemChanged(position)
    }

    fun getCurrentVerse(position: Int): Pair<String, String>? {
        // If user hasn't shuffled, return the initial verse if set
        if (!initialVerseText.isNullOrEmpty()) {
            return Pair(initialVerseText!!, initialVerseRef ?: "")
        }
        val wallpaper = wallpapers.getOrNull(position) ?: return null
        if (wallpaper.verses.isEmpty()) return null

        val index = currentVerseIndices[position] ?: 0
        // The index stays below size because shuffleVerse reduces it modulo the verse count and
        // setData clears entries from an earlier list.
        val verse = wallpaper.verses[index]
        return Pair(verse.text, verse.reference)
    }

    override fun getItemCount(): Int = wallpapers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWallpaperPreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wallpapers[position], position)
    }

    /**
     * Declared inner so bind can reach getCurrentVerse and the adapter's index map.
     */
    inner class ViewHolder(private val binding: ItemWallpaperPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(wallpaper: WallpaperItem, position: Int) {
            binding.ivWallpaper.setImageResource(wallpaper.imageRes)
            // Null only when the position is out of range or its wallpaper has no verses.
            val currentVerse = getCurrentVerse(position)
            if (currentVerse != null) {
                binding.tvVerseText.text = currentVerse.first
                binding.tvVerseReference.text = currentVerse.second
            } else {
                if (wallpaper.verses.isNotEmpty()) {
                    val verseIndex = currentVerseIndices[position] ?: 0
                    binding.tvVerseText.text = wallpaper.verses[verseIndex].text
                    binding.tvVerseReference.text = wallpaper.verses[verseIndex].reference
                }
            }
        }
    }
}
