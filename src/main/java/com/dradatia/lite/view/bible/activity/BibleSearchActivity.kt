/*
 * Hosts a Bible keyword search screen with a text field, a list of past searches and four tabbed
 * BibleSearchChildFragment pages: All, the current book's chapter, Old Testament and New
 * Testament. initArgument reads the intent extras, stores the starting keyword and builds the
 * pager from getPagers, and every page's Bundle carries that keyword. A search started from the
 * keyboard, the action button or a history row goes through search, which pushes the keyword to
 * every child fragment held by the pager adapter. History rows arrive through the view model's
 * LiveData and are saved or deleted through the view model.
 */
package com.dradatia.lite.view.bible.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.base.TextWatcherAdapter
import com.dradatia.lite.databinding.BibleSearchActivityBinding
import com.dradatia.lite.utils.ClipboardUtils
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.utils.extra.IntentExtras
import com.dradatia.lite.view.bible.BibleSearchViewModel
import com.dradatia.lite.view.bible.adapter.BibleSearchHistoryAdapter
import com.dradatia.lite.view.bible.fragment.BibleSearchChildFragment
import com.dradatia.lite.widget.BaseViewPagerFragmentAdapter
import com.dradatia.lite.widget.BaseViewPagerFragmentAdapter.FragmentInfo

class BibleSearchActivity : BaseViewModelActivity<BibleSearchActivityBinding, BibleSearchViewModel>() {
    lateinit var historyAdapter: BibleSearchHistoryAdapter
    lateinit var appViewPagerFragmentAdapter: BaseViewPagerFragmentAdapter
    /**
     * Starting keyword from the intent. When it is empty, the results area stays hidden and
     * initView opens the keyboard instead.
     */
    var initialKeyword: String = ""
    override fun initViewBinding(): BibleSearchActivityBinding {
        return BibleSearchActivityBinding.inflate(layoutInflater);
    }

    override fun initViewModel(): BibleSearchViewModel {
        return ViewModelProvider(this)[BibleSearchViewModel::class.java]
    }

