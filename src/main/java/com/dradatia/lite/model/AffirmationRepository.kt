/*
 * Holds the fixed, in-memory affirmation content: a list of topics, one affirmation per topic, and
 * a list of frequency options. Topic ids are the join key: each AffirmationContent.id matches an
 * AffirmationTopic.id, and both lookup functions compare against that key. The "all" topic has no
 * affirmation of its own, so getAffirmationsByTopic treats it as a request for the whole list.
 * Nothing is loaded or cached lazily; the lists exist from the object's first access, so no call
 * order is needed.
 */
package com.dradatia.lite.model

import resources.Drawables

/**
 * As a Kotlin object there is one shared instance of these lists for every caller. The lists are
 * read-only, but the topic entries inside them carry a mutable isSelected flag.
 */
object AffirmationRepository {

    /**
     * Sixteen topics in display order, starting with the "all" pseudo-topic that
     * getAffirmationsByTopic handles specially, and every entry starts with isSelected false.
     * AffirmationTopic.isSelected is a var held by this singleton, so setting it on an element
     * here changes it for every reader of topics, including the results of getTopicById.
     */
    val topics: List<AffirmationTopic> = listOf(
        AffirmationTopic("all",          "All",          Drawables.ic_all,               false),
        AffirmationTopic("health",       "Health",       Drawables.ic_heart,             false),
        AffirmationTopic("sleep",        "Sleep",        Drawables.ic_clock,             false),
        AffirmationTopic("surgery",      "Surgery",      Drawables.ic_trending_up,       false),
        AffirmationTopic("anxiety",      "Anxiety",      Drawables.ic_heart_favorite,    false),
        AffirmationTopic("grief",        "Grief",        Drawables.ic_info,              false),
        AffirmationTopic("loneliness",   "Loneliness",   Drawables.ic_person,            false),
        AffirmationTopic("family",       "Family",       Drawables.ic_group,             false),
        AffirmationTopic("children",     "Children",     Drawables.ic_child,             false),
        AffirmationTopic("marriage",     "Marriage",     Drawables.ic_rings,             false),
        AffirmationTopic("guidance",     "Guidance",     Drawables.ic_compass,           false),
        AffirmationTopic("faith",        "Faith",        Drawables.ic_cross,             false),
        AffirmationTopic("forgiveness",  "Forgiveness",  Drawables.ic_handshake,         false),
        AffirmationTopic("work",         "Work",         Drawables.ic_work,              false),
        AffirmationTopic("finance",      "Finance",      Drawables.ic_dollar_circle,     false),
        AffirmationTopic("gratitude",    "Gratitude",    Drawables.ic_emoji_blush,       false)
    )

    /**
     * Fifteen entries, exactly one for each topic id except "all". The id field is the key used by
     * getAffirmationsByTopic. An entry whose id matches no topic would only be reachable through
     * "all", and a new topic added without a matching entry yields an empty list. Each body string
     * already contains its own escaped quotation marks.
     */
    val affirmations: List<AffirmationContent> = listOf(

        // ── Health ────────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "health",
            title     = "Rest in My love; I am making you whole.",
            body      = "\"By His wounds we are healed.\"",
            reference = "Isaiah 53:5"
        ),

        // ── Sleep ─────────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "sleep",
            title     = "I will give you rest. Come to Me.",
            body      = "\"In peace I will lie down and sleep.\"",
            reference = "Psalm 4:8"
        ),

        // ── Surgery ───────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "surgery",
            title     = "I am the Lord who heals you.",
            body      = "\"He sent out his word and healed them.\"",
            reference = "Psalm 107:20"
        ),

        // ── Anxiety ───────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "anxiety",
            title     = "Be still, and know that I am God.",
            body      = "\"Peace I leave with you; my peace I give.\"",
            reference = "John 14:27"
        ),

        // ── Grief ─────────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "grief",
            title     = "I am close to the brokenhearted.",
            body      = "\"Blessed are those who mourn, for they will be comforted.\"",
            reference = "Matthew 5:4"
        ),

        // ── Loneliness ────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "loneliness",
            title     = "I will never leave you nor forsake you.",
            body      = "\"Even though I walk through the darkest valley, you are with me.\"",
            reference = "Psalm 23:4"
        ),

        // ── Family ────────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "family",
            title     = "I bless your household with My peace.",
            body      = "\"As for me and my house, we will serve the Lord.\"",
            reference = "Joshua 24:15"
        ),

        // ── Children ──────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "children",
            title     = "Your children are a heritage from the Lord.",
            body      = "\"Train up a child in the way he should go.\"",
            reference = "Proverbs 22:6"
        ),

        // ── Marriage ──────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "marriage",
            title     = "What God has joined together, let no one separate.",
            body      = "\"Love is patient, love is kind.\"",
            reference = "1 Corinthians 13:4"
        ),

        // ── Guidance ──────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "guidance",
            title     = "I will guide you along the best pathway.",
            body      = "\"Trust in the Lord with all your heart.\"",
            reference = "Proverbs 3:5-6"
        ),

        // ── Faith ─────────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "faith",
            title     = "Trust in Me with all your heart.",
            body      = "\"Faith is confidence in what we hope for.\"",
            reference = "Hebrews 11:1"
        ),

        // ── Forgiveness ───────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "forgiveness",
            title     = "I forgive your sins and remember them no more.",
            body      = "\"If we confess our sins, he is faithful to forgive.\"",
            reference = "1 John 1:9"
        ),

        // ── Work ──────────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "work",
            title     = "I will bless the work of your hands.",
            body      = "\"Whatever you do, work at it with all your heart.\"",
            reference = "Colossians 3:23"
        ),

        // ── Finance ───────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "finance",
            title     = "I will supply all your needs.",
            body      = "\"My God will meet all your needs according to His riches.\"",
            reference = "Philippians 4:19"
        ),

        // ── Gratitude ─────────────────────────────────────────────────────────────
        AffirmationContent(
            id        = "gratitude",
            title     = "Give thanks in all circumstances.",
            body      = "\"Every good and perfect gift is from above.\"",
            reference = "James 1:17"
        )
    )

    /**
     * Three options, and in each the first argument matches the hour count shown in its label.
     * Only the first entry passes isSelected = true explicitly; the other two take whatever
     * default FrequencyOption declares.
     */
    val frequencyOptions: List<FrequencyOption> = listOf(
        FrequencyOption(1, "Every 1 Hour", "Deep Comfort", isSelected = true),
        FrequencyOption(2, "Every 2 Hours", "Gentle"),
        FrequencyOption(3, "Every 3 Hours", "Light")
    )

    /**
     * Returns the affirmations for one topic id, never null. For example, "sleep" yields a
     * one-element list holding the Psalm 4:8 entry, "all" yields all fifteen, and an id that no
     * entry has yields an empty list.
     */
    fun getAffirmationsByTopic(topicId: String): List<AffirmationContent> {
        // Short-circuits "all" and returns the stored list itself rather than a filtered copy. No
        // entry has id "all", so filtering on it would return nothing.
        if (topicId == "all") return affirmations
        // Uses an exact, case-sensitive match on id and keeps every match in list order.
        return affirmations.filter { it.id == topicId }
    }

    /**
     * Runs a linear search over the sixteen topics. find returns the first match, or null when no
     * topic has that id, so callers must handle a missing topic.
     */
    fun getTopicById(topicId: String): AffirmationTopic? {
        return topics.find { it.id == topicId }
    }
}
