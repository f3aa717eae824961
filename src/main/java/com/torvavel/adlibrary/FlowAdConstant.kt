/*
 * Holds preference keys, test ad-unit ids and daily show-limit checks, and loads per-slot ad
 * configuration from a remote endpoint. The limit checks read "date|count" strings from
 * PrefsHelper and compare the count against a configurable cap only when the stored date is today.
 * The banner and interstitial checks both also require the overall PV limit to hold. initAdConfig
 * requests configs for every distinct non-negative AdSlot id. applyAdConfig then rewrites the ids
 * and interval of each matching slot, and the JSON is saved under the CONFIG key.
 */
package com.torvavel.adlibrary

import android.text.TextUtils
import androidx.annotation.Keep
import app.flow.FlowUtils
import app.flow.PrefsHelper
import app.json.JsonHelper
import app.util.FlowLogger
import com.torvavel.linearflow.FlowLinear
import com.torvavel.linearflow.data.FlowAdNewConfig
import com.torvavel.linearflow.okhttp.FlowOKCallback
import com.torvavel.linearflow.okhttp.FlowResponse
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

object FlowAdConstant {

    // ------------------------- 以下是配置 -------------------------

    private val CONFIG = "AD_AD_CONFIG_NEW1"


    /** PV检查 */
    val PV_SHOW_DAY = "PV_Show_Day"

    /** PV_CHECK_CONFIG */
    val PV_CHECK_CONFIG = "PV_Show_Day_CONFIG"


    /** BannerPV检查 */
    val Banner_SHOW_DAY = "Ad_Banner_Show_Day"

    /** InterPV检查 */
    val INTER_SHOW_DAY = "Ad_INTER_Show_Day"

    /** BannerPV_CHECK_CONFIG */
    val Banner_CHECK_CONFIG = "Ad_Banner_Show_Day_CONFIG"

    /** InterPV_CHECK_CONFIG */
    val INTER_CHECK_CONFIG = "Ad_INTER_Show_Day_CONFIG"

    /**
     * adRemoved is true whenever FlowLinear.adEnable is off; otherwise it reads this boolean
     * preference, which defaults to false.
     */
    val AD_REMOVE = "FLOW_AD_REMOVED"

    // ------------------------- 以上是配置 -------------------------

    /** 广告是否已被移除 */
    @JvmStatic
    val adRemoved: Boolean get() = if (!FlowLinear.adEnable) true else PrefsHelper.getBoolean(AD_REMOVE, false)

    // ----------------------------------------------------------------

    /** PV 是否仍在上限内 */
    private val isShowOutPVLimit: Boolean
        get() {
            val pv = PrefsHelper.getString(PV_SHOW_DAY)
            val today = FlowUtils.today()
            var pvCount = 0
            if (!TextUtils.isEmpty(pv)) {
                // Expects exactly one "|", so "<today>|37" gives pvCount 37. A value from another
                // day, or one with a different number of parts, counts as 0. A non-numeric count
                // throws NumberFormatException.
                val split = pv!!.split("|")
                if (split.size == 2) {
                    val date = split[0]
                    val count = split[1].toInt()
                    if (today == date) {
                        pvCount = count
                    }
                }
            }
            // With the default cap of 100, a count of 99 passes and 100 fails.
            return (pvCount < PrefsHelper.getInt(PV_CHECK_CONFIG, 100))
        }

    // ----------------------------------------------------------------

    /** 是否允许 Banner */
    @JvmStatic
    fun isBannerAllowed(): Boolean {
        val s: String? = PrefsHelper.getString(Banner_SHOW_DAY)
        val today = FlowUtils.today()
        val stringBuffer = StringBuffer()
        var result = 0
        if (!TextUtils.isEmpty(s)) {
            val split = s!!.split("|")
            if (split.size == 2) {
                stringBuffer.append(split[0])
                result = split[1].toInt()
                // A stale date resets the count to 0, so the first check each day passes the
                // banner cap.
                if (today != stringBuffer.toString()) result = 0
            }
        }
        // With the default cap of 60, a stored "<today>|60" blocks banners, while "<today>|59"
        // allows them if the PV limit also holds.
        return result < PrefsHelper.getInt(Banner_CHECK_CONFIG, 60) && isShowOutPVLimit
    }

