/*
 * Builds the community tab. It has a two-page ViewPager of prayer lists with matching filter tabs,
 * a header of message statistics, a user panel, and buttons that open messaging, prayer-request,
 * pastor-verification and notification flows. Counts come from LiveData on the activity-scoped
 * TodayTabViewModel and from a websocket engagement stream, and login events on LiveEventBus
 * refresh the header. Tab state moves one way: clicks move the pager, and the pager's
 * page-selected callback restyles the tabs and records the index. Actions that need an account
 * check UserManager for a token first; otherwise they open SignInDialog and pass the action as its
 * success callback.
 */
package com.dradatia.lite.community

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import resources.R
import com.bumptech.glide.Glide
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.base.Scrollable
import com.dradatia.lite.community.adapter.PrayerPagerAdapter
import com.dradatia.lite.databinding.FragmentCommunityBinding
import com.dradatia.lite.databinding.ItemFilterTabBinding
import com.dradatia.lite.today.NotificationDialogFragment
import com.dradatia.lite.today.TodayEvents
import com.dradatia.lite.today.TodayTabViewModel
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.NotificationUtils
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.utils.UserManager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.NumberFormat
import java.util.Locale

class CommunityFragment : BaseViewModelFragment<FragmentCommunityBinding, TodayTabViewModel>(), Scrollable {

    /**
     * Tab TextViews in the same order as filterCategories, so an index here matches a pager
     * position and a category. setupFilterTabs rebuilds the list.
     */
    private val filterViews = mutableListOf<TextView>()
    /**
     * Follows the pager, not raw clicks: only updateTabSelection writes it. It starts at 0, which
     * matches the pager's first page, so the first tab is drawn selected.
     */
    private var selectedTabIndex = 0 // 0-based

    // 过滤分类：使用原始标签值作为 key，tab 项和 viewpager item 保持一致
    private val filterCategories = listOf(
        Pair("All", R.string.community_my_tab_all),
        Pair("My", R.string.community_my_tab_my)
    )

    /**
     * The banner state last applied. The offset listener compares against it so it animates only
     * when the 60% line is crossed, not on every scroll step.
     */
    private var isBannerVisible = false

    override fun initViewBinding(): FragmentCommunityBinding {
        return FragmentCommunityBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): TodayTabViewModel {
        // Scoped to the host activity, so this fragment shares one TodayTabViewModel instance and
        // its counts with other fragments of that activity.
        return ViewModelProvider(requireActivity())[TodayTabViewModel::class.java]
    }

    /**
     * The counts observer is attached before the cache load and the fetch are requested, so values
     * from both reach the header. The cache load is tried only when a token exists.
     */
    override fun initView() {
        // 初始化 ViewPager
        setupViewPager()

        // 初始化过滤 tabs
        setupFilterTabs()

        // 设置输入框点击事件
        setupPrayerInput()

        // 设置 Pastor 验证入口
        setupPastorVerification()

        // 设置通知按钮
        setupNotificationButton()

        // 监听消息统计数据
        viewModel.messageCountLiveData.observe(this) { messageCount ->
            val formatter = NumberFormat.getNumberInstance(Locale.US)
            // Formats with US grouping, so 12345 becomes "12,345", and a null count shows as "0".
            // The same string feeds both the header counter and the floating banner counter.
            val formattedCount = formatter.format(messageCount.community_engagement_count ?: 0).toString()
            binding.tvUnitedCount.text = formattedCount
            binding.tvFloatingCount.text = formattedCount
            binding.tvBlessingsCount.text = (messageCount.like_total ?: 0).toString()
            binding.tvBlessingsNew.text = "+${messageCount.like_unread}"
            // Unread badges show only for counts above zero. INVISIBLE rather than GONE keeps the
            // badge's space in the layout.
            binding.tvBlessingsNew.visibility = if ((messageCount.like_unread ?: 0) > 0) View.VISIBLE else View.INVISIBLE
            binding.tvPrayersSentCount.text = (messageCount.prayer_sent ?: 0).toString()
            binding.tvRequestsCount.text = (messageCount.reply_total ?: 0).toString()
            binding.tvRequestsNew.text = "+${messageCount.reply_unread}"
            binding.tvRequestsNew.visibility = if ((messageCount.reply_unread ?: 0) > 0) View.VISIBLE else View.INVISIBLE
        }

        // 先加载缓存数据
        if (UserManager.getInstance().hasToken()) {
            viewModel.loadMessageCountCache()
        }
        // 获取消息统计数据
        viewModel.getMessageCount()

        // 初始化用户信息显示
        updateUserInfo()

        // 监听登录状态变化，更新用户信息显示
        LiveEventBus.get("user_login", Boolean::class.java)
            .observe(this) { isLogin ->
                if (!isLogin) {
                    // On logout the cached counts are cleared before updateUserInfo switches the
                    // header back to the signed-out layout.
                    viewModel.clearMessageCountCache()
                }
                updateUserInfo()
            }

        // 监听人数更新事件
        TodayEvents.WebSocketClientCompanion.getInstance()
            .engagementUpdates.observe(this) { data ->
                updateUnitedCount(data.count)
            }

        // 设置悬浮 banner 的滚动隐藏/显示
        setupFloatingBanner()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the tab counts as another view. The status bar
        // is set again each time, with dark icons only when the app is not in dark mode.
        AdEventLogger.logEvent(context, "CommunityTab_View")
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(!BaseViewBindingActivity.isDarkMode())
            .navigationBarColor(R.color.e_ffffff_ffffff)
            .init()
    }

