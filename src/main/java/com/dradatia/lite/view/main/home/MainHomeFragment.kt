/*
 * Runs the home "today" tab. It shows a pager of daily verses, an image banner, a task-progress
 * icon, a new-blessings badge, a devotion card and a reminder bar that slides in. Each onResume
 * calls loadContentData, which asks VerseViewModel to reload. The results come back through the
 * LiveData and LiveEventBus observers set up in initLifeCycles, which pass them to the refresh*
 * methods. Several fields are shared between these parts: mVerseAdapter is assigned in initView
 * and must exist before the first home data arrives, mNotifyType is written by refreshNotifyView
 * and read by the reminder clicks, and mDevotionData and mAmenDate gate the devotion click.
 */
package com.dradatia.lite.view.main.home

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.data.BibleBanner
import com.dradatia.lite.data.BlessData
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.databinding.MainHomeFragmentBinding
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.service.NotificationPermission
import com.dradatia.lite.utils.AppLoginHelper
import com.dradatia.lite.utils.Analytics
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.utils.UserManager
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.extra.AppExitUtils
import com.dradatia.lite.utils.extra.ClickUtils
import com.dradatia.lite.utils.NetworkUtils
import com.dradatia.lite.utils.DensityUtils
import com.dradatia.lite.utils.NotificationUtils
import com.dradatia.lite.view.devotion.DevotionActivity
import com.dradatia.lite.view.main.MainActivity
import com.dradatia.lite.view.pray.VerseDayActivity1
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.base.AppPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.DepthPageTransformer
import java.util.Calendar

class MainHomeFragment : BaseViewModelFragment<MainHomeFragmentBinding, VerseViewModel>() {

    /**
     * Set whenever a pager page is selected, so it can hold the empty placeholder VerseData that
     * sits at index 0.
     */
    private var mVerseDataScroll: VerseData? = null
    /**
     * 0 means no reminder bar, 1 means the prayer-reminder bar and 2 means the
     * enable-notifications bar, as chosen by refreshNotifyView.
     */
    private var mNotifyType = 0
    private var mAmenType = 0
    /**
     * Date of the current home data, passed to DevotionActivity when the devotion card is tapped.
     */
    private var mAmenDate = ""
    /**
     * Stays null until the first home data arrives, and while it is null the devotion card click
     * does nothing.
     */
    private var mDevotionData: VerseData? = null
    private var mBlessNewCount: Int = 0

