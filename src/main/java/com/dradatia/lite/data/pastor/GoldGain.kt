/*
 * Carries a tips text together with a total and a delta value.
 */
package com.dradatia.lite.data.pastor

data class GoldGain(
    val tips: String,
    val total: Int,
    val delta: Int,
)
