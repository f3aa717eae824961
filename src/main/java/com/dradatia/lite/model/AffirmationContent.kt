package com.dradatia.lite.model

/**
 * One affirmation card; id must equal an AffirmationTopic id, case-sensitively, for topic
 * filtering to find it.
 */
data class AffirmationContent(
    val id: String,           // topic id (health, sleep, etc.)
    val title: String,        // The affirmation statement
    val body: String,         // Scripture quote
    val reference: String     // Bible reference
)