    /**
     * Must be assigned in initView before refreshVerseView or the page callback use it, otherwise
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var mVerseAdapter: FragmentAdapter2

    /**
     * Returns true only if the network check passes (or is skipped with needCheck = false) and a
     * user is logged in. With no network it shows a toast and returns false. When the user is
     * logged out it starts Google login and returns false, so callers should go on only when the
     * result is true.
     */
    private fun clickNetWorkAndLogin(needCheck: Boolean = true): Boolean {
        if (needCheck) {
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                ToastUtils.show(getString(R.string.please_check_your_network))
                return false
            }
        }
        if (!UserManager.instance.isLoggedIn()) {
            AppLoginHelper.instance().bind(this)?.loginGoogle()
            return false
        }
        return true
    }


    /**
     * For example, a blessNewCount of 3 shows the badge as "3 Blessings", while 0 or any negative
     * count hides it.
     */
    private fun refreshBlessView(data: BlessData) {
        mBlessNewCount = data.blessNewCount
        if (data.blessNewCount > 0) {
            binding.llBlessNew.visibility = View.VISIBLE
            binding.tvBlessNew.text = "${data.blessNewCount} Blessings"
        } else {
            binding.llBlessNew.visibility = View.GONE
        }
    }


    private fun refreshData() {
        val verseVersion = VerseRepository.ReferenceFormatter.currentVersion()
        // Sends today's date as yyyy-MM-dd together with the current Bible version, and the result
        // arrives later through homeDataLiveData.
        viewModel.refreshHomeData(DateUtils.format("yyyy-MM-dd"), verseVersion)
        viewModel.getBibleBanner()

    }


    /**
     * 展示响应
     */
    fun refreshVerseView(list: List<VerseData>) {
        // Swiping is locked while the list is replaced and the pager jumps, so a drag cannot act
        // on a page position that no longer exists. It is unlocked again with post, after the
        // pending work on the pager.
        binding.vgVerse.isUserInputEnabled = false
        mVerseAdapter.setListData(list)
        // Jumps without animation to the newest verse. The list includes the placeholder at index
        // 0, so 3 verses give 4 items and the jump lands on index 3.
        ClickUtils.scrollTo(binding.vgVerse, mVerseAdapter.list.size-1, false)
        // The indicator count includes the placeholder page as well.
        binding.indicator.setCount(mVerseAdapter.list.size, binding.vgVerse.currentItem)
        binding.vgVerse.post { binding.vgVerse.isUserInputEnabled = true }
    }

    fun refreshOtherView() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Calendar.MONTH starts at 0, hence the +1. The day of month is added without padding, so
        // day 5 stays the single digit "5".
        val montStr =
            "${DateUtils.twoDigits(calendar.get(Calendar.MONTH) + 1)}.${calendar.get(Calendar.DAY_OF_MONTH)}"
        binding.tvMoodDay.text = montStr

        // The devotion card changes only when devotion data exists, and isAmen switches between
        // the start label and the amened mark.
        mDevotionData?.let { amen ->
            binding.tvDevotionDay.text = montStr
            binding.tvDevotionContent.text = amen.devotion?.u()
            binding.tvDevotionStart.visibility = if (amen.isAmen) View.GONE else View.VISIBLE
            binding.ivDevotionAmened.visibility = if (amen.isAmen) View.VISIBLE else View.GONE
        }
    }

    private fun refreshNotifyView() {
        if (AppPrefs.isReminderClosed()) {
            binding.llReminder.visibility = View.GONE
            return
        }
        // Type 2 is chosen when a reminder type of 1 was saved earlier, or when the permission is
        // granted, but app notifications are disabled. Otherwise type 1 is chosen if the
        // permission is not granted, and type 0 is chosen in every other case. Each chosen nonzero
        // bar logs its view event.
        mNotifyType = when {
            (AppPrefs.getReminderType() == 1 || NotificationPermission.isGranted()) && !NotificationUtils.isEnabled(
                context
            ) -> {
                Analytics.logEvent(requireContext(), "TodayTabOpenNotificationBar_View")
                2
            }
            !NotificationPermission.isGranted() -> {
                Analytics.logEvent(requireContext(), "TodayTabPrayReminderBar_View")
                1
            }
            else -> 0
        }
        binding.tvRemindType.text =
            if (mNotifyType == 1) "Turn on pray reminder" else "Turn On Notification"

        if (mNotifyType != 0) {
            // Returns early when the bar is already visible, so the slide-in does not replay on
            // every resume.
            if (binding.llReminder.visibility == View.VISIBLE) return
            // After a 1000 ms delay the bar is shown shifted up by its own height, then it
            // animates down to 0 over 600 ms.
            binding.llReminder.postDelayed({
                binding.llReminder.visibility = View.VISIBLE
                binding.llReminder.translationY = (binding.llReminder.height * -1).toFloat()
                binding.llReminder.animate().translationY(0f).setDuration(600).start()
            }, 1000)
        } else {
            binding.llReminder.visibility = View.GONE
        }
    }

    private fun refreshUserView() {

    }

    /**
     * Registers Google login with this fragment, so the later loginGoogle calls in
     * clickNetWorkAndLogin have a registered host, and then loads the initial home and banner
     * data.
     */
    override fun initData() {
        AppLoginHelper.instance().registerGoogle(this)
        viewModel.initHomeData()
        viewModel.initBibleBanner()

        // Logs an "open" event or an "install" event depending on isClick, with the tapped app
        // title added to the event name.
        binding.flowAppLayout.setClick { isClick, title ->
            Analytics.logEvent(
                requireContext(),
                if (isClick) "TodayTabAppListOpenClick_$title" else "TodayTabAppListInstallClick_$title"
            )
        }

        // Animates the layout bounds change while the surrounding card is shown or hidden to match
        // the app list's visibility.
        binding.flowAppLayout.observeVisibility(lifecycle) { isShow ->
            TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
            binding.cardFlowLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        // Always stores type, date and devotion, but rebuilds the verse pager only when
        // verseUpdate is set, so a refresh that brings no new verses keeps the user's current
        // page.
        viewModel.homeDataLiveData.observe(this) {
            mAmenType = it.verseType
            mAmenDate = it.verseDate
            mDevotionData = it.devotion

            if (it.verseUpdate) refreshVerseView(it.verseData)

            refreshOtherView()
        }
        viewModel.bannerLiveData.observe(this) { banners ->
            if (banners.isNullOrEmpty()) {
                binding.banner.visibility = View.GONE
            } else {
                // Height is the screen width minus 24dp, scaled by the first banner's w / l in
                // integer arithmetic, so the result is truncated and an l of 0 throws
                // ArithmeticException. For example, 1080 px minus 72 px (24dp at density 3) gives
                // 1008, times 1 / 2 gives 504 px.
                val layoutParams = binding.banner.layoutParams
                layoutParams.height =
                    (DensityUtils.screenWidth(requireContext()) - DensityUtils.dpToPx(
                        requireContext(),
                        24f
                    )) * banners[0].w / banners[0].l
                binding.banner.layoutParams = layoutParams

                // Rotates every 5000 ms, and each image opens its schema string as an implicit
                // Intent URI when tapped.
                binding.banner.addBannerLifecycleObserver(this)
                    .setLoopTime(5000)
                    .setPageTransformer(DepthPageTransformer())
                    .setAdapter(object : BannerImageAdapter<BibleBanner>(banners) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: BibleBanner,
                            position: Int,
                            size: Int
                        ) {
                            Glide.with(holder.imageView).load(data.pic).placeholder(R.color.app_bg_color).into(holder.imageView)
                            holder.imageView.setOnClickListener {
                                val intent = Intent()
                                intent.data = Uri.parse(data.schema)
                                startActivity(intent)
                            }
                        }
                    })
                    .setIndicator(CircleIndicator(requireContext()))
            }
        }
        // When dataChange is set, a count of 1 or 2 plays the matching animation and any other
        // nonzero value plays the final one. Without dataChange, only the static icon is updated.
        // In both cases 0 shows the empty icon, and any value other than 0, 1 or 2 (3 or more, or
        // a negative number) shows the finished icon.
        viewModel.todayFinishTaskCountLiveData.observe(this) {
            if (it.dataChange) {
                when (it.finishCount) {
                    0 -> {
                        binding.ivTaskEntrance.setImageResource(R.mipmap.ic_task_0)
                    }
                    1 -> {
                        binding.taskAnimView.imageAssetsFolder = "anim_task/images"
                        binding.taskAnimView.setAnimation("anim_task/task1.json")
                        binding.taskAnimView.playAnimation()
                        binding.ivTaskEntrance.setImageResource(R.mipmap.ic_task_1)
                    }
                    2 -> {
                        binding.taskAnimView.imageAssetsFolder = "anim_task/images"
                        binding.taskAnimView.setAnimation("anim_task/task2.json")
                        binding.taskAnimView.playAnimation()
                        binding.ivTaskEntrance.setImageResource(R.mipmap.ic_task_2)
                    }
                    else -> {
                        binding.taskAnimView.imageAssetsFolder = "anim_task/images"
                        binding.taskAnimView.setAnimation("anim_task/task3.json")
                        binding.taskAnimView.playAnimation()
                        binding.ivTaskEntrance.setImageResource(R.mipmap.ic_task_finish)
                    }
                }
            } else {
                when (it.finishCount) {
                    0 -> {
                        binding.ivTaskEntrance.setImageResource(R.mipmap.ic_task_0)
                    }
                    1 -> {
                        binding.ivTaskEntrance.setImageResource(R.mipmap.ic_task_1)
                    }
                    2 -> {
                        binding.ivTaskEntrance.setImageResource(R.mipmap.ic_task_2)
                    }
                    else -> {
                        binding.ivTaskEntrance.setImageResource(R.mipmap.ic_task_finish)
                    }
                }
            }
        }
        // Bus events posted under these keys elsewhere in the app update the blessings badge and
        // the user area while this fragment is observing.
        LiveEventBus.get("new_blessing_check_count", BlessData::class.java)
            .observe(this) {
                refreshBlessView(it)
            }
        LiveEventBus.get("user_login", Boolean::class.java)
            .observe(this) {
                refreshUserView()
            }
        LiveEventBus.get("user_info", Boolean::class.java)
            .observe(this) {
                refreshUserView()
            }
    }

    override fun initView() {
        initRefreshLayout(binding.refreshLayout, false)
        // Pads the top by the status bar height so the content starts below it.
        binding.root.setPadding(0, DensityUtils.statusBarHeight(context), 0, 0)
        // Keeps up to 4 pages on each side of the current one alive.
        binding.vgVerse.offscreenPageLimit = 4
        mVerseAdapter = FragmentAdapter2(this@MainHomeFragment)
        binding.vgVerse.adapter = mVerseAdapter
        binding.vgVerse.setPageTransformer { _: View?, _: Float -> }

        binding.vgVerse.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 maps to the empty placeholder VerseData.
                mVerseDataScroll = mVerseAdapter.list[position]
                binding.indicator.setCurrentIndex(position)
            }
        })

        binding.ivTaskEntrance.setOnClickListener {
            Analytics.logEvent(requireContext(), "TodayTabTaskIcon_Click")
        }
        binding.ivHomeGold.setOnClickListener {
            Analytics.logEvent(requireContext(), "TodayTabGraceTokenIcon_Click")
        }
        binding.ivAmenEntrance.setOnClickListener {
            Analytics.logEvent(requireContext(), "TodayTabAmenStatsIcon_Click")
        }

        binding.llReminder.setOnClickListener {
            // Saves the current type. A saved 1 makes the next refreshNotifyView pick type 2 if
            // notifications are still disabled, so tapping the prayer bar can bring up the
            // notification bar next time.
            AppPrefs.saveReminderType(mNotifyType)
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.TOP))
            binding.llReminder.visibility = View.GONE
            if (mNotifyType == 1) {
                Analytics.logEvent(activity, "TodayTabPrayReminderBar_Click")
                AppExitUtils.openReminderSettings(requireActivity())
            } else {
                Analytics.logEvent(activity, "TodayTabOpenNotificationBar_Click")
                // The cast requires the host activity to be MainActivity and throws
                // ClassCastException otherwise.
                AppExitUtils.openNotificationSettings(requireActivity() as MainActivity)
            }
        }
        binding.ivReminderClose.setOnClickListener {
            AppPrefs.saveReminderType(mNotifyType)
            TransitionManager.beginDelayedTransition(binding.root, Slide(Gravity.TOP))
            binding.llReminder.visibility = View.GONE
        }
        binding.llHomeBless.setOnClickListener {
            Analytics.logEvent(activity, "TodayTabBlessings_Click")
            // Checks the network and login status, and starts Google login when no user is logged
            // in.
            clickNetWorkAndLogin()
        }
        binding.llHomeDevotion.setOnClickListener {
            Analytics.logEvent(activity, "TodayTabDevotion_Click")
            // Does nothing until home data has supplied a devotion, and then opens it for
            // mAmenDate.
            mDevotionData?.let {
                DevotionActivity.start(requireContext(), mAmenDate)
            }
        }
        binding.llHomeQuiz.setOnClickListener {
            Analytics.logEvent(activity, "TodayTabQuiz_Click")

        }
        binding.llHomeMood.setOnClickListener {
            Analytics.logEvent(activity, "TodayTabMood_Click")
        }
        binding.llHomeDailyVerse.setOnClickListener {
            Analytics.logEvent(activity, "TodayTabPreviousVerse_Click")
            VerseDayActivity1.launch(requireContext())
        }
        binding.llHomePlan.setOnClickListener {
        }
    }

    /**
     * Gives each page a stable id built from verseDate plus amenType, and containsItem uses the
     * same keys. Together they let FragmentStateAdapter keep or drop page fragments correctly
     * after notifyDataSetChanged, so the ids must stay unique. Two items with the same date and
     * type, or a hash collision, would share an id.
     */
    private inner class FragmentAdapter2(fragment: Fragment) : FragmentStateAdapter(fragment) {

        private var keyList: MutableList<Long> = mutableListOf()
        var list: ArrayList<VerseData> = ArrayList()

        override fun getItemCount(): Int {
            return list.size
        }

        override fun containsItem(itemId: Long): Boolean {
            return keyList.contains(itemId)
        }

        override fun createFragment(position: Int): Fragment {
            // Index 0 is always the placeholder page, and real verses start at index 1.
            return if (position == 0) {
                HomeVersePreFragment()
            } else {
                HomeVerseFragment.create(list[position])
            }
        }

        override fun getItemId(position: Int): Long {
            return keyList[position]
        }

        fun getKeyId(item: VerseData): Long {
            return (item.verseDate + item.amenType).hashCode().toLong()
        }

        fun setListData(list2: List<VerseData>) {
            list.clear()
            list.addAll(list2)
            // Adding the placeholder at index 0 shifts every verse up by one, which matches
            // createFragment and the jump to the last index.
            list.add(0, VerseData())
            // keyList is rebuilt in the same order as the list, so getItemId(position) matches
            // list[position].
            keyList = list.map {
                getKeyId(it)
            }.toMutableList()
            notifyDataSetChanged()
        }
    }

    /**
     * Starts the data reload, reevaluates the reminder bar and the user area, and then ends the
     * pull-to-refresh indicator, passing 1_000.
     */
    override fun loadContentData() {
        super.loadContentData()
        refreshData()
        refreshNotifyView()
        refreshUserView()
        binding.refreshLayout.finishRefresh(1_000)
    }

    override fun initViewBinding() = MainHomeFragmentBinding.inflate(layoutInflater)

    override fun initViewModel(): VerseViewModel {
        return ViewModelProvider(this).get(VerseViewModel::class.java)
    }

    /**
     * Reloads on every resume, so a return from the notification or reminder settings rechecks the
     * bar.
     */
    override fun onResume() {
        super.onResume()
        loadContentData()
        Analytics.logEvent(activity, "TodayTab_View")
        mAdNativeControl.showAd(requireContext(), AdPlacement.BANNER_HOME.id, binding.adView)
    }

}
