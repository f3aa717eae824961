/*
 * Hosts a two-page ViewPager2 holding the blessings and replies fragments, with two text tabs kept
 * in step with the pager. The launching intent picks the first page, and initView reads it before
 * the setup steps because both setupViewPager and setupTabs depend on currentTabIndex. Tab clicks
 * only move the pager. The page-change callback then restyles both tabs, so swipes and clicks go
 * through the same styling path. The activity's own view model is a plain BaseViewModel, and the
 * pages are created by the inner adapter.
 */
package com.dradatia.lite.community

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.resources.ThemeColors

import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.ActivityMessagesBinding
import com.dradatia.lite.utils.AdEventLogger

class MessagesActivity : BaseViewModelActivity<ActivityMessagesBinding, BaseViewModel>() {

    companion object {
        private const val EXTRA_TAB_INDEX = "extra_tab_index"

        // tab 下标
        const val TAB_BLESSINGS = 0
        const val TAB_REPLIES = 1

        /**
         * tab should be TAB_BLESSINGS or TAB_REPLIES; with any other value the initial tab
         * styling highlights neither tab.
         */
        fun start(context: Context, tab: Int) {
            val intent = Intent(context, MessagesActivity::class.java)
                .putExtra(EXTRA_TAB_INDEX, tab)
            context.startActivity(intent)
        }
    }

    /**
     * This holds the page requested at launch; it is not updated when the user changes pages.
     */
    private var currentTabIndex = TAB_BLESSINGS

    override fun initViewBinding(): ActivityMessagesBinding {
        return ActivityMessagesBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun initView() {
        // The view event is logged each time initView runs.
        AdEventLogger.reportEvent(this, "CommunityMessage_View")
        // 解析外部传入的下标（默认为"收到的祝福"）
        currentTabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, TAB_BLESSINGS)

        setupToolbar()
        setupViewPager()
        setupTabs()
    }

    private fun setupToolbar() {
        binding.btnBack.setOnClickListener {
            AdEventLogger.reportEvent(this, "CommunityMessage_Back_Click")
            finish()
        }
    }

    private fun setupViewPager() {
        val adapter = MessagesPagerAdapter(this)
        binding.viewPager.adapter = adapter

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabStyle(position)
            }
        })

        // 根据外部下标首屏定位（默认 0）
        if (currentTabIndex != TAB_BLESSINGS) {
            binding.viewPager.setCurrentItem(currentTabIndex, false)
        }
    }

    private fun setupTabs() {
        binding.tabBlessingsMain.setOnClickListener {
            AdEventLogger.reportEvent(this, "CommunityMessage_Item_Click")
            // No restyle call is needed here, because the page-change callback registered in
            // setupViewPager handles it.
            binding.viewPager.setCurrentItem(TAB_BLESSINGS, true)
        }
        binding.tabRepliesMain.setOnClickListener {
            AdEventLogger.reportEvent(this, "CommunityMessage_Item_Click")
            binding.viewPager.setCurrentItem(TAB_REPLIES, true)
        }

        // 初始样式
        updateTabStyle(currentTabIndex)
    }

    /**
     * Both tabs are restyled on every call. For example, position 1 makes the replies tab bold in
     * the selected colour and resets the blessings tab to the default weight in the unselected
     * colour.
     */
    private fun updateTabStyle(selectedPosition: Int) {
        val selectedColor = ContextCompat.getColor(this, ThemeColors.tabSelected)
        val unselectedColor = ContextCompat.getColor(this, ThemeColors.tabUnselected)

        // 第一个Tab - 收到的祝福
        binding.tabBlessingsMain.apply {
            setTextColor(if (selectedPosition == TAB_BLESSINGS) selectedColor else unselectedColor)
            typeface = if (selectedPosition == TAB_BLESSINGS) {
                android.graphics.Typeface.DEFAULT_BOLD
            } else {
                android.graphics.Typeface.DEFAULT
            }
        }

        // 第二个Tab - 收到的回复
        binding.tabRepliesMain.apply {
            setTextColor(if (selectedPosition == TAB_REPLIES) selectedColor else unselectedColor)
            typeface = if (selectedPosition == TAB_REPLIES) {
                android.graphics.Typeface.DEFAULT_BOLD
            } else {
                android.graphics.Typeface.DEFAULT
            }
        }
    }

    private inner class MessagesPagerAdapter(
        activity: MessagesActivity
    ) : FragmentStateAdapter(activity) {

        /**
         * This count must match the two tab constants, since the pager positions double as the tab
         * indexes.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            return when (position) {
                TAB_BLESSINGS -> MessagesBlessingsFragment.newInstance()   // 收到的祝福
                TAB_REPLIES   -> MessagesRepliesFragment.newInstance()     // 收到的回复
                else -> MessagesBlessingsFragment.newInstance()
            }
        }
    }
}
