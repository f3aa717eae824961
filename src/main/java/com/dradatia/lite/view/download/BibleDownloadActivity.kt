/*
 * Lets the user pick Bible audio files and download them with OkDownload. The view model supplies
 * the grouped DownloadData list and any tasks that already exist. The activity keeps the URLs of
 * its queued tasks in tagList and passes that list back to restoreDownloadStatus whenever the
 * selection, progress or task set changes; the view model then recomputes the summary bar through
 * mDownloadStatusLiveData. Checking a child queues a task and unchecking it removes the task. The
 * bottom bar starts every task, and the pause icon switches between pausing and starting all of
 * them. When a file finishes, its child is marked done, and once every child in a group is done
 * the group is marked done too.
 */
package com.dradatia.lite.view.download

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.data.DownloadData
import com.dradatia.lite.databinding.BibleDownloadActivityBinding
import com.dradatia.lite.download.DownloadLogListener
import com.dradatia.lite.utils.Analytics
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.NetworkUtils
import com.dradatia.lite.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import java.io.File
import androidx.lifecycle.ViewModelProvider

class BibleDownloadActivity : BaseViewModelActivity<BibleDownloadActivityBinding, BibleDownloadViewModel>() {

    /**
     * Created in initView; the listener and observers dereference it with !!, so they rely on
     * initView having run first.
     */
    var mDownloadAdapter: DownloadAdapter? = null

    /**
     * Holds the URLs this screen has queued or restored, which are also the OkDownload task tags.
     * addDownloadTask checks this list so the same URL is never queued twice.
     */
    var tagList: MutableList<String> = mutableListOf<String>()

    /**
     * Holds the same list last handed to the adapter. updateDownloadStatus changes these items in
     * place, so the new flags appear after notifyDataSetChanged.
     */
    var downloadDataList : List<DownloadData> = mutableListOf()

    /**
     * Saves a task tagged with the url, named from the url's hash code plus "_audio", with the
     * file length in extra1. The task starts at once only when isForced is true; otherwise it
     * waits for startAll.
     */
    private fun addDownloadTask(url : String,length : Long, isForced : Boolean) {
        if (tagList.contains(url)) return

        tagList.add(url)
        val request = OkGo.get<File>(url)
        val task = OkDownload.request(url, request)
        task.fileName(url.hashCode().toString() + "_audio")
        task.extra1(length)
        task.folder(filesDir.absolutePath + "/test123/")
        task.register(mDownloadLogListener)
        task.save()
        if (isForced) {
            task.start()
        }
    }
    private val mDownloadLogListener: DownloadLogListener = object : DownloadLogListener() {
        override fun onDownloadProgress(progress: Progress) {
            super.onDownloadProgress(progress)
            // Recomputes the summary bar from tagList on every progress update.
            viewModel.restoreDownloadStatus(tagList)
            "progress url:${progress.tag}"
            "progress total:${progress.totalSize} current${progress.currentSize} "
        }

        override fun onDownloadError(progress: Progress) {
            super.onDownloadError(progress)
            "onError:${progress.exception.message}"
        }

        override fun onDownloadFinish(file: File, progress: Progress) {
            super.onDownloadFinish(file, progress)
            "onFinish:${progress.tag}"
            val url = progress.url
            // Announces the finished URL on the "live_song" event bus.
            LiveEventBus.get<String>("live_song").post(url)
            // The flags are updated on the main thread, where the adapter refresh also runs.
            AppExecutors.get().mainThread {
                updateDownloadStatus(url)
            }
        }

        // Sets isFinish on each child whose downloadUrl matches url, then sets the group's
        // isFinish to whether all of its children are finished. A group with children A (done) and
        // B is marked finished and checked when B's URL arrives; a group with no children also
        // counts as finished.
        private fun updateDownloadStatus(url: String) {
            downloadDataList.forEach { download ->
                var finish = true
                download.getList().forEach { node ->
                    val download2 = node as DownloadData.DownloadChild
                    if (url == download2.downloadUrl) {
                        download2.isFinish = true
                    }
                    if (!download2.isFinish) {
                        finish = false
                    }
                }
                if (finish) {
                    download.isDisplayCheck = true
                }
                download.isFinish = finish
            }

            AppExecutors.get().mainThread {
                notifyAdapterChanged()
            }
        }

        private fun notifyAdapterChanged() {
            mDownloadAdapter!!.notifyDataSetChanged()
        }
    }

