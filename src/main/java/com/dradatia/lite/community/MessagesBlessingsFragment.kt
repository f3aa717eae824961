/*
 * Shows the blessing messages of the "biblepray_pray" conversation in a paged, pull-to-refresh
 * list backed by a BlessingsReceivedViewModel scoped to this fragment. initView sets up the
 * adapter and refresh listeners, registers the observers, then asks for the first page. A pull
 * asks for the first page again, and load-more asks for the next one. Full lists from
 * messageListData replace the adapter contents and loadMoreData batches are appended, while the
 * load-state LiveData drives the progress bar and closes the refresh and load-more animations.
 */
package com.dradatia.lite.community

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.community.adapter.BlessingMessageAdapter
import com.dradatia.lite.databinding.FragmentMessagesBlessingsBinding
import state.LoadState

/**
 * 祝福信息列表 Fragment
 *
 * 从 biblepray_pray 会话加载祝福消息。
 */
class MessagesBlessingsFragment : BaseViewModelFragment<FragmentMessagesBlessingsBinding, BlessingsReceivedViewModel>() {

    companion object {
        fun newInstance() = MessagesBlessingsFragment()
    }

    private lateinit var adapter: BlessingMessageAdapter

    override fun initViewBinding() = FragmentMessagesBlessingsBinding.inflate(layoutInflater)

    override fun initViewModel(): BlessingsReceivedViewModel {
        // Scoped to this fragment, so this list keeps its own view model instance and paging
        // state, separate from other fragments that use the same class.
        return ViewModelProvider(this)[BlessingsReceivedViewModel::class.java]
    }

    override fun initView() {
        // Must run before observeData, because every observer reads the lateinit adapter and would
        // throw if it were not yet assigned.
        setupRecyclerView()
        setupRefreshLayout()
        observeData()

        // The conversation key must be the same in the load, refresh, load-more and markAsRead
        // calls, or the list and the unread state would refer to different conversations.
        viewModel.loadMessageList("biblepray_pray")
    }

    override fun onResume() {
        // Runs on every resume, not only the first display, so the unread mark is cleared again
        // each time the list returns to the foreground.
        super.onResume()
        // 清除未读
        viewModel.markAsRead("biblepray_pray")
    }

    private fun setupRecyclerView() {
        adapter = BlessingMessageAdapter().apply {
            showContextTitle = false // 祝福消息不显示上下文标签
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadMessageList("biblepray_pray")
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreMessages("biblepray_pray")
        }
    }

    private fun observeData() {
        viewModel.messageListData.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
            // The pull animation is closed here, because TYPE_SUCCESS only closes load-more.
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
                    // Shows the centre spinner only while the list is empty. On a first load with
                    // no items it becomes VISIBLE, while a pull over 20 shown items keeps it GONE
                    // and leaves the refresh header as the only indicator.
                    binding.progressBar.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
                LoadState.TYPE_SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.refreshLayout.finishLoadMore()
                }
                LoadState.TYPE_ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    // Both are finished as failed because the state does not say whether a refresh
                    // or a load-more was running.
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
                LoadState.TYPE_EMPTY -> {
                    binding.progressBar.visibility = View.GONE
                    binding.refreshLayout.finishRefresh()
                    // Turns off further load-more once the conversation has no messages.
                    binding.refreshLayout.setNoMoreData(true)
                }
                LoadState.TYPE_NO_MORE -> {
                    // The progress bar visibility is left as it is in this state.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                else -> Unit
            }
        }
    }
}
