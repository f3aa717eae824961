/*
 * Lists the reply messages of the "biblepray_encourage" conversation, each shown with its context
 * label, in a paged, pull-to-refresh list driven by a fragment-scoped BlessingsReceivedViewModel.
 * The first page is requested after the adapter, listeners and observers are in place. Refresh
 * reloads the first page and load-more appends the next. A full list replaces the adapter data, an
 * appended batch extends it, and the load-state LiveData controls the spinner and closes the
 * refresh footer and header.
 */
package com.dradatia.lite.community

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.community.adapter.BlessingMessageAdapter
import com.dradatia.lite.databinding.FragmentMessagesRepliesBinding
import state.LoadState

/**
 * 评论与回复列表 Fragment
 *
 * 从 biblepray_encourage 会话加载回复消息，
 * 显示上下文标签。
 */
class MessagesRepliesFragment : BaseViewModelFragment<FragmentMessagesRepliesBinding, BlessingsReceivedViewModel>() {

    companion object {
        fun newInstance() = MessagesRepliesFragment()
    }

    private lateinit var adapter: BlessingMessageAdapter

    override fun initViewBinding() = FragmentMessagesRepliesBinding.inflate(layoutInflater)

    override fun initViewModel(): BlessingsReceivedViewModel {
        // Creates a view model owned by this fragment, so its paging state is not shared with the
        // blessings list.
        return ViewModelProvider(this)[BlessingsReceivedViewModel::class.java]
    }

    override fun initView() {
        // The adapter is created first because the observers registered in observeData dereference
        // it.
        setupRecyclerView()
        setupRefreshLayout()
        observeData()

        // The same key is passed to markAsRead, refresh and load-more, and all of these must
        // agree.
        viewModel.loadMessageList("biblepray_encourage")
    }

    override fun onResume() {
        // Runs on every resume, so the unread mark is cleared again each time the list returns to
        // the foreground.
        super.onResume()
        // 清除未读
        viewModel.markAsRead("biblepray_encourage")
    }

    private fun setupRecyclerView() {
        adapter = BlessingMessageAdapter().apply {
            // Unlike the blessings list, replies show their context label.
            showContextTitle = true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadMessageList("biblepray_encourage")
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreMessages("biblepray_encourage")
        }
    }

    private fun observeData() {
        viewModel.messageListData.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
            // Closes the pull animation when a full list arrives, since TYPE_SUCCESS closes only
            // load-more.
            binding.refreshLayout.finishRefresh()
        }

        viewModel.loadMoreData.observe(viewLifecycleOwner) { list ->
            adapter.addData(list)
        }

        viewModel.totalCount.observe(viewLifecycleOwner) { count ->
            binding.tvCount.text = count.toString()
        }

        viewModel.requestTypeMutableLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadState.TYPE_LOADING -> {
                    // Shows the spinner only when nothing is on screen yet. An empty first load
                    // makes it VISIBLE, and a refresh over existing items keeps it GONE.
                    binding.progressBar.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
                LoadState.TYPE_SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.refreshLayout.finishLoadMore()
                }
                LoadState.TYPE_ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    // Both animations are closed as failed, since the error state does not say
                    // which request failed.
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
                LoadState.TYPE_EMPTY -> {
                    binding.progressBar.visibility = View.GONE
                    binding.refreshLayout.finishRefresh()
                    // Stops load-more when the conversation is empty.
                    binding.refreshLayout.setNoMoreData(true)
                }
                LoadState.TYPE_NO_MORE -> {
                    // Closes the footer and marks it as having no more data, without touching the
                    // spinner.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                else -> Unit
            }
        }
    }
}
