/*
 * Shows the user's highlighted verses in a list that can be filtered by highlight color. Setup
 * runs in initView: the nav bar, five filter tabs, the adapter and the empty-state button.
 * initData then starts the first load. Each tab click stores its color in currentFilter, repaints
 * the tabs and reloads through the view model. The view model's callback arrives off the main
 * thread, so the result is posted back to the UI thread, where either the list or the empty state
 * is shown. The adapter must exist before any load result is applied.
 */
package com.dradatia.lite.tools.highlights

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.ActivityHighlightsBinding
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DisplayUtils

class HighlightsActivity : BaseViewModelActivity<ActivityHighlightsBinding, HighlightsViewModel>() {

    /**
     * Holds the color type of the selected tab, with 0 meaning no color restriction; it is passed
     * unchanged to the view model.
     */
    private var currentFilter = 0  // 0=all
    /**
     * Assigned in setupRecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HighlightsAdapter

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, HighlightsActivity::class.java))
        }
    }

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle = BaseViewBindingActivity.StatusBarStyle.FULLDARK

    override fun initViewBinding(): ActivityHighlightsBinding =
        ActivityHighlightsBinding.inflate(layoutInflater)

    override fun initViewModel(): HighlightsViewModel = HighlightsViewModel()

    override fun initView() {
        AdEventLogger.logEvent2(this, "ToolsHighlight_View")
        setupNavBar()
        setupFilterTabs()
        setupRecyclerView()
        setupEmptyState()
    }

    override fun initData() {
        loadHighlights()
    }

    private fun setupNavBar() {
        val statusBarHeight = DisplayUtils.getStatusBarHeight(this)
        // Pushes the nav bar below the status bar by setting its top margin to the status bar
        // height; the cast requires the nav bar's parent to be a ConstraintLayout.
        binding.navBar.layoutParams = (binding.navBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusBarHeight
        }
        binding.btnBack.setOnClickListener {
            AdEventLogger.logEvent2(this, "ToolsHighlight_Back_Click")
            finish()
        }
    }

    private fun setupFilterTabs() {
        val tabs = listOf(
            Pair(binding.filterAll, 0),
            Pair(binding.filterCream, 1),
            Pair(binding.filterSage, 2),
            Pair(binding.filterSky, 3),
            Pair(binding.filterRose, 4)
        )
        // Each tab is paired with its color type, so clicking the sage tab, for example, sets
        // currentFilter to 2, repaints the tabs and queries again.
        tabs.forEach { (view, colorType) ->
            view.setOnClickListener {
                currentFilter = colorType
                updateFilterTabsUI()
                loadHighlights()
            }
        }
    }

    /**
     * Repaints all five tabs on every change, so only the tab matching currentFilter shows the
     * selected background.
     */
    private fun updateFilterTabsUI() {
        val selectedBg = R.drawable.filter_tab_selected_bg
        val unselectedBg = R.drawable.filter_tab_unselected_bg
        binding.filterAll.setBackgroundResource(if (currentFilter == 0) selectedBg else unselectedBg)
        binding.filterCream.setBackgroundResource(if (currentFilter == 1) selectedBg else unselectedBg)
        binding.filterSage.setBackgroundResource(if (currentFilter == 2) selectedBg else unselectedBg)
        binding.filterSky.setBackgroundResource(if (currentFilter == 3) selectedBg else unselectedBg)
        binding.filterRose.setBackgroundResource(if (currentFilter == 4) selectedBg else unselectedBg)
    }

    private fun setupRecyclerView() {
        adapter = HighlightsAdapter { item ->
            AdEventLogger.logEvent2(this, "ToolsHighlight_Item_Click")
            // The verse number from the Section is passed as the verse position, widened to Long.
            TodayTabActivity.startBible(this, item.bookId, item.chapterId, item.verseNum.toLong())
        }
        binding.rvHighlights.layoutManager = LinearLayoutManager(this)
        binding.rvHighlights.adapter = adapter
    }

    private fun setupEmptyState() {
        binding.btnGoToBible.setOnClickListener {
            // Used when there are no highlights: it opens the Bible reader and closes this screen.
            TodayTabActivity.startBible(this)
            finish()
        }
    }

    private fun loadHighlights() {
        viewModel.getHighlights(currentFilter) { items ->
            runOnUiThread {
                binding.rvHighlights.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                binding.emptyState.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                adapter.setList(items)
            }
        }
    }
}
