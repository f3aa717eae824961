/*
 * Shows the BibleLog records held in the ObjectBox store as a scrolling log, with copy or share on
 * long press, a clear button and a filter dialog that reruns queries on the content text. initView
 * creates the adapter and wires the listeners. initData, which reads that adapter, must therefore
 * run after initView in the base class flow. The adapter colours keywords in each entry and tints
 * rows tagged 【插屏】. onResume fills a summary text from per-day counters kept in AppPrefs as
 * "day|count" strings, plus the subscription state.
 */
package com.dradatia.lite.view.beta

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.R
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.log.BibleLog
import com.dradatia.lite.data.log.BibleLog_
import com.dradatia.lite.databinding.BetaLogActivityBinding
import com.dradatia.lite.subscribe.SubscriptionManager
import com.dradatia.lite.utils.ClipboardUtil
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.SpannableUtils
import com.dradatia.lite.view.main.MainViewModel

import database.BoxStoreHolder

import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

class LogActivity : BaseViewModelActivity<BetaLogActivityBinding, BaseViewModel>() {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the screen needs nothing passed in to
         * open.
         */
        fun start(context: Context) {
            val intent = Intent(context, LogActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException,
     * and the click lambdas rely on it already being set.
     */
    lateinit var adapter: Adapter

    override fun ignoreCountPage(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        // Loads every record with no condition or ordering, then scrolls to the last index. With
        // an empty box the position passed is -1.
        val boxStore = BoxStoreHolder.instance.boxStore()
        val box = boxStore.boxFor(BibleLog::class.java)
        val query: Query<BibleLog> = box.query().build()
        val mList = query.find()
        adapter.setList(mList)
        binding.rvList.scrollToPosition(adapter.data.size - 1)
    }

    override fun initView() {
        adapter = Adapter()
        // The position captured here is used later inside the dialog callback to fetch the same
        // item's content for both actions.
        adapter.setOnItemLongClickListener { _, view, position ->
            val items = arrayOf<CharSequence>("复制", "转发")
            AlertDialog.Builder(this@LogActivity)
                .setItems(items) { dialog: DialogInterface, which: Int ->
                    when (which) {
                        // Dialog item indices follow the order of the items array: 0 copies and 1
                        // shares.
                        0 -> {
                            ClipboardUtil.copyToClipboard(this@LogActivity, adapter.getItem(position).content)
                            dialog.dismiss()
                        }

                        1 -> {
                            // ACTION_SEND with a text/plain type lets any app that accepts plain
                            // text receive the entry through the system chooser.
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_TEXT, adapter.getItem(position).content)
                            intent.setType("text/plain")
                            startActivity(Intent.createChooser(intent, "share"))
                        }
                    }
                }.show()
            // Returning true consumes the long press so it is not also handled as an ordinary
            // click.
            true
        }
        binding.rvList.adapter = adapter

        // The list is re-read from the box after removeAll() instead of being cleared locally, so it shows
        // whatever the store holds after that call.
        binding.btnClear.setOnClickListener(View.OnClickListener {
            val box = BoxStoreHolder.instance.boxStore().boxFor(BibleLog::class.java)
            box.removeAll()
            val query: QueryBuilder<BibleLog> = box.query()
            val list: List<BibleLog> = query.build().find()
            adapter.setList(list)
        })
        binding.btnFilter.setOnClickListener(View.OnClickListener {

            // The index of each label selects a branch below: 0 is unfiltered, 3 shows nothing,
            // and the rest filter on a bracketed tag inside the content.
            val items = arrayOf<CharSequence>("全部", "banner", "插屏", "IM", "提醒", "订阅")
            AlertDialog.Builder(this@LogActivity)
                .setItems(items) { dialog, which ->
                    var query: Query<BibleLog>
                    when (which) {
                        // Unlike the tag filters, this branch does not scroll, so the list keeps
                        // whatever position the RecyclerView gives it after setList.
                        0 -> {
                            query =
                                BoxStoreHolder.instance.boxStore().boxFor(BibleLog::class.java).query()
                                    .build()

                            val messages = query.find()

                            adapter.setList(messages)
                        }

                        // contains() with CASE_INSENSITIVE keeps any record whose content includes
                        // the tag anywhere, so an entry mentioning several tags appears under each
                        // of them.
                        1 -> {

                            // 创建查询条件
                            query =
                                BoxStoreHolder.instance.boxStore().boxFor(BibleLog::class.java).query().contains(
                                    BibleLog_.content, "【Banner】",
                                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                                ).build()

                            // 获取查询结果
                            val messages = query.find()

                            adapter.setList(messages)

                            binding.rvList.scrollToPosition(adapter.data.size - 1)
                        }

                        2 -> {

                            // 创建查询条件
                            query =
                                BoxStoreHolder.instance.boxStore().boxFor(BibleLog::class.java).query().contains(
                                    BibleLog_.content, "【插屏】",
                                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                                ).build()

                            // 获取查询结果
                            val messages = query.find()

                            adapter.setList(messages)
                            binding.rvList.scrollToPosition(adapter.data.size - 1)
                        }

                        // No query runs here: the list is simply emptied, so the scroll call
                        // receives -1.
                        3 -> {

                            adapter.setList(ArrayList())
                            binding.rvList.scrollToPosition(adapter.data.size - 1)
                        }

                        4 -> {

                            // 创建查询条件
                            query =
                                BoxStoreHolder.instance.boxStore().boxFor(BibleLog::class.java).query().contains(
                                    BibleLog_.content, "【提醒】",
                                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                                ).build()

                            // 获取查询结果
                            val messages = query.find()

                            adapter.setList(messages)
                            binding.rvList.scrollToPosition(adapter.data.size - 1)
                        }

                        5 -> {

                            // 创建查询条件
                            query =
                                BoxStoreHolder.instance.boxStore().boxFor(BibleLog::class.java).query().contains(
                                    BibleLog_.content, "【订阅】",
                                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                                ).build()

                            // 获取查询结果
                            val messages = query.find()

                            adapter.setList(messages)
                            binding.rvList.scrollToPosition(adapter.data.size - 1)
                        }
                    }
                }.show()
        })
    }


    /**
     * Each row inflates beta_item_log, and convert binds one BibleLog to it.
     */
    inner class Adapter :
        BaseQuickAdapter<BibleLog, BaseViewHolder>(R.layout.beta_item_log) {
        override fun convert(holder: BaseViewHolder, item: BibleLog) {
            // The calls nest, so each result feeds the next: "失败" is highlighted red first, then
            // "成功" is coloured green on that result, then "预加载" is coloured cyan last.
            holder.getView<TextView>(R.id.tv_notice_content)
                .setText(
                    SpannableUtils.colorMatches(
                        Color.CYAN,
                        SpannableUtils.colorMatches(
                            Color.GREEN,
                            SpannableUtils.highlightMatches(Color.RED, item.content, "失败"),
                            "成功"
                        ), "预加载"
                    )
                )
            holder.setText(R.id.tv_time, item.timeDateStr)
            // Both branches set a background because rows are recycled. Without the else, a reused
            // row would keep the tint from an earlier 【插屏】 entry.
            if (item.content.contains("【插屏】")) {
                holder.setBackgroundColor(R.id.layout_root, Color.parseColor("#FDF8E8"))
            } else {
                holder.setBackgroundColor(
                    R.id.layout_root,
                    Color.WHITE
                )
            }
        }

    }

    /**
     * Parses the stored "day|count" value. For example, "X|7" gives a count of 7 only when
     * DateUtils.today() returns X. Any other day, an empty value, or a split that does not yield
     * exactly two parts leaves the count at 0. The limit defaults to 50 when no config is stored.
     */
    fun bannerConfigStr(): String {
        val bannerShowDayStr =
            AppPrefs.getString("Ad_Banner_Show_Day", "")
        val today = DateUtils.today()
        val config = AppPrefs.getInt("Ad_Banner_Show_Day_CONFIG", 50)
        var countBanner = 0
        if (!TextUtils.isEmpty(bannerShowDayStr)) {
            val temp = bannerShowDayStr!!.split("|")
            if (temp.size == 2) {
                val day = temp[0]
                // A count part that is not numeric makes toInt throw NumberFormatException, which
                // is not caught here.
                val count = temp[1].toInt()
                if (today == day) {
                    countBanner = count
                }
            }
        }
        return "Banner配置：" + config + " / 今天：" + countBanner
    }

    /**
     * Same parsing as bannerConfigStr, but it uses the interstitial keys and a default limit of
     * 20.
     */
    fun interAdConfigStr(): String {
        val interShowDayStr =
            AppPrefs.getString("Ad_INTER_Show_Day", "")
        val today = DateUtils.today()
        val config = AppPrefs.getInt("Ad_INTER_Show_Day_CONFIG", 20)
        var countInter = 0
        if (!TextUtils.isEmpty(interShowDayStr)) {
            val temp = interShowDayStr!!.split("|")
            if (temp.size == 2) {
                val day = temp[0]
                val count = temp[1].toInt()
                if (today == day) {
                    countInter = count
                }
            }
        }
        return "插屏配置：" + config + " / 今天：" + countInter
    }

    /**
     * Reads the live subscription state on every call, so each onResume shows the current value.
     */
    fun adRemoveStr(): String {
        return if (SubscriptionManager.isSubscribed()) "已订阅" else "未订阅";
    }

    /**
     * Same "day|count" parsing for the PV keys, with a default limit of 100.
     */
    private fun pvConfigStr(): String {
        val str = AppPrefs.getString("PV_Show_Day", "")
        val today = DateUtils.today()
        val config = AppPrefs.getInt("PV_Show_Day_CONFIG", 100)
        var count = 0
        if (!TextUtils.isEmpty(str)) {
            val temp = str!!.split("|")
            if (temp.size == 2) {
                val day = temp[0]
                val intCount = temp[1].toInt()
                if (today == day) {
                    count = intCount
                }
            }
        }
        return "PV配置：" + config + " / 今天：" + count
    }

    /**
     * Rebuilding the text on every resume shows counters that changed while another screen was in
     * front. The String and Char newlines both concatenate as text, giving four lines.
     */
    override fun onResume() {
        super.onResume()
        binding.tvAdValue.setText(bannerConfigStr() + "\n" + interAdConfigStr() + '\n' + pvConfigStr() + '\n' + adRemoveStr())
    }

    /**
     * Inflated from the activity's layoutInflater without a parent; the base class is expected to
     * set its root as the content view.
     */
    override fun initViewBinding(): BetaLogActivityBinding {
        return BetaLogActivityBinding.inflate(layoutInflater)
    }

    /**
     * Returns a MainViewModel scoped to this activity, although no code on this screen reads from
     * it.
     */
    override fun initViewModel(): MainViewModel {
        return ViewModelProvider(this).get(MainViewModel::class.java)
    }

}