    override fun initData() {
        super.initData()

        // Asks the view model to load stored searches; the rows reach historyAdapter through the
        // observer set up in initLife.
        viewModel.getSearchHistory()

        // Filling the field fires the text watcher, which enables the action button. No search is
        // run here, because each child page already received the keyword in its arguments Bundle.
        if (!TextUtils.isEmpty(initialKeyword)) {
            binding.llContent.visibility = View.VISIBLE
            binding.etSearchContent.setText(initialKeyword)
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Each emission replaces the whole history list, copied into a mutable list for the
        // adapter.
        viewModel.mSearchHistoryLiveData.observe(this) {
            historyAdapter.setNewInstance(it.toMutableList())
        }

    }

    override fun initView() {
        binding.ivExit.setOnClickListener {
            finish()
        }

        initHistoryView()

        binding.etSearchContent.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when {
                    // Empty text recolours and disables the action button, so once the watcher has
                    // run the button's click handler only sees a non-empty keyword; any text
                    // re-enables it.
                    s.isEmpty() -> {
                        binding.tvSearchAction.setTextColor(Color.parseColor("#5C000000"))
                        binding.tvSearchAction.isEnabled = false
                    }
                    else -> {
                        binding.tvSearchAction.setTextColor(Color.parseColor("#5AA62E"))
                        binding.tvSearchAction.isEnabled = true
                    }
                }
            }
        })

        binding.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchContent = binding.etSearchContent.text.toString()
                if (!TextUtils.isEmpty(searchContent)) {
                    viewModel.saveSearchHistory(searchContent)
                    search(searchContent)
                } else {
                    ToastUtils.show("Please input your keyword")
                }
                false
            } else {
                true
            }
        }

        binding.tvSearchAction.setOnClickListener {
            val searchContent = binding.etSearchContent.text.toString()
            // There is no empty check here, because the watcher disables this button when the
            // field is empty.
            viewModel.saveSearchHistory(searchContent)
            search(searchContent)
        }

        // initialKeyword is read here, so it reflects the intent only if initArgument ran first.
        // post defers focus and the keyboard until the field is attached and laid out.
        if (initialKeyword.isEmpty()) {
            binding.etSearchContent.post {
                binding.etSearchContent.isFocusable = true
                binding.etSearchContent.isFocusableInTouchMode = true
                binding.etSearchContent.requestFocus()
                ClipboardUtils.showKeyboard(binding.etSearchContent)
            }

        }
    }

    private fun initHistoryView() {
        historyAdapter = BibleSearchHistoryAdapter()
        binding.rvListHistory.adapter = historyAdapter
        // Tapping a history row fills the field and searches again without calling
        // saveSearchHistory.
        historyAdapter.setOnItemClickListener { _, _, position ->
            val bibleSearchHistory = historyAdapter.getItem(position)
            binding.etSearchContent.setText(bibleSearchHistory.content)
            search(bibleSearchHistory.content)
        }
        // Only the close icon inside a row is handled; it deletes that entry through the view
        // model.
        historyAdapter.setOnItemChildClickListener { _, view, position ->
            val bibleSearchHistory = historyAdapter.getItem(position)
            when (view.id) {
                R.id.ivClose -> {
                    viewModel.delete(bibleSearchHistory)
                }
            }
        }
    }

    /**
     * Shared by the keyboard, button and history paths. It needs appViewPagerFragmentAdapter,
     * which initArgument creates only when the intent has arguments.
     */
    private fun search(keyword: String) {
        // Moves the cursor to the end. In every caller keyword equals the field's current text, so
        // its length is a valid position.
        binding.etSearchContent.setSelection(keyword.length)
        binding.etSearchContent.clearFocus()
        binding.llContent.visibility = View.VISIBLE
        // Sends the keyword to every child fragment the adapter holds, so each tab searches its
        // own scope with the same text.
        appViewPagerFragmentAdapter.fragments.values.forEach { fragment ->
            if (fragment is BibleSearchChildFragment) {
                fragment.search(keyword)
            }
        }
        ClipboardUtils.hideKeyboard(binding.etSearchContent)
    }

    override fun initArgument(intent: Intent) {
        super.initArgument(intent)
        // Everything below, including the pager, is set up only when the intent carries arguments.
        // A missing book name becomes an empty tab title.
        if (IntentExtras.hasArguments(intent)) {
            val bookName = IntentExtras.getString(intent, ARGUMENT_STRING_BOOK_NAME) ?: ""
            val bookId = IntentExtras.getInt(intent, ARGUMENT_INT_BOOK_ID)
            val chapterId = IntentExtras.getInt(intent, ARGUMENT_INT_CHAPTER_ID)
            initialKeyword = IntentExtras.getStringOrDefault(intent, ARGUMENT_STRING_KEYWORD, "")

            appViewPagerFragmentAdapter =
                BaseViewPagerFragmentAdapter(this, supportFragmentManager, getPagers(bookName, bookId, chapterId))
            binding.viewPager.adapter = appViewPagerFragmentAdapter
            // With four pages, a limit of 3 keeps every page in range of the selected one, so all
            // the fragments stay alive to receive search calls.
            binding.viewPager.offscreenPageLimit = 3
            binding.tabLayout.setViewPager(binding.viewPager)
        }
    }

    /**
     * Builds the four tabs in display order. Each tab is a BibleSearchChildFragment that differs
     * only in its Bundle: All has just the keyword, and the chapter tab adds bookId and chapterId
     * and is titled with bookName. The testament tabs add ARGUMENT_INT_NEW_AMENT, with 2 for the
     * old and 1 for the new.
     */
    protected fun getPagers(bookName: String, bookId: Int, chapterId: Int): MutableList<FragmentInfo> {
        val pagerInfos = mutableListOf<FragmentInfo>()
        val argumentAll = Bundle()
        with(argumentAll) {
            putString(ARGUMENT_STRING_KEYWORD, initialKeyword)
        }
        pagerInfos.add(FragmentInfo("All", "All", BibleSearchChildFragment::class.java, argumentAll))


        val argumentChapter = Bundle()
        with(argumentChapter) {
            putInt(ARGUMENT_INT_BOOK_ID, bookId)
            putInt(ARGUMENT_INT_CHAPTER_ID, chapterId)
            putString(ARGUMENT_STRING_KEYWORD, initialKeyword)
        }
        pagerInfos.add(FragmentInfo(bookName, "Chapter", BibleSearchChildFragment::class.java, argumentChapter))

        val argumentOld = Bundle()
        with(argumentOld) {
            putInt(ARGUMENT_INT_NEW_AMENT, 2)
            putString(ARGUMENT_STRING_KEYWORD, initialKeyword)
        }
        pagerInfos.add(
            FragmentInfo(
                "OLD TESTAMENT",
                "OLD TESTAMENT",
                BibleSearchChildFragment::class.java,
                argumentOld
            )
        )

        val argumentNew = Bundle()
        with(argumentNew) {
            putInt(ARGUMENT_INT_NEW_AMENT, 1)
            putString(ARGUMENT_STRING_KEYWORD, initialKeyword)
        }
        pagerInfos.add(
            FragmentInfo(
                "NEW TESTAMENT",
                "NEW TESTAMENT",
                BibleSearchChildFragment::class.java,
                argumentNew
            )
        )

        return pagerInfos
    }

    /**
     * Extra keys shared by the intent read in initArgument and by the child fragment Bundles built
     * in getPagers.
     */
    companion object {
        const val ARGUMENT_STRING_BOOK_NAME: String = "book_name"
        const val ARGUMENT_INT_BOOK_ID: String = "book_id"
        const val ARGUMENT_INT_CHAPTER_ID: String = "chapter_id"
        const val ARGUMENT_INT_NEW_AMENT: String = "new_ament"
        const val ARGUMENT_STRING_KEYWORD: String = "keyword"
    }
}
