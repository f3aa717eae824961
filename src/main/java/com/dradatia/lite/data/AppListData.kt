package com.dradatia.lite.data

/** A page of a server list, inside the envelope's data: {"data": [...]}. */
data class AppListData<T>(
    val data: List<T> = emptyList()
)
