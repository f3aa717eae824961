/*
 * Shows the user's reading history as a paged list that can be refreshed, extended by load-more,
 * cleared or opened. initView sets up the toolbar, builds the list through initRecyclerView and
 * asks the view model for the first page. Each page comes back on historyLiveData, and its
 * loadMore flag decides whether the rows replace or extend the adapter's data. Tapping a row opens
 * MainActivity at that entry's book, chapter and section and closes this screen.
 */
package com.dradatia.lite.view.bible.activity

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.data.BibleParam
import com.dradatia.lite.databinding.ListActivityBinding
import com.dradatia.lite.model.bean.book.BibleHistoryEntity
import com.dradatia.lite.view.bible.BookHistoryViewModel
import com.dradatia.lite.view.main.MainActivity
import com.dradatia.lite.view.main.adapter.BookHistoryAdapter

/**
 *
 * @desc   :历史记录
 */
class BookHistoryActivity() : BaseViewModelActivity<ListActivityBinding, BookHistoryViewModel>(),
    View.OnClickListener {
    companion object {
    }

    private fun initRecyclerView() {
        // Auto load-more is off, so the next page is requested only when the user pulls past the
        // end of the list.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.rvList.setHasFixedSize(true)
        // Item animations are off here and in the adapter, so appended or replaced pages render
        // without animated changes.
        binding.rvList.itemAnimator=null
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvList.layoutManager = layoutManager
        initAdapter()
        initListener()
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.loadFirstHistory()
            refreshLayout.autoRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreHistory()
        }
    }

    /**
     * Created in initAdapter during initView. The observer uses safe calls, so a result emitted
     * before then is dropped.
     */
    var mHistoryAdapter: BookHistoryAdapter? = null
    private fun initAdapter() {
        mHistoryAdapter = BookHistoryAdapter()
        mHistoryAdapter!!.animationEnable = false
        binding.rvList.adapter = mHistoryAdapter
        setItemClickListener()
    }

    override fun initViewModel(): BookHistoryViewModel {
        return ViewModelProvider(this)[BookHistoryViewModel::class.java]
    }

    override fun initViewBinding(): ListActivityBinding {
        return ListActivityBinding.inflate(layoutInflater)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.historyLiveData.observe(this) {
            // it.hasData decides whether further pages can be pulled.
            binding.refreshLayout.setEnableLoadMore(it.hasData)
            // Each branch ends the matching indicator: appending finishes load-more, and replacing
            // finishes refresh.
            if (it.loadMore) {
                mHistoryAdapter?.addData(it.result)
                binding.refreshLayout.finishLoadMore()
            } else {
                mHistoryAdapter?.setList(it.result)
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    override fun initView() {
        setSupportActionBar(binding.title.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        binding.title.ivExit.visibility = View.VISIBLE
        binding.title.tvExit.visibility = View.VISIBLE
        binding.title.tvExit.setText("History")
        // The right-hand icon is looked up by id rather than through binding.title.
        val ivRight = findViewById<ImageView>(R.id.iv_right)
        ivRight.visibility = View.VISIBLE
        ivRight.setImageResource(R.mipmap.ic_history_delete)
        // Clears stored history, then requests the first page again so the list reflects the
        // deletion.
        ivRight.setOnClickListener {
            viewModel.deleteHistory()
            viewModel.loadFirstHistory()
        }
        initRecyclerView()
        binding.title.ivExit.setOnClickListener(this)
        binding.title.tvExit.setOnClickListener(this)
        viewModel.loadFirstHistory()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the back arrow and the title text close the screen.
            R.id.iv_exit, R.id.tv_exit -> finish()
        }
    }

    private fun setItemClickListener() {
        mHistoryAdapter!!.setOnItemClickListener { _, _, position ->
            val data = mHistoryAdapter!!.getItem(position) as BibleHistoryEntity
            MainActivity.launch(this, null,
                BibleParam(data.bookId, data.chapterId, data.sectionId), null)
            finish()
        }
    }
}
