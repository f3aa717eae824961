package com.dradatia.lite.model

import app.resources.ColorRes2

/**
 * Serves fixed texts per mood. Every key in moodPromises must match the moodId inside its entry
 * and a MoodType.moodId. Texts come from this map, but colors come from MoodType.
 */
object MoodPromiseProvider {

    /**
     * 获取情绪对应的Promise，未知情绪返回 anxiety 的Promise
     */
    fun getPromise(moodId: String): MoodPromise {
        // Lookup is exact and case-sensitive, so "Health", an empty id or any unknown id all get
        // the "anxiety" entry. The !! depends on the "anxiety" key staying in the map. Removing or
        // renaming that key would make every unknown id throw a NullPointerException.
        return moodPromises[moodId] ?: moodPromises["anxiety"]!!
    }

    /**
     * 获取情绪对应的背景颜色ID
     */
    fun getBackgroundColor(moodId: String): Int {
        // Reads the color from MoodType, not from the bgColorRes stored in moodPromises, so a
        // mood's color has to be changed in both places together. An unknown id falls back to
        // ANXIETY (bg_3), the same fallback getPromise uses for text.
        return MoodType.fromId(moodId).bgColorRes
    }

    /**
     * Fifteen entries, one per MoodType. mapOf keeps only the last value for a repeated key, so a
     * copied block with an unchanged key replaces the earlier mood without any error. Each
     * bgColorRes here currently equals the color of the same mood in MoodType. The map is built
     * when the object is first used, so it is ready before getPromise runs, even though it is
     * declared after the functions.
     */
    private val moodPromises = mapOf(
        "health" to MoodPromise(
            moodId = "health",
            emotionText = "I need healing for my body.",
            verseText = "\"He heals the brokenhearted and binds up their wounds. The Lord sustains them on their sickbed and restores them from their bed of illness.\"",
            verseReference = "— Psalm 147:3, 41:3",
            explainText = "God sees your weakness and promises to restore. He is the One who heals and sustains. Take one slow breath and rest in His care.",
            prayerText = "Great Physician, we lift up this health concern to You. You are the God who heals, and we ask for Your healing touch. Please strengthen this body, restore health, and bring comfort during this difficult time. We trust in Your perfect will. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "sleep" to MoodPromise(
            moodId = "sleep",
            emotionText = "I cannot find rest at night.",
            verseText = "\"In peace I will lie down and sleep, for you alone, Lord, make me dwell in safety. He gives to his beloved sleep.\"",
            verseReference = "— Psalm 4:8, 127:2",
            explainText = "Sleep is a gift from God. He alone makes us dwell in safety. Before bed, release the day into His hands and receive His peace.",
            prayerText = "Heavenly Father, please quiet this racing mind and grant the gift of peaceful sleep. Let Your presence surround through the night, protecting from anxiety and fear. Restore body and mind in Your care. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "anxiety" to MoodPromise(
            moodId = "anxiety",
            emotionText = "I am anxious about surgery.",
            verseText = "\"Do not be anxious about anything, but in every situation, by prayer and petition, with thanksgiving, present your requests to God. And the peace of God, which transcends all understanding, will guard your hearts and your minds in Christ Jesus.\"",
            verseReference = "— Philippians 4:6-7",
            explainText = "When anxiety weighs heavy, this verse invites us to bring every concern to God in prayer. His peace guards our hearts and minds beyond what we can understand.",
            prayerText = "Dear Lord, please bring peace to this anxious heart. We trust in Your perfect plan and timing. Calm every fear, ease every worry, and fill this soul with Your supernatural peace. Guide the hands of the medical team and bring complete healing. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_3
        ),
        "family" to MoodPromise(
            moodId = "family",
            emotionText = "My heart is heavy for my family.",
            verseText = "\"As for me and my household, we will serve the Lord. Be completely humble and gentle; be patient, bearing with one another in love.\"",
            verseReference = "— Joshua 24:15, Ephesians 4:2",
            explainText = "Our home can be a place of service and love. Humility and patience with one another invite God's presence into our relationships.",
            prayerText = "Dear Heavenly Father, please bring unity, understanding, and Your unconditional love into this home. Heal any wounds, restore broken relationships, and help us to forgive as You have forgiven us. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_2
        ),
        "children" to MoodPromise(
            moodId = "children",
            emotionText = "I worry about my children.",
            verseText = "\"Train up a child in the way he should go; even when he is old he will not depart from it. Children are a heritage from the Lord, offspring a reward from him.\"",
            verseReference = "— Proverbs 22:6, Psalm 127:3",
            explainText = "Children are a gift from God. Our faithful guidance and love plant seeds that last a lifetime. Trust Him with their path.",
            prayerText = "Loving Father, please protect these children from harm, guide their steps, and draw their hearts to You. Give wisdom in parenting and may they grow in faith, wisdom, and Your favor. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_2
        ),
        "marriage" to MoodPromise(
            moodId = "marriage",
            emotionText = "My marriage needs Your healing.",
            verseText = "\"Therefore what God has joined together, let no one separate. Above all, love each other deeply, because love covers over a multitude of sins.\"",
            verseReference = "— Mark 10:9, 1 Peter 4:8",
            explainText = "God designed marriage to be a covenant of love. Deep love and forgiveness protect and strengthen the bond He has joined.",
            prayerText = "Lord, please heal any hurts, restore trust, and renew love in this marriage. Help with communication and forgiveness. Strengthen this bond and let it glorify You. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_2
        ),
        "finance" to MoodPromise(
            moodId = "finance",
            emotionText = "I am struggling financially.",
            verseText = "\"And my God will meet all your needs according to the riches of his glory in Christ Jesus. The Lord is my shepherd, I lack nothing.\"",
            verseReference = "— Philippians 4:19, Psalm 23:1",
            explainText = "God promises to meet our needs from His riches. When we follow Him as our Shepherd, we lack nothing that truly matters.",
            prayerText = "Jehovah Jireh, our Provider, please provide according to Your riches in glory. Grant wisdom to manage resources, and open doors of opportunity. Bless the work of these hands. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "work" to MoodPromise(
            moodId = "work",
            emotionText = "I need help with my work.",
            verseText = "\"Whatever you do, work at it with all your heart, as working for the Lord, not for human masters. Commit to the Lord whatever you do, and he will establish your plans.\"",
            verseReference = "— Colossians 3:23, Proverbs 16:3",
            explainText = "Work becomes worship when we do it for the Lord. Commit your tasks to Him and He will establish your plans.",
            prayerText = "Lord, please grant wisdom for every decision, favor in the eyes of others, and excellence in all that is done. Help to honor You through work and trust You with the outcomes. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "surgery" to MoodPromise(
            moodId = "surgery",
            emotionText = "I am facing surgery.",
            verseText = "\"The Lord will sustain him on his sickbed and restore him from his bed of illness. Heal me, Lord, and I will be healed; save me and I will be saved.\"",
            verseReference = "— Psalm 41:3, Jeremiah 17:14",
            explainText = "God sustains us on the sickbed and restores. We can cry to Him for healing and trust His presence through every step.",
            prayerText = "Great Physician, please guide the surgeons and medical team with precision and wisdom. Grant peace to anxious hearts and bring about complete healing and restoration. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "grief" to MoodPromise(
            moodId = "grief",
            emotionText = "My heart is broken with grief.",
            verseText = "\"Blessed are those who mourn, for they will be comforted. The Lord is close to the brokenhearted and saves those who are crushed in spirit.\"",
            verseReference = "— Matthew 5:4, Psalm 34:18",
            explainText = "Those who mourn are promised comfort. The Lord is close to the brokenhearted. He holds our grief and our loved ones in His care.",
            prayerText = "Comforter of all sorrows, please wrap Your loving arms around this broken heart. Ease the pain, dry the tears, and fill with Your hope. We trust that You hold loved ones safely in Your eternal care. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_3
        ),
        "loneliness" to MoodPromise(
            moodId = "loneliness",
            emotionText = "I feel so alone.",
            verseText = "\"The Lord is close to the brokenhearted and saves those who are crushed in spirit. God sets the lonely in families, he leads out the prisoners with singing.\"",
            verseReference = "— Psalm 34:18, 68:6",
            explainText = "God is close to the crushed in spirit and sets the lonely in family. He leads us out with singing. You are not forgotten.",
            prayerText = "Father, in this season of loneliness, remind us that You are always present. Fill this emptiness with Your presence and bring godly friendships into this life. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_3
        ),
        "guidance" to MoodPromise(
            moodId = "guidance",
            emotionText = "I need Your guidance.",
            verseText = "\"Trust in the Lord with all your heart and lean not on your own understanding; in all your ways submit to him, and he will make your paths straight.\"",
            verseReference = "— Proverbs 3:5-6",
            explainText = "When we trust Him and acknowledge Him in all our ways, He promises to direct our paths. We do not walk alone.",
            prayerText = "All-knowing God, please illuminate the path ahead and give wisdom to make decisions that honor You. Quiet the noise of confusion and speak Your truth into this heart. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_4
        ),
        "faith" to MoodPromise(
            moodId = "faith",
            emotionText = "My faith feels weak.",
            verseText = "\"I can do all things through Christ who strengthens me. Now faith is confidence in what we hope for and assurance about what we do not see.\"",
            verseReference = "— Philippians 4:13, Hebrews 11:1",
            explainText = "Faith is confidence in what we hope for. Christ strengthens us for every step. We can believe even when we cannot see.",
            prayerText = "Lord, please strengthen trust in You and help to believe even when we cannot see. Increase faith, deepen the relationship with You, and help to stand firm on Your promises. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_4
        ),
        "forgiveness" to MoodPromise(
            moodId = "forgiveness",
            emotionText = "I need to forgive.",
            verseText = "\"Bear with each other and forgive one another if any of you has a grievance against someone. Forgive as the Lord forgave you.\"",
            verseReference = "— Colossians 3:13",
            explainText = "We are called to forgive as the Lord forgave us. Releasing bitterness opens the door to His healing love.",
            prayerText = "Merciful Father, please help to forgive as You have forgiven us. Release the bitterness and fill with Your healing love. Where wrong has been done, grant humility to seek reconciliation. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_4
        ),
        "gratitude" to MoodPromise(
            moodId = "gratitude",
            emotionText = "My heart overflows with gratitude.",
            verseText = "\"Give thanks to the Lord, for he is good; his love endures forever. Enter his gates with thanksgiving and his courts with praise; give thanks to him and praise his name.\"",
            verseReference = "— Psalm 107:1, 100:4",
            explainText = "His love endures forever. Entering His presence with thanksgiving and praise shifts our focus to His goodness.",
            prayerText = "Gracious Father, our hearts overflow with gratitude for Your countless blessings. Thank You for Your faithfulness, Your provision, and Your unfailing love. May our lives be a living testimony of Your goodness. All glory and honor to You. Amen.",
            bgColorRes = ColorRes2.bg_4
        )
    )
}