    /** 是否允许插屏 */
    @JvmStatic
    fun isInterAllowed(): Boolean {
        val s: String? = PrefsHelper.getString(INTER_SHOW_DAY)

        val today = FlowUtils.today()
        val stringBuffer = StringBuffer()
        var result = 0
        if (!TextUtils.isEmpty(s)) {
            val split = s!!.split("|")
            if (split.size == 2) {
                stringBuffer.append(split[0])
                result = split[1].toInt()
                if (today != stringBuffer.toString()) result = 0
            }
        }
        // Same parsing as isBannerAllowed, with a default cap of 30 on the interstitial count.
        return (result < PrefsHelper.getInt(INTER_CHECK_CONFIG, 30) && isShowOutPVLimit)
    }

    fun getConfigKey(): String {
        return CONFIG
    }

    private const val TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"

    private const val TEST_BANNER = "ca-app-pub-3940256099942544/9214589741"

    private const val TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110"

    val adUnitIdSecond = "ca-app-pub-3940256099942544/9257395921"

    val adUnitIdThird = "ca-app-pub-3940256099942544/5224354917"

  // AD 代码开始------------------------------------------

    private val loading = AtomicBoolean(false)

    private val adShown = AtomicBoolean(false)

    fun applyAdConfig(adNewConfigs: List<FlowAdNewConfig>?) {
            // A null list returns at once. Configs whose id matches no AdSlot are skipped, and
            // when slots share an id only the first enum constant with that id is updated.
            for (config in adNewConfigs ?: return) {
                // 只处理第一个 id 匹配的广告位
                val slot = AdSlot.values().firstOrNull { it.id == config.id }
                if (slot != null) {
                    // Clearing first means each matching config replaces the slot's ids instead of
                    // appending, so a later config with the same id overwrites an earlier one.
                    slot.adIds.clear()
                    slot.interval = config.interval
                    // In adDebug mode the server ids are ignored and only these three slots get a
                    // fixed test id; any other matched slot is left with an empty list.
                    if (FlowLinear.adDebug) {
                        if (slot == AdSlot.INTERSTITIAL) {
                            slot.adIds.add(TEST_INTERSTITIAL)
                        } else if (slot == AdSlot.BANNER1) {
                            slot.adIds.add(TEST_BANNER)
                        } else if (slot == AdSlot.NATIVE_BANNER) {
                            slot.adIds.add(TEST_NATIVE)
                        }
                    } else {
                        for (ad in config.ads) {
                            // Newlines are stripped from each id.
                            slot.adIds.add(ad.replace("\n", ""))
                        }
                    }
                }
            }


    }

    @Keep
    fun initAdConfig() {
        val url = "https://ads-config.example/adSplit".toHttpUrl().newBuilder()
        val adSlots = AdSlot.values()
        // distinctBy keeps the first slot per id, and negative ids are then filtered out. For
        // example, ids 3, 3, -1, 5 become the parameter "3,5".
        val ids = adSlots.distinctBy { it.id }
        var idParam = ""
        ids.filter {
            it.id >= 0
        }.forEachIndexed { _, adSlot ->
            if (idParam.isNotEmpty()) idParam += ","
            idParam += adSlot.id
        }
        url.addQueryParameter("ids", idParam)
        val request = Request.Builder().get().url(url.build()).build()
        FlowLinear.okHttpClient.newCall(request).enqueue(object :
            FlowOKCallback<FlowResponse<List<FlowAdNewConfig>>>() {
            override fun onSuccess(response: FlowResponse<List<FlowAdNewConfig>>) {
                // Only a successful response with non-null data is applied and persisted.
                if (response.isSuccess) {
                    response.data?.let {
                        applyAdConfig(it)
                        val newConfig = JsonHelper.toJson(it)
                        FlowLogger.getInstance().log("【插屏】", "Ad Config:$newConfig")
                        // Persists the serialized list under the CONFIG key.
                        PrefsHelper.putString2(getConfigKey(), newConfig)
                    }
                }
            }
        })
    }
}