    private fun setupViewPager() {
        // Pager titles are the raw keys "All" and "My", so page i, filterCategories[i] and
        // filterViews[i] all refer to the same category.
        val titles = ArrayList(filterCategories.map { it.first })
        val adapter = PrayerPagerAdapter(childFragmentManager, titles)
        binding.viewPager.adapter = adapter

        // 监听页面切换
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The single place where tab state changes: swipes arrive here directly, and tab
            // clicks arrive here through setCurrentItem.
            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setupFilterTabs() {
        // Clearing both the container and filterViews keeps them the same length and order if the
        // tabs are built again.
        binding.filterTabsContainer.removeAllViews()
        filterViews.clear()

        filterCategories.forEachIndexed { index, (_, labelRes) ->
            val itemBinding = ItemFilterTabBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.filterTabsContainer,
                false
            )

            itemBinding.tvFilterTab.apply {
                text = getString(labelRes)
                tag = index
                // The style is chosen from selectedTabIndex at build time, so a rebuild keeps the
                // current page highlighted.
                updateFilterTabStyle(
                    this,
                    index == selectedTabIndex
                )
                setOnClickListener {
                    AdEventLogger.logEvent(this@CommunityFragment.context, "CommunityTab_FilterTab_Click")
                    onTabClicked(index)
                }
            }

            binding.filterTabsContainer.addView(itemBinding.root)
            filterViews.add(itemBinding.tvFilterTab)
        }
    }

    /**
     * Index 1 is the My page. Without a token the tab does not switch: a toast and the sign-in
     * dialog appear, and only a successful sign-in moves the pager to page 1.
     */
    private fun onTabClicked(index: Int) {
        // My Tab（index 1）需要登录
        if (index == 1 && !UserManager.getInstance().hasToken()) {
            ToastUtils.showToast("Please Login")
            // 显示登录弹窗
            SignInDialog.show(childFragmentManager) {
                binding.viewPager.setCurrentItem(1, true)
            }
            return
        }

        // Clicking the current tab does nothing. The index itself is updated by onPageSelected,
        // not here.
        if (selectedTabIndex == index) return

        // 切换到对应页
        binding.viewPager.setCurrentItem(index, true)
    }

    private fun updateTabSelection(position: Int) {
        selectedTabIndex = position
        filterViews.forEachIndexed { index, view ->
            updateFilterTabStyle(view, index == position)
        }

        // 自动滚动到选中的 tab
        val selectedView = filterViews.getOrNull(position) ?: return
        // Centers the tab in the scroller. A tab at left 300 and width 100 in a 400-wide scroller
        // gives 300 - (400 - 100) / 2 = 150. Tabs near the start give negative values, which are
        // clamped to 0.
        val scrollX = selectedView.left - (binding.filterScrollView.width - selectedView.width) / 2
        binding.filterScrollView.smoothScrollTo(scrollX.coerceAtLeast(0), 0)
    }

