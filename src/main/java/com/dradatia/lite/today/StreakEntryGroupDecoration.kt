package com.dradatia.lite.today

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the streak feed: a gap above every day header but the first, so each day reads as a
 * group, and a smaller gap under each entry card.
 */
class StreakEntryGroupDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val density = view.resources.displayMetrics.density
        when (parent.adapter?.getItemViewType(position)) {
            StreakEntriesAdapter.TYPE_DAY_HEADER -> if (position > 0) outRect.top = (GROUP_GAP_DP * density).toInt()
            StreakEntriesAdapter.TYPE_ENTRY -> outRect.bottom = (ENTRY_GAP_DP * density).toInt()
        }
    }

    private companion object {
        const val GROUP_GAP_DP = 16
        const val ENTRY_GAP_DP = 8
    }
}
