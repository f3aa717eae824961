/*
 * Hosts the app's main screen, where a bottom navigation bar drives a FragmentTabHelper that swaps
 * the four fragments listed in BottomTab inside the fragment container. initView wires the tab
 * helper and navigation listeners first, then applies the launch intent, then starts music, ads,
 * network listeners and a reminder alarm. Later intents go through the same handleIntent from
 * onNewIntent. Tab state is saved and restored through navHelper. onResume refreshes subscription
 * state and the token, and for signed-in users also profile, rank and unread counts.
 */
package com.dradatia.lite.today

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.R
import com.dradatia.lite.ad.AdConstantNew
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.base.Scrollable
import com.dradatia.lite.community.CommunityFragment
import com.dradatia.lite.databinding.ActivityTodayTabBinding
import com.dradatia.lite.music.AudioPlayManager
import com.dradatia.lite.music.MusicBottomSheetDialog
import com.dradatia.lite.quiz.QuizFragment
import com.dradatia.lite.receiver.NetStateChangeReceiver
import com.dradatia.lite.repository.NetworkWorkScheduler
import com.dradatia.lite.service.PushNotifier
import com.dradatia.lite.service.ReminderScheduler
import com.dradatia.lite.subscribe.SubscriptionManager
import com.dradatia.lite.today.bible.BibleFragment
import com.dradatia.lite.today.bible.VerseOperateFragment
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DisplayUtils
import com.dradatia.lite.utils.UserManager
import com.dradatia.lite.view.main.MainViewModel
import com.dradatia.lite.widget.FragmentTabHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util3.getIntentParam

/**
 * Today 首页：底部导航切换 Today / 社区 / 圣经 / 测验 四个 Tab
 */
class TodayTabActivity : BaseViewModelActivity<ActivityTodayTabBinding, TodayTabViewModel>() {
    /**
     * Created on first use in onResume and scoped to this activity.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    /**
     * Cached verse sheet fragment: getVerseOperateDialog builds it once, and setVerseOperateDialog
     * can replace it or clear it so the next call builds a fresh one.
     */
    private var verseOperateDialog: VerseOperateFragment? = null
    /**
     * Fragment 导航助手，管理 4 个 Tab 切换逻辑
     */
    lateinit var navHelper: FragmentTabHelper

    /** 重复点击检测：连续点两次相同 Tab 时滚到顶部 */
    private var lastReselectedItemId = 0
    /**
     * Reset to 0 after a double tap, so a third quick tap counts as the first of a new pair.
     */
    private var lastReselectedTime = 0L

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle = BaseViewBindingActivity.StatusBarStyle.FULL