    private fun removeDownloadTask(url : String) {
        tagList.remove(url)
        val request = OkGo.get<File>(url)
        OkDownload.request(url, request).remove(false);
    }
    /**
     * Requests the list first, then publishes the summary for the tags known at this point.
     */
    override fun initData() {
        super.initData()
        viewModel.loadDownloadList(this)

        viewModel.restoreDownloadStatus(tagList)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Keeps downloadDataList the same as the adapter's data, so completion flags are written
        // onto the items on screen.
        viewModel.mDownloadListLiveData.observe(this) {
            downloadDataList = it
            mDownloadAdapter!!.setList(it)
        }
        // Puts the listener on tasks that already exist and records their tags. This lets progress
        // reach this screen, blocks a second queue of the same URL, and lets unchecking the file
        // remove the task.
        viewModel.mDownloadTaskListLiveData.observe(this) {
            it.forEach {
                val url = it.progress.tag
                tagList.add(url)
                it.register(mDownloadLogListener)
            }
        }
        viewModel.mDownloadStatusLiveData.observe(this) {
            if (it.isDownloading) {
                binding.llDownload.alpha = 1f
                binding.ivPause.visibility = View.VISIBLE
                binding.tvStatus.text = "Downloading"
                binding.tvStatusValue.visibility = View.VISIBLE
                binding.tvStatusValue.text = String.format("(%s/%s)", DownloadAdapter.formatFileSize(it.downloadSize), DownloadAdapter.formatFileSize(it.totalSize))
                // Gives the fraction done, for example 30 MB of 120 MB gives 0.25.
                binding.pbDownload.progress = it.downloadSize * 1.0f / it.totalSize
            } else {
                binding.ivPause.visibility = View.GONE
                binding.tvStatus.text = "Download Now"
                binding.pbDownload.progress = 0f
                // While idle, the bar is shown at full opacity with the queued size when something
                // is queued, and dimmed to half opacity otherwise.
                if (it.totalSize > 0) {
                    binding.llDownload.alpha = 1f
                    binding.tvStatusValue.visibility = View.VISIBLE
                    binding.tvStatusValue.text = String.format("(%s)", DownloadAdapter.formatFileSize(it.totalSize))
                } else {
                    binding.llDownload.alpha = .5f
                    binding.tvStatusValue.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        binding.ivExit.setOnClickListener {
            finish()
        }
        binding.ivHistory.setOnClickListener {
            BibleDownloadHistoryActivity.start(mActivity)
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        mDownloadAdapter = DownloadAdapter()
        binding.rvList.adapter = mDownloadAdapter
        mDownloadAdapter!!.setFileSelect(object : DownloadAdapter.FileSelectListener{
            override fun onFilesSelected(selectedFiles: List<BaseNode>) {
                // Read once before the loop: newly checked files start at once only if a download
                // was already running, and otherwise they wait for the bottom button.
                val downloading = isDownloading()
                selectedFiles.forEach {
                    if (it is DownloadData.DownloadChild) {
                        // A checked child that is not finished gets a task; an unchecked child has
                        // its task removed whether or not it was ever queued.
                        if (it.isDisplayCheck) {
                            if (!it.isFinish) {
                                addDownloadTask(it.downloadUrl, it.length, downloading)
                            }
                        } else {
                            removeDownloadTask(it.downloadUrl)
                        }
                    }
                }
                viewModel.restoreDownloadStatus(tagList)
            }
        })

        binding.llDownload.setOnClickListener {
            Analytics.logEvent(mActivity, "Bible_AudioDownload")
            if (!NetworkUtils.isConnected(mActivity)) {
                ToastUtils.show(getString(R.string.please_check_your_network))
                return@setOnClickListener
            }

            // Starts every saved task, including the ones that addDownloadTask only saved.
            OkDownload.getInstance().startAll()
            binding.ivPause.setImageResource(R.mipmap.ic_download_pause)
        }

        binding.ivPause.setOnClickListener(object : View.OnClickListener {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onClick(v: View) {
                if (isDownloading()) {
                    OkDownload.getInstance().pauseAll()
                    binding.ivPause.setImageResource(R.mipmap.ic_audio_play)
                } else {
                    OkDownload.getInstance().startAll()
                    binding.ivPause.setImageResource(R.mipmap.ic_download_pause)
                }
            }
        })
        // Sets the starting icon to match whether any task is already waiting or loading.
        if (isDownloading()) {
            binding.ivPause.setImageResource(R.mipmap.ic_download_pause)
        } else {
            binding.ivPause.setImageResource(R.mipmap.ic_audio_play)
        }

        // When every task ends, the tag list is emptied and the summary is recomputed, so the bar
        // returns to its idle state.
        allTaskEndListener = OkDownload.OnAllTaskEndListener {
            ToastUtils.show("Download Successful")
            tagList.clear()
            viewModel.restoreDownloadStatus(tagList)
        }
        OkDownload.getInstance().addOnAllTaskEndListener(allTaskEndListener)

    }

    private var allTaskEndListener: OkDownload.OnAllTaskEndListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // The downloader and its tasks outlive this screen, so its listeners are taken off here.
        OkDownload.getInstance().removeOnAllTaskEndListener(allTaskEndListener)
        OkDownload.getInstance().taskMap.values.forEach { it.unRegister(mDownloadLogListener) }
    }

    /**
     * Reports true if any entry in the download manager's downloading list has one of the statuses
     * checked below, and false when the list is null or empty.
     */
    private fun isDownloading() : Boolean {
        val tasks = DownloadManager.getInstance().getDownloading();
        if (tasks != null && tasks.size > 0) {
            tasks.forEach {
                // 2 = loading, 1 = waiting
                if (it.status == 2 || it.status == 1) {
                    return true
                }
            }
        }
        return false
    }

    override fun initViewBinding(): BibleDownloadActivityBinding {
        return BibleDownloadActivityBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BibleDownloadViewModel {
        return ViewModelProvider(this)[BibleDownloadViewModel::class.java]
    }

    companion object {
        /**
         * Entry point that opens this screen from any Context.
         */
        @JvmStatic
        fun show(context: Context) {
            Intent(context, BibleDownloadActivity::class.java).let {
                context.startActivity(it)
            }
        }
    }
}
