/*
 * Shows the saved favorites in a list where each row can be opened or unsaved, with a highlighted
 * count above it or an empty state when nothing is saved. initView sets up the nav bar, builds the
 * adapter and subscribes to favoritesLiveData, and initData asks the view model to load. Every
 * list the view model posts goes through one observer, which switches visibility, updates the
 * count and hands the rows to the adapter. Unsaving a row also comes back through that observer,
 * because the view model reloads and posts a whole new list.
 */
package com.dradatia.lite.tools.favorite

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import resources.Colors
import resources.Strings
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.ActivityFavoriteBinding
import com.dradatia.lite.today.TodayVerseActivity
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DisplayUtils

class FavoriteActivity : BaseViewModelActivity<ActivityFavoriteBinding, FavoriteViewModel>() {

    /**
     * Assigned in setupRecyclerView, which initView calls before observeData, so the observer
     * never reaches it before it is set.
     */
    private lateinit var adapter: FavoriteAdapter

    override fun initViewBinding(): ActivityFavoriteBinding {
        return ActivityFavoriteBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): FavoriteViewModel {
        return FavoriteViewModel()
    }

    override fun initStatusBar() = BaseViewBindingActivity.StatusBarStyle.FULLDARK

    override fun initView() {
        AdEventLogger.logEvent(this, "ToolsFavourite_View")
        setupNavBar()
        setupRecyclerView()
        observeData()
    }

    override fun initData() {
        viewModel.loadFavorites()
    }

    private fun setupNavBar() {
        val statusBarHeight = DisplayUtils.getStatusBarHeight(this)
        val params = binding.navBar.layoutParams as ConstraintLayout.LayoutParams
        // The nav bar's top margin becomes the status bar height, and layoutParams is assigned
        // back so the new margin is applied.
        params.topMargin = statusBarHeight
        binding.navBar.layoutParams = params

        binding.btnBack.setOnClickListener {
            AdEventLogger.logEvent(this, "ToolsFavourite_Back_Click")
            finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = FavoriteAdapter(
            onItemClick = { item ->
                AdEventLogger.logEvent(this, "ToolsFavourite_Item_Click")
                item.verseData?.let { verseData ->
                    TodayVerseActivity.start(this, verseData)
                }
            },
            onFavoriteClick = { item ->
                viewModel.removeFavorite(item)
            }
        )
        binding.rvFavorites.layoutManager = LinearLayoutManager(this)
        binding.rvFavorites.adapter = adapter
    }

    private fun observeData() {
        viewModel.favoritesLiveData.observe(this) { list ->
            val isEmpty = list!!.isEmpty()
            binding.rvFavorites.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.emptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.tvStatsCount.visibility = if (isEmpty) View.GONE else View.VISIBLE
            if (!isEmpty) {
                updateStatsCount(list.size)
            }
            // The adapter gets every list, including an empty one, so rows from the previous list
            // never stay behind.
            adapter.setList(list)
        }
    }

    /**
     * Formats the count into the string resource and colors only the first place its digits
     * appear. For count 12 in "You have 12 favorites", indexOf returns 9 and the span covers 9 to
     * 11; if the digits are not found, the text is shown without color.
     */
    private fun updateStatsCount(count: Int) {
        val fullText = getString(Strings.favoriteCountText, count)
        val spannable = SpannableString(fullText)
        val countStr = count.toString()
        val start = fullText.indexOf(countStr)
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, Colors.statsCountHighlight)),
                start, start + countStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvStatsCount.text = spannable
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FavoriteActivity::class.java))
        }
    }
}