    override fun initView() {
        // ── 使用 FragmentTabHelper 设置 ──
        // 每个 Tab 通过 navHelper.selectTab("tag") 切换到对应 Fragment

        navHelper = FragmentTabHelper(this, R.id.fragment_container)
        // Every BottomTab entry is registered before setup, and its tag is the key that selectTab
        // and getFragment look up later.
        BottomTab.entries.forEach { tab ->
            navHelper.addTab2(tab.clazz, tab.tag)
        }
        // Tab 切换监听：可在此加统计埋点
        navHelper.setOnTabSwitchListener { _, _ ->
            true
        }
        // Called only after all tabs are added, so the helper knows the full tab set.
        navHelper.setup(supportFragmentManager)

        // 底部导航点击：基于 navHelper 切换 Tab
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.placeholder) return@setOnItemSelectedListener false
            // 埋点
            when (item.itemId) {
                R.id.nav_today -> AdEventLogger.logEvent2(this, "TabBar_Today_Click")
                R.id.nav_community -> AdEventLogger.logEvent2(this, "TabBar_Community_Click")
                R.id.nav_bible -> AdEventLogger.logEvent2(this, "TabBar_Bible_Click")
                R.id.nav_quiz -> AdEventLogger.logEvent2(this, "TabBar_Tools_Click")
            }
            item.isChecked = true
            // The result of selectTab is the listener's return value, and BottomNavigationView
            // marks the item selected only when it is true.
            navHelper.selectTab(getTabTag(item.itemId))
        }
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.placeholder) return@setOnItemReselectedListener
            // Fires only for the already selected item. For example, reselecting Bible at t=1000
            // stores its id and time, and a second tap at t=1300 is 300 ms apart, under 500, so a
            // Scrollable fragment scrolls to top.
            val now = System.currentTimeMillis()
            val sameItem = item.itemId == lastReselectedItemId
            val isDoubleTap = sameItem && (now - lastReselectedTime) < 500
            if (isDoubleTap) {
                val tag = getTabTag(item.itemId)
                val fragment = navHelper.getFragment(tag)
                (fragment as? Scrollable)?.scrollToTop()
                lastReselectedTime = 0
            } else {
                lastReselectedItemId = item.itemId
                lastReselectedTime = now
            }
        }

        // 音乐按钮
        binding.btnMusic.setOnClickListener {
            AdEventLogger.logEvent2(this, "TabBar_Music_Click")
            showMusicDialog()
        }

        // Runs after the listeners are set, because assigning selectedItemId in handleIntent fires
        // the item-selected listener, which switches the fragment through navHelper.
        handleIntent(intent)

        AudioPlayManager.restoreMusic()
        observeMusicState()

        initViewModelLife()
        initAdSdk()
        NetStateChangeReceiver.register(this)
        NetworkWorkScheduler.registerNetworkListener()
        // Schedules an exact reminder alarm each time the screen is initialised.
        ReminderScheduler.getInstance().scheduleExactAlarm(this, "打开App")

    }
    /**
     * navHelper is lateinit, so this relies on initView having run before restoration.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // 恢复 tab
        navHelper.restoreState(savedInstanceState)
    }
    /**
     * Branches are checked in order: the Bible flag wins over a tab extra, which wins over a
     * jump_route.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra(EXTRA_GO_TO_BIBLE, false)) {
            // 跳转阅读：直接打开指定经文
            val bookId = intent.getLongExtra(EXTRA_BOOK_ID, 0L)
            val chapterId = intent.getLongExtra(EXTRA_CHAPTER_ID, 0L)
            val verseId = intent.getLongExtra(EXTRA_VERSE_ID, 0L)
            binding.bottomNavigation.selectedItemId = R.id.nav_bible
            // Missing ids read as 0. startBible with default arguments therefore only selects the
            // Bible tab, while a verseId of 0 is still passed through when book and chapter are
            // set.
            if (bookId > 0 && chapterId > 0) {
                viewModel.setTargetChapter(bookId, chapterId, verseId)
            }
        } else if (intent.hasExtra(EXTRA_TAB)) {
            // 根据 tab 参数切换
            val tab = intent.getStringExtra(EXTRA_TAB) ?: return
            // Unknown tab strings match no branch and leave the current tab unchanged.
            when(tab){
                TAB_COMMUNITY -> binding.bottomNavigation.selectedItemId = R.id.nav_community
                TAB_QUIZ -> binding.bottomNavigation.selectedItemId = R.id.nav_quiz
                TAB_BIBLE -> binding.bottomNavigation.selectedItemId = R.id.nav_bible
                TAB_TODAY -> {
                    // 首页额外参数： TodayFragment 不同 Tab
                    val home_tab = intent.getIntentParam(EXTRA_HOME_TAB)
                    // The pending sub-tab is stored on TodayFragment before the Today item is
                    // selected.
                    home_tab?.let {
                        TodayFragment.setPendingTab(it)
                    }
                    binding.bottomNavigation.selectedItemId = R.id.nav_today
                }
            }
        } else if (intent.getIntentParam("jump_route") != null) {
            // 通用路由跳转
            PushNotifier.handleJumpRoute(this, intent)
        }
    }

    private fun initAdSdk() {
        AdConstantNew.initAds(this,true)
        AdConstantNew.fetchAdConfig()
    }

    private fun initViewModelLife() {
        // 全局，消息未读更新
        viewModel.messageCountLiveData.observe(this) { data ->
            val unreadCount = (data.like_unread ?: 0) + (data.reply_unread ?: 0)
            // Null counts are treated as 0. For example, 60 likes plus 50 replies makes 110, shown
            // as "+99", and 0 hides the badge.
            binding.tvUnread.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            binding.tvUnread.text = if (unreadCount > 99) "+99" else unreadCount.toString()
        }
    }

    /** 底部音乐播放按钮图标/文字动态切换 */
    private fun observeMusicState() {
        // An id of 0 or above means playing and a negative id means idle.
        AudioPlayManager.playingMusicId.observe(this) { musicId ->
            if (musicId >= 0) {
                // The animation is started after the new drawable is set, because setImageResource
                // replaces the drawable.
                binding.ivMusicIcon.setImageResource(R.drawable.ic_music_playing)
                (binding.ivMusicIcon.drawable as? Animatable)?.start()
                binding.tvMusicLabel.setTextColor(getColor(R.color.tab_music_active))
            } else {
                (binding.ivMusicIcon.drawable as? Animatable)?.stop()
                binding.ivMusicIcon.setImageResource(R.drawable.ic_music_idle)
                binding.tvMusicLabel.setTextColor(getColor(R.color.tab_music_inactive))
            }
        }
    }

    private fun showMusicDialog() {
        val dialog = MusicBottomSheetDialog()
        dialog.show(supportFragmentManager, "MusicDialog")
    }

    /** 获取经文操作弹窗 (BottomSheet) */
    fun getVerseOperateDialog(): VerseOperateFragment? {
        // On the first call, the bs_verse_operate view's sheet behavior is configured as hidden,
        // hideable and with a 270dp peek. The behavior is then attached to the fragment, and the
        // fragment is committed into that view.
        if (verseOperateDialog == null) {
            verseOperateDialog = VerseOperateFragment()
            val bottomSheetBehavior = BottomSheetBehavior.from(
                findViewById<FrameLayout>(R.id.bs_verse_operate)
            )
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.peekHeight = DisplayUtils.dpToPx(this, 270f)
            // verseOperateDialog is already assigned above, so this nested call returns it at once
            // instead of recursing further.
            getVerseOperateDialog()!!.sheetBehavior = bottomSheetBehavior
            supportFragmentManager.beginTransaction()
                .replace(R.id.bs_verse_operate, verseOperateDialog!!)
                .commit()
        }
        return verseOperateDialog
    }

    /**
     * Passing null makes the next getVerseOperateDialog build and commit a new fragment.
     */
    fun setVerseOperateDialog(verseOperateDialog: VerseOperateFragment?) {
        this.verseOperateDialog = verseOperateDialog
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        SubscriptionManager.refresh()
        mainViewModel.getFireBaseToken()
        // Profile, rank and message-count requests run only with a stored token, so signed-out
        // users keep the last badge state.
        if (UserManager.getInstance().hasToken()) {
            viewModel.getMyInfo()
            viewModel.getRankList()
            viewModel.getMessageCount()
        }
    }

    /** 保存当前 Tab */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navHelper.saveState(outState)
    }

    override fun initViewBinding(): ActivityTodayTabBinding {
        return ActivityTodayTabBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): TodayTabViewModel {
        return ViewModelProvider(this).get(TodayTabViewModel::class.java)
    }

    companion object {
        /** Tab 类型常量 */
        const val EXTRA_TAB = "tab"
        const val EXTRA_HOME_TAB = "home_tab"
        const val TAB_TODAY = "today"
        const val TAB_COMMUNITY = "community"
        const val TAB_BIBLE = "bible"
        const val TAB_QUIZ = "quiz"
        /** 跳转阅读 Tab 指定经文的参数 */
        private const val EXTRA_GO_TO_BIBLE = "extra_go_to_bible"
        private const val EXTRA_BOOK_ID = "extra_book_id"
        private const val EXTRA_CHAPTER_ID = "extra_chapter_id"
        private const val EXTRA_VERSE_ID = "extra_verse_id"

        /**
         * 根据菜单 id 获取 Tab 标签，找不到时返回 today
         */
        fun getTabTag(tabId:Int):String{
          // The placeholder and any unknown menu id fall back to the today tag.
          return  BottomTab.entries.firstOrNull { tabId == it.tabId }?.tag ?: TAB_TODAY
        }

        /**
         * NEW_TASK is added only for non-Activity contexts, which cannot start an activity without
         * it. Any bundle extras, such as EXTRA_TAB or EXTRA_HOME_TAB, are copied for handleIntent.
         */
        fun start(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, TodayTabActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }

        /** 跳转阅读 Tab 指定经文 */
        fun startBible(context: Context, bookId: Long = 0L, chapterId: Long = 0L, verseId: Long = 0L) {
            // All three ids are written even when 0, and handleIntent ignores them unless both
            // book and chapter are positive.
            val intent = Intent(context, TodayTabActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_GO_TO_BIBLE, true)
            intent.putExtra(EXTRA_BOOK_ID, bookId)
            intent.putExtra(EXTRA_CHAPTER_ID, chapterId)
            intent.putExtra(EXTRA_VERSE_ID, verseId)
            context.startActivity(intent)
        }
    }

    /**
     * 底部 Tab 枚举
     */
    enum class BottomTab(val tabId: Int, val clazz: Class<*>,val tag:String) {
        TAB_TODAY(R.id.nav_today, TodayFragment::class.java,"today"),
        TAB_COMMUNITY(R.id.nav_community, CommunityFragment::class.java,"community"),
        TAB_BIBLE(R.id.nav_bible, BibleFragment::class.java,"bible"),
        TAB_QUIZ(R.id.nav_quiz, QuizFragment::class.java,"quiz");
    }
}
