package com.torvavel.linearflow.data

/** One app of the promoted app list. */
data class FlowData(
    @JvmField var title: String = "",
    @JvmField var subTitle: String = "",
    @JvmField var img: String = "",
    @JvmField var icon: String = "",
    @JvmField var action: String = "",
    @JvmField var actionUrl: String = "",
    @JvmField var packageName: String = "",
)
