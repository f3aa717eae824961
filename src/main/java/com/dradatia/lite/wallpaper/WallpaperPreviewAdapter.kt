/*
 * Feeds a RecyclerView with wallpaper previews, each showing an image loaded through Glide and one
 * verse beneath it. setData replaces the list and picks a random verse index for each position,
 * shuffleVerse swaps in a different index for one position, and onBindViewHolder reads that index
 * back. While both initial verse fields are set, they replace the chosen verse on every row.
 */
package com.dradatia.lite.wallpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resources.ResourceIds
import resources.ResourceLayouts

import com.bumptech.glide.Glide

class WallpaperPreviewAdapter :
    RecyclerView.Adapter<WallpaperPreviewAdapter.PreviewViewHolder>() {

    private val items = mutableListOf<WallpaperItem>()
    /**
     * Chosen verse index per adapter position; items with no verses get no entry and bind with
     * empty text.
     */
    private val verseIndexMap = mutableMapOf<Int, Int>()
    /**
     * Applies only while initialVerseRef is also non-null; it is read at bind time, so a change
     * shows only after rebinding.
     */
    var initialVerseText: String? = null
    var initialVerseRef: String? = null

    fun setData(wallpapers: List<WallpaperItem>) {
        items.clear()
        items.addAll(wallpapers)

        verseIndexMap.clear()
        wallpapers.forEachIndexed { index, item ->
            if (item.verses.isNotEmpty()) {
                // Uniform draw over 0 to size-1, e.g. 0, 1 or 2 for three verses.
                verseIndexMap[index] = (0 until item.verses.size).random()
            }
        }

        notifyDataSetChanged()
    }

    fun shuffleVerse(position: Int) {
        val item = items.getOrNull(position) ?: return
        // With one verse no different index exists, so the loop below could never finish.
        if (item.verses.size <= 1) return

        val current = verseIndexMap[position] ?: 0
        // Draw until a different verse than the current one comes up
        var next: Int
        // Example: with two verses and current 0, draws repeat until 1 comes up.
        do {
            next = (0 until item.verses.size).random()
        } while (next == current)
        // Stored even while the initial verse override hides it; it shows once both initial fields
        // are null.
        verseIndexMap[position] = next
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceLayouts.itemWallpaperPreview, parent, false)
        return PreviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        val item = items[position]

        // Load image with Glide
        Glide.with(holder.ivWallpaper)
            .load(item.imageRes)
            .centerCrop()
            .into(holder.ivWallpaper)

        // Pick verse
        val hasInitialVerse = initialVerseText != null && initialVerseRef != null
        if (hasInitialVerse) {
            holder.tvVerseText.text = initialVerseText
            holder.tvVerseReference.text = initialVerseRef
        } else {
            // getOrNull turns an out-of-range index into empty text instead of an exception.
            val vi = verseIndexMap[position] ?: 0
            val verse = item.verses.getOrNull(vi)
            holder.tvVerseText.text = verse?.text ?: ""
            holder.tvVerseReference.text = verse?.reference ?: ""
        }
    }

    class PreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivWallpaper: ImageView = itemView.findViewById(ResourceIds.ivWallpaper)
        val tvVerseText: TextView = itemView.findViewById(ResourceIds.tvVerseText)
        val tvVerseReference: TextView = itemView.findViewById(ResourceIds.tvVerseReference)
    }
}
