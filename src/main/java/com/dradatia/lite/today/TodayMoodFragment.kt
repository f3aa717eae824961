/*
 * Shows five grids of mood choices and records a tapped mood as today's emotion entry in the Room
 * database before opening the mood screen. Each section gets its own MoodAdapter, and every
 * adapter's click handler shares one list of all five adapters so a tap clears selection across
 * sections. Saving and reading today's records both run on a background executor, and the read
 * results reach the main thread through a LiveData. On resume the fragment reloads today's
 * records, styles the status bar, logs a view event and queues a banner ad.
 */
package com.dradatia.lite.today

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.ColorRes2
import app.resources.DimenIds
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.dao.room.AppDataBase
import com.dradatia.lite.data.emotion.EmotionData
import com.dradatia.lite.databinding.FragmentTodayMoodBinding
import com.dradatia.lite.model.MoodDataProvider
import com.dradatia.lite.model.MoodItem
import com.dradatia.lite.onboarding.adapter.MoodAdapter
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.widget.MarginDecoration
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import java.util.Calendar

class TodayMoodFragment : BaseViewModelFragment<FragmentTodayMoodBinding, TodayTabViewModel>() {

    // MoodAdapter for each section
    private lateinit var bodyMindAdapter: MoodAdapter
    /**
     * Every lateinit adapter is assigned only in setupMoodAdapters, so reading one before initView
     * runs throws.
     */
    private lateinit var relationshipsAdapter: MoodAdapter
    private lateinit var lifeBurdensAdapter: MoodAdapter
    private lateinit var deepEmotionAdapter: MoodAdapter
    private lateinit var spiritualityAdapter: MoodAdapter

    // Today's emotion records
    private val todayEmotionList = MutableLiveData<List<EmotionData>>()

    // Grid spacing for mood items
    private val gridSpacing by lazy { 
        // Resolved on first use inside setupMoodAdapters, when the fragment is attached and
        // resources are available.
        resources.getDimensionPixelSize(DimenIds.moodGridSpacing) 
    }

    /**
     * Create a MoodAdapter with click listener
     */
    private fun createMoodAdapter(
        moods: List<MoodItem>,
        allAdapters: List<MoodAdapter>
    ): MoodAdapter {
        // allAdapters is passed by reference and is still empty when the first adapter is built;
        // the click lambda reads it only at tap time, when all five adapters have been added.
        return MoodAdapter(requireContext(), moods) { mood ->
            AdEventLogger.logEvent2(context, "TodayMood_MoodItem_Click")
            binding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

            // Clear other sections' selections
            allAdapters.forEach { it.clearSelection() }
            // Save the selection and open the mood screen
            saveMoodSelection(mood)
            // The activity starts without waiting for the background insert, so the save and the
            // launch run at the same time.
            TodayMoodActivity.launch(requireContext(), mood.id)
        }
    }

    /**
     * Get mood DbId for EmotionData
     */
    private fun getMoodDbId(moodId: String): Int {
        // Several ids share a value: "finance", "faith" and "surgery" all give 5, and any id not
        // listed, such as "marriage", gives 1.
        return when (moodId) {
            "anxiety" -> 10
            "loneliness" -> 14
            "grief" -> 9
            "sleep" -> 8
            "work" -> 7
            "finance" -> 5
            "guidance" -> 3
            "gratitude" -> 4
            "faith" -> 5
            "forgiveness" -> 6
            "surgery" -> 5
            else -> 1
        }
    }

    /**
     * Get mood emoji
     */
    private fun getMoodEmoji(moodId: String): String {
        // Ids missing here fall back to the else emoji; "marriage", "children" and "family" have
        // their own emoji even though getMoodDbId maps them to 1.
        return when (moodId) {
            "anxiety" -> "\uD83D\uDE28"
            "loneliness" -> "💔"
            "grief" -> "😢"
            "sleep" -> "😌"
            "work" -> "💼"
            "finance" -> "💰"
            "guidance" -> "🧭"
            "gratitude" -> "🙏"
            "faith" -> "✝️"
            "marriage" -> "💑"
            "children" -> "👶"
            "family" -> "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66"
            "forgiveness" -> "🤝"
            "surgery" -> "🏥"
            else -> "💓"
        }
    }

