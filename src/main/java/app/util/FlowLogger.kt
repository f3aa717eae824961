/*
 * Records tagged log lines in the flow database off the main thread, but only while the library
 * debug flag or the "is_log_beta_mode" preference is set; callers share one lazily created
 * instance.
 */
package app.util

import app.flow.PrefsHelper
import com.torvavel.linearflow.FlowLinear
import com.torvavel.linearflow.data.FlowDataBase
import com.torvavel.linearflow.data.FlowLogData
import java.text.SimpleDateFormat

class FlowLogger {

    fun log(tag: String, log: String) {
        // Read on each call, so toggling the preference affects the very next log.
        val isLogBetaMode = PrefsHelper.getBoolean("is_log_beta_mode", false)
        if (FlowLinear.debug || isLogBetaMode) {
            ThreadUtils.runInBackground {
                writeLog(tag, log)
            }
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: FlowLogger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FlowLogger() }

        fun getInstance(): FlowLogger = instance

        private fun writeLog(tag: String, log: String) {
            val time = System.currentTimeMillis()
            val timeDesc = SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(time)
            // Tag and message are joined with no separator, so "Net" and "ok" store "Netok".
            val logNote = "$tag$log"
            val flowLogData = FlowLogData(0L, logNote, tag, time, timeDesc)
            FlowDataBase.db.dataDao().addLog(flowLogData)
        }
    }
}
