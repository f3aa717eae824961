/*
 * Builds the mood choices shown to the user by combining five fixed groups of mood ids with
 * resource ids from a table. A mood is offered only if its id is also a top-level key in a raw
 * JSON resource. That resource is read once, on first use, through the application instance, so
 * the application must be set up before any getter is called. Each getter returns newly built
 * MoodItem objects, so selection state set on earlier results is not carried over.
 */
package com.dradatia.lite.model

import com.dradatia.lite.R
import com.dradatia.lite.application.BibleApp
import org.json.JSONObject

object MoodDataProvider {

    /**
     * Holds the five resource ids for one mood; buildMoodItems copies them field by field into a
     * MoodItem.
     */
    private data class MoodRes(
        val labelResId: Int,
        val iconResId: Int,
        val notificationTitleResId: Int,
        val notificationBodyResId: Int,
        val notificationReferenceResId: Int
    )

    /**
     * Keys must match both the ids in the group lists below and the JSON keys, since an id missing
     * from any of the three is dropped without an error.
     */
    private val moodResMap = mapOf(
        "health" to MoodRes(R.string.mood_health, R.drawable.ic_chip_health, R.string.notification_title_health, R.string.notification_text_health, R.string.notification_reference_health),
        "sleep" to MoodRes(R.string.mood_sleep, R.drawable.ic_chip_sleep, R.string.notification_title_sleep, R.string.notification_text_sleep, R.string.notification_reference_sleep),
        "anxiety" to MoodRes(R.string.mood_anxiety, R.drawable.ic_chip_anxiety, R.string.notification_title_anxiety, R.string.notification_text_anxiety, R.string.notification_reference_anxiety),
        "family" to MoodRes(R.string.mood_family, R.drawable.ic_chip_family, R.string.notification_title_family, R.string.notification_text_family, R.string.notification_reference_family),
        "children" to MoodRes(R.string.mood_children, R.drawable.ic_chip_children, R.string.notification_title_children, R.string.notification_text_children, R.string.notification_reference_children),
        "marriage" to MoodRes(R.string.mood_marriage, R.drawable.ic_chip_marriage, R.string.notification_title_marriage, R.string.notification_text_marriage, R.string.notification_reference_marriage),
        "finance" to MoodRes(R.string.mood_finance, R.drawable.ic_chip_finance, R.string.notification_title_finance, R.string.notification_text_finance, R.string.notification_reference_finance),
        "work" to MoodRes(R.string.mood_work, R.drawable.ic_chip_work, R.string.notification_title_work, R.string.notification_text_work, R.string.notification_reference_work),
        "surgery" to MoodRes(R.string.mood_surgery, R.drawable.ic_chip_surgery, R.string.notification_title_surgery, R.string.notification_text_surgery, R.string.notification_reference_surgery),
        "grief" to MoodRes(R.string.mood_grief, R.drawable.ic_chip_grief, R.string.notification_title_grief, R.string.notification_text_grief, R.string.notification_reference_grief),
        "loneliness" to MoodRes(R.string.mood_loneliness, R.drawable.ic_chip_loneliness, R.string.notification_title_loneliness, R.string.notification_text_loneliness, R.string.notification_reference_loneliness),
        "guidance" to MoodRes(R.string.mood_guidance, R.drawable.ic_chip_guidance, R.string.notification_title_guidance, R.string.notification_text_guidance, R.string.notification_reference_guidance),
        "faith" to MoodRes(R.string.mood_faith, R.drawable.ic_chip_faith, R.string.notification_title_faith, R.string.notification_text_faith, R.string.notification_reference_faith),
        "forgiveness" to MoodRes(R.string.mood_forgiveness, R.drawable.ic_chip_forgiveness, R.string.notification_title_forgiveness, R.string.notification_text_forgiveness, R.string.notification_reference_forgiveness),
        "gratitude" to MoodRes(R.string.mood_gratitude, R.drawable.ic_chip_gratitude, R.string.notification_title_gratitude, R.string.notification_text_gratitude, R.string.notification_reference_gratitude)
    )

    // Mood ids are the top-level keys of the raw JSON resource
    private val availableMoodIds: Set<String> by lazy {
        try {
            val jsonString = BibleApp.instance.resources.openRawResource(R.raw.language_code_1).bufferedReader().use { it.readText() }
            // Only the top-level names are collected and their values are never read, so
            // {"health":{...},"sleep":[]} gives the set {health, sleep}.
            JSONObject(jsonString).keys().asSequence().toSet()
        } catch (e: Exception) {
            e.printStackTrace()
            // The lazy delegate caches this empty set, so the resource is not read again and every
            // getter then returns an empty list.
            emptySet()
        }
    }

    // 1. Body & Mind
    private val bodyMindIds = listOf("health", "sleep", "anxiety")

    // 2. Relationships
    private val relationshipsIds = listOf("family", "children", "marriage")

    // 3. Life Burdens
    private val lifeBurdensIds = listOf("finance", "work", "surgery")

    // 4. Deep Emotions
    private val deepEmotionIds = listOf("grief", "loneliness", "guidance")

    // 5. Spirituality
    private val spiritualityIds = listOf("faith", "forgiveness", "gratitude")

    /**
     * Keeps the order of the given ids. For example, if the JSON lacks "sleep", the ids health,
     * sleep, anxiety yield items for health and anxiety only.
     */
    private fun buildMoodItems(ids: List<String>): List<MoodItem> {
        // The second filter makes sure the non-null assertion in the map step cannot fail for an
        // id listed in JSON but absent from moodResMap.
        return ids.filter {
            availableMoodIds.contains(it)
        }.filter { id ->
            moodResMap.containsKey(id)
        }.map { id ->
            val res = moodResMap[id]!!
            // isSelected is left at its default of false on every call.
            MoodItem(
                id = id,
                labelResId = res.labelResId,
                iconResId = res.iconResId,
                notificationTitleResId = res.notificationTitleResId,
                notificationBodyResId = res.notificationBodyResId,
                notificationReferenceResId = res.notificationReferenceResId
            )
        }
    }

    /**
     * Keeps the group order Body & Mind, Relationships, Life Burdens, Deep Emotions, Spirituality,
     * giving at most 15 items. It triggers five separate filter passes over the cached id set.
     */
    fun getAllMoods(): List<MoodItem> {
        return getBodyMindMoods() + getRelationshipsMoods() + getLifeBurdensMoods() + getDeepEmotionMoods() + getSpiritualityMoods()
    }

    /**
     * Each group getter filters its own three ids independently, so one group can be empty while
     * the others are not.
     */
    fun getBodyMindMoods(): List<MoodItem> = buildMoodItems(bodyMindIds)

    fun getRelationshipsMoods(): List<MoodItem> = buildMoodItems(relationshipsIds)

    fun getLifeBurdensMoods(): List<MoodItem> = buildMoodItems(lifeBurdensIds)

    fun getDeepEmotionMoods(): List<MoodItem> = buildMoodItems(deepEmotionIds)

    /**
     * Like the other group getters, this rebuilds its list on every call, so callers that track
     * selection must keep their own reference.
     */
    fun getSpiritualityMoods(): List<MoodItem> = buildMoodItems(spiritualityIds)
}
