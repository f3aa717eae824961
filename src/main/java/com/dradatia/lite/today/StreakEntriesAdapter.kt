package com.dradatia.lite.today

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.ResourceIdBankA
import app.resources.ResourceIdBankD
import app.resources.ResourceIds
import com.dradatia.lite.databinding.ItemStreakEntryBinding
import com.dradatia.lite.repository.VerseRepository

/**
 * Day-by-day entry list for [StreakActivity]:
 * each day shows its verse/devotion entries as cards under a date header.
 *
 * Headers and entry cards are separate items in a single RecyclerView.
 */
class StreakEntriesAdapter(
    private val onAmenClick: (weekDayIndex: Int, verseIndex: Int) -> Unit,
    private val onEntryClick: (weekDayIndex: Int, entry: StreakEntryItem) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Headers and entries share one RecyclerView and are told apart by these view types.
    companion object {
        const val TYPE_DAY_HEADER = 0
        const val TYPE_ENTRY = 1
    }

    // Flat list for the RecyclerView, rebuilt on submitList
    private var flatItems: List<ListItem> = emptyList()

    // Maps weekDayIndex → first position in flatItems
    // Used for scrolling to a day and for the active day indicator
    private var dayStartPositions: List<Int> = emptyList()

    override fun getItemCount(): Int = flatItems.size

    override fun getItemViewType(position: Int): Int {
        return when (flatItems[position]) {
            is ListItem.Header -> TYPE_DAY_HEADER
            is ListItem.Entry -> TYPE_ENTRY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DAY_HEADER -> {
                val inflater = LayoutInflater.from(parent.context)
                DayHeaderViewHolder(DayHeaderViews(inflater, parent))
            }
            TYPE_ENTRY -> {
                val binding = ItemStreakEntryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EntryViewHolder(binding, onAmenClick, onEntryClick)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    // The holder cast matches because the view type comes from the same flatItems entry.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = flatItems[position]) {
            is ListItem.Header -> (holder as DayHeaderViewHolder).bind(item)
            is ListItem.Entry -> (holder as EntryViewHolder).bind(item)
        }
    }

    /**
     * Submit week data. Builds the flat list with headers and entries,
     * plus a lookup table from weekDayIndex → first flat position.
     */
    fun submitList(newItems: List<StreakDayItem>) {
        // Every day gets a header, even with no entries. With 2, 0 and 3 entries the flat list is
        // H0 E E H1 H2 E E E, and positions is [0, 3, 4].
        val flat = mutableListOf<ListItem>()
        val positions = mutableListOf<Int>()

        var weekDayIndex = 0
        newItems.forEach { dayItem ->
            positions.add(flat.size)
            // The header position is recorded before it is added, so positions[d] points at day
            // d's header.
            flat.add(ListItem.Header(dayItem, weekDayIndex))
            for (i in dayItem.entries.indices) {
                // i is the entry's index within its own day, not a flat position.
                flat.add(ListItem.Entry(dayItem.entries[i], weekDayIndex, i))
            }
            weekDayIndex++
        }

        flatItems = flat
        dayStartPositions = positions
        // The whole list is rebuilt and positions shift, so a full refresh is used.
        notifyDataSetChanged()
    }

    /**
     * Returns the first flat-list position for the given weekDayIndex, or -1.
     * Used by [StreakActivity] to scroll when a week strip cell is tapped.
     */
    fun getFirstPositionForDayIndex(weekDayIndex: Int): Int {
        // Returns -1 for any index outside the current days, including when the list is empty.
        return if (weekDayIndex in dayStartPositions.indices) dayStartPositions[weekDayIndex] else -1
    }

    /**
     * Returns the weekDayIndex that the given flat-list position belongs to.
     * Used by [StreakActivity] to update the active day indicator during scroll.
     */
    fun getDayIndexForPosition(position: Int): Int {
        // Negative positions, and an empty list, map to day 0.
        if (position < 0) return 0
        // Find the last header at or before this position
        var dayIndex = 0
        // Relies on dayStartPositions being ascending, as submitList builds it. With [0, 3, 4],
        // position 3 gives day 1 and position 6 gives day 2.
        for (i in dayStartPositions.indices) {
            if (dayStartPositions[i] <= position) {
                dayIndex = i
            } else {
                break
            }
        }
        return dayIndex
    }

    // ---- ViewHolders -------------------------------------------------------

    /**
     * Day header view — a simple TextView with date label.
     */
    class DayHeaderViewHolder(private val binding: DayHeaderViews) : RecyclerView.ViewHolder(binding.view) {
        fun bind(item: ListItem.Header) {
            // Today's header shows the localized "today" label instead of a date.
            binding.textView.text = if (item.dayItem.isToday) {
                binding.view.context.getString(ResourceIdBankD.today)
            } else {
                item.dayItem.formatDisplayDate()
            }
        }
    }

    /** Views of the day header layout. */
    class DayHeaderViews(inflater: LayoutInflater, parent: ViewGroup) {
        val view = inflater.inflate(ResourceIdBankA.item_streak_day_header, parent, false)
        val textView: AppCompatTextView = view.findViewById(ResourceIds.tv_day_header)
    }

    // Callbacks receive the feed-order weekDayIndex, not the week-strip index.
    class EntryViewHolder(
        private val binding: ItemStreakEntryBinding,
        private val onAmenClick: (weekDayIndex: Int, verseIndex: Int) -> Unit,
        private val onEntryClick: (weekDayIndex: Int, entry: StreakEntryItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem.Entry) {
            val entry = item.entry

            // Title
            val titleResId = entry.getTitleResId()
            // A non-positive resource id falls back to the entry's raw title.
            binding.tvEntryTitle.text = if (titleResId > 0) {
                binding.root.context.getString(titleResId)
            } else {
                entry.title
            }

            // Body
            binding.tvEntryBody.text = VerseRepository.stripTags(entry.text)

            // Reference
            if (entry.ref.isNotEmpty()) {
                binding.tvEntryRef.visibility = View.VISIBLE
                binding.tvEntryRef.text = "— ${entry.ref}"
            } else {
                binding.tvEntryRef.visibility = View.GONE
            }

            // Holders are recycled, so both branches set background, title color and both
            // visibilities. Leaving one out would carry over another entry's state.
            if (entry.isDone) {
                // Done state: check mark shown, actions hidden
                binding.root.setBackgroundResource(DrawableRes2.bg_streak_entry_done)
                binding.tvEntryTitle.setTextColor(binding.root.context.getColor(ColorRes2.streak_entry_title_done))
                binding.ivCheckDone.visibility = View.VISIBLE
                binding.entryActions.visibility = View.GONE
            } else {
                // Not done: actions shown
                binding.root.setBackgroundResource(DrawableRes2.bg_streak_entry)
                binding.tvEntryTitle.setTextColor(binding.root.context.getColor(ColorRes2.streak_entry_title))
                binding.ivCheckDone.visibility = View.GONE
                binding.entryActions.visibility = View.VISIBLE
            }

            // Title icon by time slot
            when (entry.slot) {
                DailyTimeSlot.MORNING -> {
                    binding.titleIconContainer.visibility = View.VISIBLE
                    binding.ivTitleIcon.visibility = View.VISIBLE
                    binding.ivTitleIcon.setImageResource(DrawableRes2.ic_morning)
                }
                DailyTimeSlot.EVENING -> {
                    binding.titleIconContainer.visibility = View.VISIBLE
                    binding.ivTitleIcon.visibility = View.VISIBLE
                    binding.ivTitleIcon.setImageResource(DrawableRes2.ic_evening)
                }
                else -> {
                    binding.titleIconContainer.visibility = View.GONE
                }
            }

            // Amen on a card that is not done yet toggles its check-in
            binding.btnAmen.setOnClickListener {
                onAmenClick(item.dayIndex, item.entryIndex)
            }

            // Card click → verse or devotion detail page
            binding.root.setOnClickListener {
                onEntryClick(item.dayIndex, entry)
            }
        }
    }
}
