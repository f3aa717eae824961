/*
 * Base activity that links a view model's LiveData to a progress dialog, a refresh layout and a
 * multi-state page view. A subclass supplies the view model through initViewModel and registers
 * its views with initRefreshLayout, initMultiPageView and initListView. It fetches data by
 * overriding loadContentData and loadMoreContentData. initData starts the first load, and
 * pull-to-refresh and load-more gestures call the same two hooks. initLife observes
 * requestTypeMutableLiveData and turns each LoadState into refresh-layout and page-view updates,
 * skipping any view that was never registered.
 */
package com.dradatia.lite.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.dialog.ProgressDialog
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.base.viewmodel.BaseViewModel.DialogAction
import com.dradatia.lite.widget.MultiplePageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import state.LoadState

abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel>
    : BaseViewBindingActivity<VB>() {

    /**
     * Built by calling initViewModel on first read; later reads return that same instance.
     */
    val viewModel by lazy { initViewModel() }

    val mLoadingDialog by lazy {
        ProgressDialog(this)
    }


    abstract fun initViewModel(): VM

    /**
     * Scoped to this activity's ViewModelProvider, so repeated calls for the same T return the
     * same instance while the activity's view model store lives.
     */
    inline fun <reified T : BaseViewModel> assignViewModel(): T {
        return ViewModelProvider(this)[T::class.java]
    }

    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mMultiplePageView: MultiplePageView? = null
    private var mRvList: RecyclerView? = null

    override fun initData() {
        super.initData()
        loadContentData()
    }

    protected open fun loadContentData() {

    }

    protected open fun loadMoreContentData() {
    }

    /**
     * Called with true on TYPE_SUCCESS and false on TYPE_ERROR and TYPE_NET_ERROR, but not for
     * TYPE_EMPTY, TYPE_LOADING or TYPE_NO_MORE.
     */
    protected fun onRequestSuccess(isSuccess: Boolean) {

    }

    /**
     * Public, so a subclass can route a second view model's dialog actions to the same shared
     * dialog.
     */
    fun initDialogAction(viewModel: BaseViewModel) {
        viewModel.dialogActionMutableLiveData.observe(this) {
            when (it) {
                DialogAction.DISMISS -> {
                    mLoadingDialog.dismiss()
                }

                DialogAction.SHOW, DialogAction.SHOW_STICKY -> {
                    // SHOW lets a touch outside cancel the dialog, while SHOW_STICKY keeps it open
                    // until a DISMISS arrives.
                    mLoadingDialog.setCanceledOnTouchOutside(it == DialogAction.SHOW)
                    mLoadingDialog.show()
                }

                else -> {}
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        initDialogAction(viewModel)
        viewModel.requestTypeMutableLiveData.observe(this) {
            when (it) {
                LoadState.TYPE_LOADING ->
                    mRefreshLayout?.autoRefreshAnimationOnly()

                // Ends both refresh and load-more with no-more-data set, so the footer stops
                // offering further pages.
                LoadState.TYPE_NO_MORE -> {
                    mRefreshLayout?.finishRefreshWithNoMoreData()
                    mRefreshLayout?.finishLoadMoreWithNoMoreData()
                }

                LoadState.TYPE_SUCCESS -> {
                    mRefreshLayout?.finishRefresh(true)
                    mRefreshLayout?.finishLoadMore(true)
                    // Clears any earlier no-more-data flag, so load-more works again after a fresh
                    // successful load.
                    mRefreshLayout?.setNoMoreData(false)
                    mMultiplePageView?.showContentView()
                    onRequestSuccess(true)
                }

                LoadState.TYPE_ERROR -> {
                    mRefreshLayout?.finishRefresh(false)
                    mRefreshLayout?.finishLoadMore(false)
                    mMultiplePageView?.showErrorView()
                    onRequestSuccess(false)
                }

                // Does not call finishLoadMore or onRequestSuccess, unlike the success and error
                // branches.
                LoadState.TYPE_EMPTY -> {
                    mRefreshLayout?.finishRefresh(true)
                    mRefreshLayout?.setNoMoreData(true)
                    mMultiplePageView?.showEmptyView()
                }

                LoadState.TYPE_NET_ERROR -> {
                    mRefreshLayout?.finishRefresh(false)
                    mRefreshLayout?.finishLoadMore(false)
                    mMultiplePageView?.showNoNetView()
                    onRequestSuccess(false)
                }
            }
        }
    }

    protected fun initRefreshLayout(
        refreshLayout: SmartRefreshLayout,
        enableLoadMore: Boolean
    ) {
        refreshLayout.apply {
            // Kept in a field so the state observer in initLife can finish refreshes on this
            // layout.
            this@BaseViewModelActivity.mRefreshLayout = this
            setEnableLoadMore(enableLoadMore)
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableFooterTranslationContent(true)
            setEnableFooterFollowWhenNoMoreData(false)
        }.run {
            // Refresh reruns the same hook that initData uses, so the first load and later pulls
            // share one path.
            setOnRefreshListener {
                loadContentData()
            }
            setOnLoadMoreListener {
                loadMoreContentData()
            }
        }
    }


    protected fun initMultiPageView(
        multiplePageView: MultiplePageView?
    ) {
        this.mMultiplePageView = multiplePageView
    }

    protected fun initListView(
        rvList: RecyclerView
    ) {
        mRvList = rvList
        // With no item animator, item changes show at once with no animation.
        rvList.itemAnimator = null
        rvList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    fun getMRefreshLayout(): SmartRefreshLayout? {
        return mRefreshLayout
    }

    /**
     * Replacing or nulling a view here changes what the state observer updates, because it reads
     * these fields on each emission.
     */
    fun setMRefreshLayout(mRefreshLayout: SmartRefreshLayout?) {
        this.mRefreshLayout = mRefreshLayout
    }

    fun getMMultiplePageView(): MultiplePageView? {
        return mMultiplePageView
    }

    fun setMMultiplePageView(mMultiplePageView: MultiplePageView?) {
        this.mMultiplePageView = mMultiplePageView
    }

    fun getMRvList(): RecyclerView? {
        return mRvList
    }

    fun setMRvList(mRvList: RecyclerView?) {
        this.mRvList = mRvList
    }

}
