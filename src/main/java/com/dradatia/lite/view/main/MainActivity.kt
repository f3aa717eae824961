/*
 * Hosts the app's three bottom-navigation tabs and routes launch and new intents to a tab, a home
 * sub-tab, a Bible jump or a push handler. initView builds the tab helper, the bottom bar listener
 * and the back-press callback, and it must run before initData, whose handleIntent relies on
 * navHelper and navigationViewMenu. Back presses go through doubleClickExit, which picks a
 * confirmation dialog, a native-ad quit dialog or a press-twice toast. Lifecycle callbacks start
 * ad, analytics, sync, login and network-receiver work, record first-open and daily permission
 * states in AppPrefs, and may start the notification service.
 */
package com.dradatia.lite.view.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.torvavel.linearflow.FlowListener
import com.torvavel.linearflow.FlowNet
import com.dradatia.lite.R
import com.dradatia.lite.ad.AdNativeControlNew
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.ad.AdShowDayTracker
import com.dradatia.lite.ad.InterstitialAdManager
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.data.BibleParam
import com.dradatia.lite.databinding.MainActivityBinding
import com.dradatia.lite.receiver.NetStateChangeReceiver
import com.dradatia.lite.repository.ReaderSettings
import com.garmevik.maser.lib.AppDataBase
import com.dradatia.lite.utils.SyncRepository
import com.dradatia.lite.service.NotificationService
import com.dradatia.lite.service.PushNotifier
import com.dradatia.lite.utils.Analytics
import com.dradatia.lite.utils.AppLoginHelper
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.DensityUtils
import com.dradatia.lite.utils.NotificationUtils
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.utils.extra.AppExitUtils
import com.dradatia.lite.utils.extra.IntentExtras
import com.dradatia.lite.view.bible.dialog.BibleOperateFragment
import com.dradatia.lite.view.dialog.CommonDialog
import com.dradatia.lite.view.main.bible.MainBibleFragment
import com.dradatia.lite.view.main.home.MainHomeLiteFragment
import com.dradatia.lite.view.main.profile.MainProfileFragment
import com.dradatia.lite.widget.FragmentTabHelper
import com.elvishew.xlog.d
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.Date

class MainActivity : BaseViewModelActivity<MainActivityBinding, MainViewModel>() {

    /**
     * Time in milliseconds of the last back press that opened a quit window; 0 means no window is
     * open, so the next press starts a new one.
     */
    private var mLastBackPressTime: Long = 0L
    lateinit var navHelper: FragmentTabHelper
    lateinit var navigationViewMenu: Menu

    /**
     * Distance in pixels that showTabBar slides the navigation view; initView sets it from 56 dp
     * plus 12 dp.
     */
    var mBarHeight = 0f

    /**
     * A true argument moves the navigation view down by mBarHeight, and false brings it back to 0;
     * the move is animated rather than applied at once.
     */
    fun showTabBar(show: Boolean) {
        mShowBar = !show
        val translationY = if (show) mBarHeight else 0f
        binding.navigateView.animate().translationY(translationY)
    }

    /**
     * Assumes the bottom navigation's first child is the view group that holds one item view per
     * Tab entry, in enum order. Consuming each long click keeps the item from showing its
     * long-press hint.
     */
    private fun clearToast() {
        for (i in Tab.entries.indices) {
            (binding.mainBottomNavigationView.getChildAt(0) as ViewGroup).getChildAt(i)
                .findViewById<View>(Tab.entries[i].tabId).setOnLongClickListener { true }
        }
    }

