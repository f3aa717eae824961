/*
 * Binds MusicItem entries into grid cells. Each cell gets a play button whose look depends on
 * whether the item matches the playing or loading id, a VIP lock and badge, and either a
 * Glide-loaded thumbnail or a colored emoji fallback. Setting playingId or loadingId re-binds only
 * the rows holding the old or new id, and those rows are redrawn through convert. The two ids are
 * independent, and an item matching both shows the loading look because convert checks loading
 * first.
 */
package com.dradatia.lite.music.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.model.MusicItem
import com.dradatia.lite.widget.RoundConstraintLayout
import app.resources.ColorRes2
import app.resources.DrawableRes2
import resources.LayoutIds
import app.resources.ResourceIds
import transform.ThumbnailTransformation

class MusicGridAdapter : BaseQuickAdapter<MusicItem, BaseViewHolder>(LayoutIds.adapter_music_grid_item) {

    /**
     * Id of the item shown as playing, where -1 matches no item unless some item has id -1. Each
     * assignment re-binds every row whose id equals the previous or the new value. For example,
     * changing 3 to 7 redraws only the rows with ids 3 and 7, including duplicates.
     */
    var playingId: Int = -1
        set(value) {
            val old = field
            field = value
            data.forEachIndexed { index, item ->
                if (item.id == old || item.id == value) {
                    notifyItemChanged(index)
                }
            }
        }

    /**
     * Follows the same refresh rule as playingId, but for the loading state; it is set
     * independently of playingId.
     */
    var loadingId: Int = -1
        set(value) {
            val old = field
            field = value
            data.forEachIndexed { index, item ->
                if (item.id == old || item.id == value) {
                    notifyItemChanged(index)
                }
            }
        }

    override fun convert(holder: BaseViewHolder, item: MusicItem) {
        val isPlaying = item.id == playingId
        // Both flags can be true for one item, and in that case the isLoading branch below wins.
        val isLoading = item.id == loadingId

        // VIP Lock badge
        holder.setGone(ResourceIds.iv_vip_lock, !item.isVip)
        // The lock and the badge are toggled together, so both appear for VIP items and both are
        // hidden otherwise.
        holder.setGone(ResourceIds.iv_pro_badge, !item.isVip)

        // Play button state
        val btnPlay = holder.getView<RoundConstraintLayout>(ResourceIds.btn_play)
        val ivPlayIcon = holder.getView<ImageView>(ResourceIds.iv_play_icon)
        val pbLoading = holder.getView<ProgressBar>(ResourceIds.pb_loading)

        // Show play button overlay only when playing or loading
        val showOverlay = isPlaying || isLoading
        // Because view holders are recycled, every branch sets visibility explicitly so a reused
        // cell never keeps the previous item's state.
        holder.getView<View>(ResourceIds.play_overlay).visibility = if (showOverlay) View.VISIBLE else View.GONE

        if (isLoading) {
            // While loading, the spinner replaces the icon and the button takes the primary color
            // while the spinner takes the secondary color.
            ivPlayIcon.visibility = View.GONE
            pbLoading.visibility = View.VISIBLE
            btnPlay.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.playButtonPrimary))
            pbLoading.indeterminateTintList = ContextCompat.getColorStateList(context, ColorRes2.playButtonSecondary)
        } else {
            pbLoading.visibility = View.GONE
            ivPlayIcon.visibility = View.VISIBLE
            val iconRes = if (isPlaying) DrawableRes2.playingIcon else DrawableRes2.idleIcon
            holder.setImageResource(ResourceIds.iv_play_icon, iconRes)
            // Playing and idle swap the two colors: playing uses a primary background with a
            // secondary icon tint, and idle reverses them.
            if (isPlaying) {
                btnPlay.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.playButtonPrimary))
                ivPlayIcon.setColorFilter(ContextCompat.getColor(context, ColorRes2.playButtonSecondary))
            } else {
                btnPlay.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.playButtonSecondary))
                ivPlayIcon.setColorFilter(ContextCompat.getColor(context, ColorRes2.playButtonPrimary))
            }
        }

        // Thumbnail
        val ivThumb = holder.getView<ImageView>(ResourceIds.iv_thumbnail)
        val tvEmoji = holder.getView<TextView>(ResourceIds.tv_emoji)

        // An empty URL selects the emoji fallback instead of loading an image.
        if (item.imageUrl.isNotEmpty()) {
            ivThumb.visibility = View.VISIBLE
            tvEmoji.visibility = View.GONE
            Glide.with(context).load(item.imageUrl).transform(ThumbnailTransformation())
                .into(ivThumb)
        } else {
            ivThumb.visibility = View.GONE
            tvEmoji.visibility = View.VISIBLE
            // Any colorType outside the five listed strings falls back to the coral pair.
            val (emojiRes, colorRes) = when (item.colorType) {
                "lavender" -> Pair(DrawableRes2.lavenderEmoji, ColorRes2.lavenderText)
                "coral" -> Pair(DrawableRes2.coralEmoji, ColorRes2.coralText)
                "gold" -> Pair(DrawableRes2.goldEmoji, ColorRes2.goldText)
                "sage" -> Pair(DrawableRes2.sageEmoji, ColorRes2.sageText)
                "sky" -> Pair(DrawableRes2.skyEmoji, ColorRes2.skyText)
                else -> Pair(DrawableRes2.coralEmoji, ColorRes2.coralText)
            }
            tvEmoji.setBackgroundResource(emojiRes)
            tvEmoji.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }
}
