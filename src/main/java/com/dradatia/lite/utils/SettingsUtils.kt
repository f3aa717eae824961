package com.dradatia.lite.utils

/** The profile and reader screens' entry to [SyncRepository]. */
object SettingsUtils {

    /** Syncs, then runs [onDone] on the main thread whether the sync succeeded or failed. */
    @JvmStatic
    fun startSync(onDone: () -> Unit) = SyncRepository.startSync(true, onDone)

    @JvmStatic
    fun resetSyncFlag() = SyncRepository.scheduleSyncFlagReset()

    /** 0 before any sync, 1 while running, 2 after success, 3 after failure. */
    @JvmStatic
    fun getSyncStatus(): Int = SyncRepository.syncState

    /** Sends changed highlights up again. */
    @JvmStatic
    fun notifyHighlightChanged() = SyncRepository.scheduleHighlightFlagReset()
}