    /**
     * Handles three intent shapes in priority order: a tab tag extra, a serialized BibleParam
     * extra, or a push click action. A null or invalid intent only gets logged.
     */
    private fun handleIntent(intent: Intent?) {
        val extra = intent?.data?.getQueryParameter(ARGUMENT_STRING_TAG)
        d.c("Extra:$extra")
        d.c("intent.extras:${intent?.extras}")
        if (intent != null && IntentExtras.isValid(intent)) {
            if (IntentExtras.key(intent, ARGUMENT_STRING_TAG)) {
                val tag = IntentExtras.string(
                    intent,
                    ARGUMENT_STRING_TAG
                )
                // An unknown or null tag matches no Tab, so no tab is selected, but the sub-tab
                // check below still runs.
                findTabByTag(tag)?.let {
                    navigationViewMenu.performIdentifierAction(
                        it.tabId,
                        0
                    )
                }

                val subTab =
                    IntentExtras.string(
                        intent,
                        ARGUMENT_STRING_SUB_TAG
                    )
                // The sub-tab is handed to the home fragment only when the target is the home tab;
                // it is stored as pending so the fragment can apply it later.
                if (subTab != null && tag == Tab.TAB_HOME.tag)
                    MainHomeLiteFragment.setPendingTab(subTab)
            } else if (intent.hasExtra(ARGUMENT_CLASS_BIBLE_PARAM)) {
                navigationViewMenu.performIdentifierAction(
                    Tab.TAB_BIBLE.tabId,
                    2
                )
                // The jump parameters are set on the Bible fragment after its tab is selected, so
                // the cast assumes that fragment is registered under the Bible tag.
                val params = intent.getSerializableExtra(
                    ARGUMENT_CLASS_BIBLE_PARAM
                ) as BibleParam?
                (navHelper.getFragment(Tab.TAB_BIBLE.tag) as MainBibleFragment)
                    .mBibleJumpParams = params
            } else {
                val handled = IntentExtras.string(intent, "push_click_action")
                // Only a push action other than the main-screen action is passed to PushNotifier;
                // a missing action or the main-screen value is ignored.
                if (handled != null && handled != "daily.bible.lite.main") {
                    PushNotifier.handleIntent(this, intent)
                }
            }
        }
    }

    override fun initViewBinding(): MainActivityBinding =
        MainActivityBinding.inflate(layoutInflater)