    private fun updateFilterTabStyle(view: TextView, selected: Boolean) {
        // Selected and unselected tabs differ only in text color.
        if (selected) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.q_46B694_46B694))
        } else {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.u_ffaf7a_ffaf7a))
        }
    }

    private fun setupPrayerInput() {
        // Card taps open MessagesActivity on tab 0 here and tab 1 below. When signed out, the same
        // launch runs as the sign-in success callback.
        binding.clBlessReceive.setOnClickListener {
            if (UserManager.getInstance().hasToken()) {
                MessagesActivity.start(requireContext(), tab = 0)
            } else {
                SignInDialog.show(childFragmentManager) {
                    MessagesActivity.start(requireContext(), tab = 0)
                }
            }
        }

        binding.requestsCard.setOnClickListener {
            if (UserManager.getInstance().hasToken()) {
                MessagesActivity.start(requireContext(), tab = 1)
            } else {
                SignInDialog.show(childFragmentManager) {
                    MessagesActivity.start(requireContext(), tab = 1)
                }
            }
        }

        // Both prayer entry points open PrayerRequestActivity the same way and differ only in the
        // logged event name.
        binding.prayerInputContainer.setOnClickListener {
            AdEventLogger.logEvent(context, "CommunityTab_AskPrayer_Click")
            if (UserManager.getInstance().hasToken()) {
                PrayerRequestActivity.start(requireContext())
            } else {
                SignInDialog.show(childFragmentManager) {
                    PrayerRequestActivity.start(requireContext())
                }
            }
        }

        // 顶部 "Request Prayer" 按钮
        binding.prayerInputContainerTop.setOnClickListener {
            AdEventLogger.logEvent(context, "CommunityTab_RequestPrayer_Click")
            if (UserManager.getInstance().hasToken()) {
                PrayerRequestActivity.start(requireContext())
            } else {
                SignInDialog.show(childFragmentManager) {
                    PrayerRequestActivity.start(requireContext())
                }
            }
        }
    }

    private fun setupPastorVerification() {
        binding.tvPastorVerification.setOnClickListener {
            AdEventLogger.logEvent(context, "CommunityTab_PastorVerify_Click")
            if (UserManager.getInstance().hasToken()) {
                // 用户已登录，显示 Pastor 验证弹窗
                PastorVerificationDialog.show(childFragmentManager)
            } else {
                // 用户未登录，显示登录弹窗
                SignInDialog.show(childFragmentManager) {
                    // 登录成功后显示 Pastor 验证弹窗
                    PastorVerificationDialog.show(childFragmentManager)
                }
            }
        }

        // Visibility starts from the stored flag and then follows isPastorLiveData, so users
        // already marked as pastors never see the verification entry.
        updatePastorVerificationVisibility(UserManager.getInstance().isPastor)
        viewModel.isPastorLiveData.observe(this) { isPastor ->
            updatePastorVerificationVisibility(isPastor)
        }
    }

    private fun updatePastorVerificationVisibility(isPastor: Boolean) {
        binding.tvPastorVerification.visibility = if (isPastor) View.GONE else View.VISIBLE
    }

    private fun updateUserInfo() {
        val userManager = UserManager.getInstance()
        // The user panel and the signed-out input are swapped, so exactly one of them is visible.
        if (userManager.hasToken()) {
            // 用户已登录，显示用户信息面板，隐藏登录输入框
            binding.clInputNoLogin.visibility = View.GONE
            binding.userPanelCard.visibility = View.VISIBLE

            // 显示用户名
            binding.tvUserName.text = userManager.getUserInfo().userName ?: ""

            // 显示用户头像
            val avatar = userManager.getUserInfo().avatar
            // Glide is tied to the avatar view. A null avatar is passed as an empty string, and
            // the default avatar is used as both the placeholder and the error image.
            Glide.with(binding.tvUserAvatar)
                .load(avatar ?: "")
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(binding.tvUserAvatar)
        } else {
            // 用户未登录，显示登录输入框，隐藏用户信息面板
            binding.clInputNoLogin.visibility = View.VISIBLE
            binding.userPanelCard.visibility = View.GONE
        }
    }

    /**
     * Called for each websocket engagement update. The header counter flips and the banner counter
     * pulses, both with the same US-grouped text.
     */
    private fun updateUnitedCount(count: Long) {
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        val formattedCount = formatter.format(count).toString()
        animateFlip(binding.tvUnitedCount, formattedCount)
        animatePulse(binding.tvFloatingCount, formattedCount)
    }

    /**
     * Two 150 ms halves. The view turns from 0 to -90 degrees on X so the old text goes edge-on,
     * the text is swapped when that ends, and then it turns from 90 back to 0 so the new text
     * rotates into view.
     */
    private fun animateFlip(view: TextView, newText: String) {
        val flipOut = ObjectAnimator.ofFloat(view, "rotationX", 0f, -90f).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
        }
        val flipIn = ObjectAnimator.ofFloat(view, "rotationX", 90f, 0f).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
        }
        flipOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.text = newText
                flipIn.start()
            }
        })
        flipOut.start()
    }

    /**
     * The text changes at once. Both axes then scale 1 to 1.2 to 1 together over 300 ms, and the
     * overshoot interpolator adds a slight bounce.
     */
    private fun animatePulse(view: TextView, newText: String) {
        view.text = newText
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 300
            interpolator = OvershootInterpolator()
            start()
        }
    }

    private fun setupFloatingBanner() {
        binding.appbarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange
                // verticalOffset is 0 when the app bar is fully expanded and -totalScrollRange
                // when it is collapsed. For example, an offset of -240 with a range of 300 gives
                // 0.8, which is over 0.6 and shows the banner.
                val scrollFraction = Math.abs(verticalOffset).toFloat() / totalScrollRange
                // 滚动超过总范围的 60% 时显示悬浮 banner
                val shouldShow = scrollFraction > 0.6f
                if (shouldShow != isBannerVisible) {
                    isBannerVisible = shouldShow
                    if (shouldShow) {
                        showFloatingBanner()
                    } else {
                        hideFloatingBanner()
                    }
                }
            }
        )
    }

    private fun showFloatingBanner() {
        // Made VISIBLE first so the fade back to alpha 1 and the slide to translation 0 can be
        // seen, undoing the hidden state.
        binding.floatingBanner.visibility = View.VISIBLE
        binding.floatingBanner.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(250)
            .start()
    }

    private fun hideFloatingBanner() {
        // Slides up 100 px while fading out over 200 ms. INVISIBLE is set only in the end action,
        // so the fade plays before the view stops being drawn.
        binding.floatingBanner.animate()
            .alpha(0f)
            .translationY(-100f)
            .setDuration(200)
            .withEndAction {
                binding.floatingBanner.visibility = View.INVISIBLE
            }
            .start()
    }

    /**
     * Scrollable entry point: it expands the app bar, then scrolls and refreshes the current list
     * page.
     */
    override fun scrollToTop() {
        // 滚动 ViewPager 内当前 Fragment 到顶部
        binding.appbarLayout.setExpanded(true)

        // Uses the android:switcher:<pager id>:<position> tag form that the androidx
        // FragmentPagerAdapter gives its pages. If no PrayerListFragment is found under it, only
        // the app bar is expanded.
        val fragmentTag = "android:switcher:${binding.viewPager.id}:${binding.viewPager.currentItem}"
        val currentFragment = childFragmentManager.findFragmentByTag(fragmentTag)
        if (currentFragment is PrayerListFragment) {
            // 滚动列表到顶部
            val recyclerView = currentFragment.view?.findViewById<RecyclerView>(
                com.dradatia.lite.R.id.rv_prayer_requests
            )
            // Its view is null until the page is created, so the scroll is skipped then, but
            // refreshData still runs.
            recyclerView?.smoothScrollToPosition(0)
            // 刷新数据
            currentFragment.refreshData()
        }
    }

    private fun setupNotificationButton() {
        updateNotificationButtonVisibility()
        binding.btnNotificationEntry.setOnClickListener {
            AdEventLogger.logEvent(context, "TodayTab_Notification_Click")
            showNotificationDialog()
        }
    }

    /**
     * The entry button is shown only while system notifications are off, and this is checked once
     * during setup.
     */
    private fun updateNotificationButtonVisibility() {
        val notificationEnabled =
            NotificationUtils.areNotificationsEnabled(requireContext())
        binding.btnNotificationEntry.visibility =
            if (notificationEnabled) View.GONE else View.VISIBLE
    }

    private fun showNotificationDialog() {
        val dialog = NotificationDialogFragment.newInstance()
        // When the dialog reports that permission was granted, the button is hidden without
        // checking the system setting again.
        dialog.setOnPermissionGrantedListener {
            binding.btnNotificationEntry.visibility = View.GONE
        }
        dialog.show(childFragmentManager, "NotificationDialogFragment")
    }
}