    /**
     * Load today's emotion records
     */
    private fun loadTodayEmotion() {
        // Calendar.MONTH counts from zero, so adding 1 matches how saveMoodSelection stores the
        // month.
        AppExecutors.getInstance().runInBackground {
            val today = Calendar.getInstance()
            val dataDao = AppDataBase.db.dataDao()
            val datas = dataDao.queryByDate(
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)
            )
            // postValue is needed because this runs off the main thread; if several posts arrive
            // before delivery, only the latest value reaches observers.
            todayEmotionList.postValue(datas)
        }
    }

    /**
     * Observe today's emotion records
     */
    private fun observeTodayEmotion() {
        // The records are not shown on this screen
        todayEmotionList.observe(viewLifecycleOwner) { datas ->

        }
    }

    /**
     * Save mood selection
     */
    private fun saveMoodSelection(mood: MoodItem) {
        // Any exception from building or inserting the record is caught and printed, so a failed
        // save neither crashes the app nor triggers the refresh below.
        AppExecutors.getInstance().runInBackground {
            try {
                // Add to daily emotion records
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val currentTime = calendar.timeInMillis

                // For a tap on 5 March the record stores year, month 3 and day 5, which is what
                // queryByDate asks for on that day.
                val emotionData = EmotionData(
                    id = 0,
                    moodId = getMoodDbId(mood.id),
                    moodEmoji = getMoodEmoji(mood.id),
                    moodEmotion = getString(mood.labelResId),
                    moodDateInMillis = currentTime,
                    verseIdList = ArrayList(),
                    note = "",
                    year = year,
                    month = month+1,
                    day = day
                )

                val dataDao = AppDataBase.db.dataDao()
                dataDao.insert(emotionData)

                // Refresh today's emotion records
                loadTodayEmotion()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Setup RecyclerViews with adapters
     */
    private fun setupMoodAdapters() {
        // Filled in section order as each adapter is created; the click handlers of all five
        // adapters read this same list.
        val allAdapters = mutableListOf<MoodAdapter>()
        // A single decoration instance is added to all five RecyclerViews, so each grid uses the
        // same spacing.
        val decoration = MarginDecoration(gridSpacing)

        bodyMindAdapter = createMoodAdapter(MoodDataProvider.getBodyMindMoods(), allAdapters)
        binding.rvBodyMind.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvBodyMind.adapter = bodyMindAdapter
        binding.rvBodyMind.addItemDecoration(decoration)
        allAdapters.add(bodyMindAdapter)

        relationshipsAdapter = createMoodAdapter(MoodDataProvider.getRelationshipsMoods(), allAdapters)
        binding.rvRelationships.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvRelationships.adapter = relationshipsAdapter
        binding.rvRelationships.addItemDecoration(decoration)
        allAdapters.add(relationshipsAdapter)

        lifeBurdensAdapter = createMoodAdapter(MoodDataProvider.getLifeBurdensMoods(), allAdapters)
        binding.rvLifeBurdens.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvLifeBurdens.adapter = lifeBurdensAdapter
        binding.rvLifeBurdens.addItemDecoration(decoration)
        allAdapters.add(lifeBurdensAdapter)

        deepEmotionAdapter = createMoodAdapter(MoodDataProvider.getDeepEmotionMoods(), allAdapters)
        binding.rvDeepEmotion.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvDeepEmotion.adapter = deepEmotionAdapter
        binding.rvDeepEmotion.addItemDecoration(decoration)
        allAdapters.add(deepEmotionAdapter)

        spiritualityAdapter = createMoodAdapter(MoodDataProvider.getSpiritualityMoods(), allAdapters)
        binding.rvSpirituality.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSpirituality.adapter = spiritualityAdapter
        binding.rvSpirituality.addItemDecoration(decoration)
        allAdapters.add(spiritualityAdapter)
    }

    private fun setupScrollListener() {
        // Reports to the parent TodayFragment, at index 2, whether the page has scrolled: scrollY
        // 11 gives true, 10 gives false. Nothing happens when the parent is not a TodayFragment.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val tabFragment = parentFragment as? TodayFragment
            tabFragment?.setTabScrolled(2, scrollY > 10)
        })
    }

    override fun initData() {
        super.initData()
        // Loads today's records once at setup; onResume loads them again each time the fragment
        // returns.
        loadTodayEmotion()
    }

    override fun initView() {
        setupScrollListener()
        // Must run before any code reads the lateinit adapter fields.
        setupMoodAdapters()
        observeTodayEmotion()
    }

    override fun onResume() {
        super.onResume()
        AdEventLogger.logEvent2(context,"TodayMood_View")
        // Reloading here picks up records that may have changed while another screen was in front.
        loadTodayEmotion()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(ColorRes2.statusBarBackground)
            .statusBarDarkFont(!BaseViewBindingActivity.isDarkMode())
            .init()
        // Queues a banner into adView1 on every resume.
        mAdNativeControl.enqueueBanner(
            BibleApp.instance,
            AdPlacement.BANNER_OTHER.id,
            binding.adView1
        ) 
    }

    override fun initViewBinding(): FragmentTodayMoodBinding {
        return FragmentTodayMoodBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): TodayTabViewModel {
        // Scoped to the activity, so other fragments of the same activity get this same
        // TodayTabViewModel instance.
        return ViewModelProvider(requireActivity())[TodayTabViewModel::class.java]
    }
}