    override fun initViewModel(): MainViewModel =
        ViewModelProvider(this)[MainViewModel::class.java]

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.CLOSE
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Two observers listen on the same login event: one replays the current intent as a deep
        // link on any value, and the other requests a Firebase token only when the value is true.
        LiveEventBus.get("user_login", Boolean::class.java).observe(this) {
            viewModel.handleDeepLink(this, intent)
        }
        LiveEventBus
            .get("user_login", Boolean::class.java)
            .observe(this) {
                if (it) {
                    viewModel.getFireBaseToken()
                }
            }
    }

    companion object {
        const val ARGUMENT_STRING_TAG =
            "Extra"
        const val ARGUMENT_STRING_SUB_TAG =
            "sub_tab"
        const val ARGUMENT_CLASS_BIBLE_PARAM = "bible_param"

        /**
         * Starts the activity with an optional tab tag, Bible parameters and extra bundle; the
         * bundle's entries are merged last, so a key already set by tag or param is overwritten.
         */
        fun launch(
            context: Context,
            tag: String? = null,
            param: BibleParam? = null,
            bundle: Bundle? = null
        ) {
            val intent = Intent(context, MainActivity::class.java)
            // A context that is not an Activity cannot start an activity without NEW_TASK;
            // CLEAR_TOP also drops any activities above an existing instance of this one.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            tag?.let { intent.putExtra(ARGUMENT_STRING_TAG, it) }
            param?.let { intent.putExtra(ARGUMENT_CLASS_BIBLE_PARAM, it) }
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }

        /**
         * An item id that matches no Tab falls back to the home tag, so the bottom bar always
         * selects some tab.
         */
        fun getTagById(tabId: Int): String =
            Tab.entries.firstOrNull { it.tabId == tabId }?.tag ?: Tab.TAB_HOME.tag

        /**
         * Returns the first Tab with a matching tag, or null when the tag is null or unknown.
         */
        fun findTabByTag(tag: String?): Tab? = Tab.entries
            .filter { it.tag == tag }
            .getOrNull(0)
    }

    /**
     * Ties each bottom-menu item id to the fragment class and tag used by FragmentTabHelper; the
     * tags are also the values that launch and handleIntent accept.
     */
    enum class Tab(@IdRes val tabId: Int, val clazz: Class<*>, val tag: String) {
        TAB_HOME(R.id.tab_main_today, MainHomeLiteFragment::class.java, "home"),
        TAB_BIBLE(R.id.tab_main_bible, MainBibleFragment::class.java, "bible"),
        TAB_MINE(R.id.tab_main_mine, MainProfileFragment::class.java, "mine")
    }

    override fun initView() {
        // The database is initialized before the tab fragments are set up.
        AppDataBase.initDatabase()
        mBarHeight = DensityUtils.dpToPx(this, 56f).toFloat() + DensityUtils.dpToPx(this, 12f)
        navHelper = FragmentTabHelper(this, R.id.page_fragment_container)
        navHelper.addTab2(Tab.TAB_HOME.clazz, Tab.TAB_HOME.tag)
        navHelper.addTab2(Tab.TAB_BIBLE.clazz, Tab.TAB_BIBLE.tag)
        navHelper.addTab2(Tab.TAB_MINE.clazz, Tab.TAB_MINE.tag)
        // The listener returns true for every switch, so no tab change is blocked.
        navHelper.setOnTabSwitchListener { _, _ -> true }
        navHelper.setup(supportFragmentManager)
        // The first tab is added now, so a tab the intent selects in initData finds it by its tag
        // and is not added a second time.
        supportFragmentManager.executePendingTransactions()
        // The selected item is checked by hand, and the item's selected state comes from whatever
        // selectTab returns for the mapped tag.
        binding.mainBottomNavigationView
            .setOnNavigationItemSelectedListener { item ->
                val target = getTagById(item.itemId)
                item.isChecked = true
                return@setOnNavigationItemSelectedListener navHelper.selectTab(target)
            }
        // A null tint list leaves the menu icons drawn in their own colors.
        binding.mainBottomNavigationView.itemIconTintList = null
        binding.mainBottomNavigationView.setOnLongClickListener { true }
        navigationViewMenu = binding.mainBottomNavigationView.menu
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doubleClickExit()
            }
        })
        clearToast()
        InterstitialAdManager.getInstance().preload(AdPlacement.PREVIEW.adPosition)

        // The first-open flag is cleared before logging, so the FirstOpen push and overlay
        // permission events are sent only once per install.
        val isFirstEnterHome = AppPrefs.getBoolean("first_enter_home", true)
        if (isFirstEnterHome) {
            AppPrefs.putBoolean("first_enter_home", false)
            if (com.dradatia.lite.utils.NotificationUtils.isPushEnabled(this)) {
                Analytics.logEvent(this, "FirstOpen_PushPermissionOpen")
            } else {
                Analytics.logEvent(this, "FirstOpen_PushPermissionClose")
            }
            if (android.provider.Settings.canDrawOverlays(this)) {
                Analytics.logEvent(this, "FirstOpen_FloatNotifyPermissionOpen")
            } else {
                Analytics.logEvent(this, "FirstOpen_FloatNotifyPermissionClose")
            }
        }

        // The date is compared as a formatted string, so the AppStart events are logged once per
        // calendar day, by the device's default time zone. On the first run there is no stored
        // date to match, so they are logged at once.
        val namePattern = "yyyy/MM/dd"
        val formatter = SimpleDateFormat(namePattern)
        val curDay = formatter.format(Date())
        val openDayMark = AppPrefs.getString("open_app_date_Str", "")
        if (openDayMark != curDay) {
            AppPrefs.putString("open_app_date_Str", curDay)
            if (com.dradatia.lite.utils.NotificationUtils.isPushEnabled(this)) {
                Analytics.logEvent(this, "AppStart_LocalPushPermissionOpen")
            } else {
                Analytics.logEvent(this, "AppStart_LocalPushPermissionClose")
            }
            if (android.provider.Settings.canDrawOverlays(this)) {
                Analytics.logEvent(this, "AppStart_FloatNotifyPermissionOpen")
            } else {
                Analytics.logEvent(this, "AppStart_FloatNotifyPermissionClose")
            }
        }
    }


    override fun initData() {
        super.initData()
        // Shows the interstitial preloaded for the same placement in initView.
        InterstitialAdManager.getInstance().showInterstitial(AdPlacement.PREVIEW, this, true, null)
        viewModel.getGAID(this)
        viewModel.initAppProfile()
        viewModel.initData(this)

        // Passes banner view and click callbacks from FlowNet to analytics, with the network key
        // added to each event name.
        FlowNet.setFlowListener( object : FlowListener {
            override fun onBannerView(netKey: String) {
                Analytics.logEvent(this@MainActivity, "TodayTabAppBannerView_$netKey")
            }

            override fun onBannerClick(isHitInstalled: Boolean, netKey: String) {
                Analytics.logEvent(this@MainActivity, "TodayTabAppBannerClick_$netKey")
            }

        })
        NetStateChangeReceiver.register(this)
        SyncRepository.startSync(false)
        AppLoginHelper.instance.register(this)
        // Handled last, after the tab setup in initView and the pending fragment transactions have
        // run.
        handleIntent(intent)
    }

    /**
     * A new intent reaches this running instance, for example through CLEAR_TOP from launch, and
     * is routed both through handleIntent and as a deep link.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
        intent?.let { this.viewModel.handleDeepLink(this, it) }
    }

    /** 双击退出应用 */
    fun doubleClickExit() {
        // The first back press ever, tracked by a stored flag, shows a quit confirmation dialog
        // instead of starting the timed double-press logic.
        if (!AppPrefs.getBoolean("exit_notification_Show", false)) {
            AppPrefs.putBoolean("exit_notification_Show", true)
            CommonDialog(this, null, getString(R.string.quit),false) {
                AppExitUtils.exitApp(this)
            }.show()
        }else{
            // When a banner may be shown, a quit dialog replaces the toast. A press more than 1500
            // ms after the last one opens it or, if it is already showing, dismisses it; a quicker
            // press resets the timer and dismisses it.
            if (AdShowDayTracker.canShowBanner()) {
                val curTime = System.currentTimeMillis()
                val shouldExit = (curTime - mLastBackPressTime) > 1500
                if (shouldExit) {
                    mLastBackPressTime = curTime
                    quitDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                            return
                        }
                    }
                    if (quitDialog == null) {
                        // The dialog is built once and reused; its callback clears the press time
                        // and exits only when it reports true.
                        quitDialog = QuitDialog(mAdNativeControl, this) {
                            mLastBackPressTime = 0
                            if (it) {
                                AppExitUtils.exitApp(this)
                            }
                        }
                    }
                    quitDialog?.setBackPressTime(mLastBackPressTime)
                    quitDialog?.show()
                } else {
                    mLastBackPressTime = 0
                    quitDialog?.dismiss()
                }
                return
            }
            // Example: a press at 10,000 ms with the timer at 0 shows the toast and records
            // 10,000; a second press at 10,800 ms is within 1500 ms, so the app exits.
            val curTime = System.currentTimeMillis()
            if ((curTime - mLastBackPressTime) > 1500) {
                mLastBackPressTime = curTime
                ToastUtils.show(getString(R.string.exit_again))
                return
            }
            mLastBackPressTime = 0L
            AppExitUtils.exitApp(this)
        }
    }


    /**
     * Created lazily on first read: the bottom sheet in operateContainer starts hidden, its
     * behavior is passed to the fragment, and the fragment is placed in that container. commit
     * schedules the transaction, so the fragment is not attached the moment the getter returns.
     */
    var operateDialog: BibleOperateFragment? = null
        get() {
            if (field == null) {
                field = BibleOperateFragment()

                val sheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.operateContainer))

                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                field?.sheetBehavior = sheetBehavior

                supportFragmentManager.beginTransaction()
                    .replace(R.id.operateContainer, field!!)
                    .commit()
            }
            return field
        }

    private var quitDialog: QuitDialog? = null

    /**
     * The tab helper's state is saved and restored alongside the activity's own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super<BaseViewModelActivity>.onSaveInstanceState(outState)
        navHelper.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super<BaseViewModelActivity>.onRestoreInstanceState(savedInstanceState)
        navHelper.restoreState(savedInstanceState)
    }

    var mShowBar = true

    fun setBiblePageBar(theme: ReaderSettings.ReadingTheme) {

    }

    override fun onDestroy() {
        super<BaseViewModelActivity>.onDestroy()
        // Pairs with the register call in initData.
        NetStateChangeReceiver.unregister(this)
    }

    override fun onResume() {
        super<BaseViewModelActivity>.onResume()
        d.c("onResume")
        viewModel.setAppActive()
        viewModel.getFireBaseToken()
        if (!com.dradatia.lite.utils.NotificationUtils.isPushEnabled(this)) {
            val lastShowTime = AppPrefs.getLong(
                CommonDialog.lastShownKey()
            )

            // When push is disabled, the reminder dialog appears at most once per day, judged by
            // its stored last-shown time.
            if (!DateUtils.isSameDay(lastShowTime)) {
                CommonDialog(this).show()
            }
        }

        // A missing init time is set to one day ago, now minus 86,400,000 ms.
        if (AppPrefs.getLong(
                CommonDialog.initKey()
            ) == 0L
        ) {
            AppPrefs.putLong(
                CommonDialog.initKey(),
                System.currentTimeMillis() - (1000 * 60 * 60 * 24).toLong()
            )
        }

        if (com.dradatia.lite.utils.NotificationUtils.isPushEnabled(this) && AppPrefs.isVerseNotificationEnabled()) {
            // From Android O, a background start must go through startForegroundService; older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundService(Intent(this, NotificationService::class.java))
            else startService(Intent(this, NotificationService::class.java))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Every configuration change that reaches this callback rebuilds the activity.
        recreate()
    }

    override fun ignoreCountPage() = true

}
