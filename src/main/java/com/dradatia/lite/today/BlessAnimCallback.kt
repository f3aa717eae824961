package com.dradatia.lite.today

import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.dradatia.lite.model.PrayerRequest
import com.dradatia.lite.widget.BlessAnimHolder

/**
 * Applies a bless result to the row that started the animation.
 */
class BlessAnimCallback(
    private val request: PrayerRequest,
    private val holder: CommunityPostSimpleAdapter.ViewHolder
) : BlessAnimHolder.BlessCallback {

    override fun onResult(blessed: Boolean, blessId: Long) {
        val pid = request.id.toLongOrNull() ?: return
        // Results for a different post id are ignored.
        if (blessId != pid) return
        if (blessed) {
            request.isBlessed = true
            request.blessCount++
            TransitionManager.beginDelayedTransition(holder.binding.root, Fade())
        }
        // A row recycled for another post keeps that post's state; this post shows its own when it
        // is bound again.
        if (!holder.shows(request)) return
        // Runs on failure too, so the button returns even when nothing changed.
        holder.updateBlessButtonState(request)
    }
}
