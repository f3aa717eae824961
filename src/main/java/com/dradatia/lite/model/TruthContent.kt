package com.dradatia.lite.model

/** A truth of faith with the Bible reference it rests on (raw JSON truths). */
data class TruthContent(
    val truth: String,
    val anchor: String
)
