/*
 * Supplies the fixed scripture content for each mood id: a verse, its reference, a short
 * reflection, a prayer and a background color. getPromise looks the id up in a private map that is
 * built once, when the object is first used. getBackgroundColor ignores that map and asks MoodType
 * instead. Both paths fall back to the anxiety entry for an id they do not know, so neither ever
 * returns null. The color is kept in two places, so a change to one mood's id or color has to be
 * made both in this map and in MoodType, or the two methods will disagree.
 */
package com.dradatia.lite.model

import app.resources.ColorRes2

/**
 * The object has no mutable state. The map below is a read-only Map, so each call with the same id
 * returns the same MoodPromise instance and needs no synchronization.
 */
object MoodPromiseProvider {

    /**
     * 获取情绪对应的Promise，未知情绪返回 anxiety 的Promise
     */
    fun getPromise(moodId: String): MoodPromise {
        // The lookup matches the key exactly and is case-sensitive, so "Health", "HEALTH" or "
        // health" all miss and get the anxiety promise. For example, getPromise("joy") returns the
        // entry whose moodId is "anxiety", not one whose moodId is "joy", so callers that need the
        // id actually shown should read it from the result. The !! cannot throw while the map
        // keeps an "anxiety" key. Removing or renaming that entry would turn every unknown id into
        // a NullPointerException.
        return moodPromises[moodId] ?: moodPromises["anxiety"]!!
    }

    /**
     * 获取情绪对应的背景颜色ID
     */
    fun getBackgroundColor(moodId: String): Int {
        // The result comes from the MoodType table, not from moodPromises. For example, "grief"
        // gives bg_3 from MoodType.GRIEF. An unknown id such as "joy" gives ANXIETY's bg_3, which
        // matches what getPromise("joy").bgColorRes reports. The Int is a color resource id, not a
        // color value, and must be resolved through the app's resources before it is drawn.
        return MoodType.fromId(moodId).bgColorRes
    }

    /**
     * Each key repeats the moodId of its MoodPromise. Keep the two identical, because getPromise
     * matches on the key alone. The 15 keys are the same ids MoodType declares, and each
     * bgColorRes equals the one on the matching MoodType entry: health, sleep, finance, work and
     * surgery use bg_1; family, children and marriage use bg_2; anxiety, grief and loneliness use
     * bg_3; guidance, faith, forgiveness and gratitude use bg_4. The escaped quotation marks
     * around each verse and the leading dash of each verseRef are part of the stored text, so
     * callers receive them verbatim. If mapOf is given a key twice, it keeps only the last pair.
     */
    private val moodPromises = mapOf(
        "health" to MoodPromise(
            moodId = "health",
            userText = "I need healing for my body.",
            verse = "\"He heals the brokenhearted and binds up their wounds. The Lord sustains them on their sickbed and restores them from their bed of illness.\"",
            verseRef = "— Psalm 147:3, 41:3",
            insight = "God sees your weakness and promises to restore. He is the One who heals and sustains. Take one slow breath and rest in His care.",
            prayer = "Great Physician, we lift up this health concern to You. You are the God who heals, and we ask for Your healing touch. Please strengthen this body, restore health, and bring comfort during this difficult time. We trust in Your perfect will. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "sleep" to MoodPromise(
            moodId = "sleep",
            userText = "I cannot find rest at night.",
            verse = "\"In peace I will lie down and sleep, for you alone, Lord, make me dwell in safety. He gives to his beloved sleep.\"",
            verseRef = "— Psalm 4:8, 127:2",
            insight = "Sleep is a gift from God. He alone makes us dwell in safety. Before bed, release the day into His hands and receive His peace.",
            prayer = "Heavenly Father, please quiet this racing mind and grant the gift of peaceful sleep. Let Your presence surround through the night, protecting from anxiety and fear. Restore body and mind in Your care. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "anxiety" to MoodPromise(
            moodId = "anxiety",
            userText = "I am anxious about surgery.",
            verse = "\"Do not be anxious about anything, but in every situation, by prayer and petition, with thanksgiving, present your requests to God. And the peace of God, which transcends all understanding, will guard your hearts and your minds in Christ Jesus.\"",
            verseRef = "— Philippians 4:6-7",
            insight = "When anxiety weighs heavy, this verse invites us to bring every concern to God in prayer. His peace guards our hearts and minds beyond what we can understand.",
            prayer = "Dear Lord, please bring peace to this anxious heart. We trust in Your perfect plan and timing. Calm every fear, ease every worry, and fill this soul with Your supernatural peace. Guide the hands of the medical team and bring complete healing. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_3
        ),
        "family" to MoodPromise(
            moodId = "family",
            userText = "My heart is heavy for my family.",
            verse = "\"As for me and my household, we will serve the Lord. Be completely humble and gentle; be patient, bearing with one another in love.\"",
            verseRef = "— Joshua 24:15, Ephesians 4:2",
            insight = "Our home can be a place of service and love. Humility and patience with one another invite God's presence into our relationships.",
            prayer = "Dear Heavenly Father, please bring unity, understanding, and Your unconditional love into this home. Heal any wounds, restore broken relationships, and help us to forgive as You have forgiven us. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_2
        ),
        "children" to MoodPromise(
            moodId = "children",
            userText = "I worry about my children.",
            verse = "\"Train up a child in the way he should go; even when he is old he will not depart from it. Children are a heritage from the Lord, offspring a reward from him.\"",
            verseRef = "— Proverbs 22:6, Psalm 127:3",
            insight = "Children are a gift from God. Our faithful guidance and love plant seeds that last a lifetime. Trust Him with their path.",
            prayer = "Loving Father, please protect these children from harm, guide their steps, and draw their hearts to You. Give wisdom in parenting and may they grow in faith, wisdom, and Your favor. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_2
        ),
        "marriage" to MoodPromise(
            moodId = "marriage",
            userText = "My marriage needs Your healing.",
            verse = "\"Therefore what God has joined together, let no one separate. Above all, love each other deeply, because love covers over a multitude of sins.\"",
            verseRef = "— Mark 10:9, 1 Peter 4:8",
            insight = "God designed marriage to be a covenant of love. Deep love and forgiveness protect and strengthen the bond He has joined.",
            prayer = "Lord, please heal any hurts, restore trust, and renew love in this marriage. Help with communication and forgiveness. Strengthen this bond and let it glorify You. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_2
        ),
        "finance" to MoodPromise(
            moodId = "finance",
            userText = "I am struggling financially.",
            verse = "\"And my God will meet all your needs according to the riches of his glory in Christ Jesus. The Lord is my shepherd, I lack nothing.\"",
            verseRef = "— Philippians 4:19, Psalm 23:1",
            insight = "God promises to meet our needs from His riches. When we follow Him as our Shepherd, we lack nothing that truly matters.",
            prayer = "Jehovah Jireh, our Provider, please provide according to Your riches in glory. Grant wisdom to manage resources, and open doors of opportunity. Bless the work of these hands. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "work" to MoodPromise(
            moodId = "work",
            userText = "I need help with my work.",
            verse = "\"Whatever you do, work at it with all your heart, as working for the Lord, not for human masters. Commit to the Lord whatever you do, and he will establish your plans.\"",
            verseRef = "— Colossians 3:23, Proverbs 16:3",
            insight = "Work becomes worship when we do it for the Lord. Commit your tasks to Him and He will establish your plans.",
            prayer = "Lord, please grant wisdom for every decision, favor in the eyes of others, and excellence in all that is done. Help to honor You through work and trust You with the outcomes. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "surgery" to MoodPromise(
            moodId = "surgery",
            userText = "I am facing surgery.",
            verse = "\"The Lord will sustain him on his sickbed and restore him from his bed of illness. Heal me, Lord, and I will be healed; save me and I will be saved.\"",
            verseRef = "— Psalm 41:3, Jeremiah 17:14",
            insight = "God sustains us on the sickbed and restores. We can cry to Him for healing and trust His presence through every step.",
            prayer = "Great Physician, please guide the surgeons and medical team with precision and wisdom. Grant peace to anxious hearts and bring about complete healing and restoration. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_1
        ),
        "grief" to MoodPromise(
            moodId = "grief",
            userText = "My heart is broken with grief.",
            verse = "\"Blessed are those who mourn, for they will be comforted. The Lord is close to the brokenhearted and saves those who are crushed in spirit.\"",
            verseRef = "— Matthew 5:4, Psalm 34:18",
            insight = "Those who mourn are promised comfort. The Lord is close to the brokenhearted. He holds our grief and our loved ones in His care.",
            prayer = "Comforter of all sorrows, please wrap Your loving arms around this broken heart. Ease the pain, dry the tears, and fill with Your hope. We trust that You hold loved ones safely in Your eternal care. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_3
        ),
        "loneliness" to MoodPromise(
            moodId = "loneliness",
            userText = "I feel so alone.",
            verse = "\"The Lord is close to the brokenhearted and saves those who are crushed in spirit. God sets the lonely in families, he leads out the prisoners with singing.\"",
            verseRef = "— Psalm 34:18, 68:6",
            insight = "God is close to the crushed in spirit and sets the lonely in family. He leads us out with singing. You are not forgotten.",
            prayer = "Father, in this season of loneliness, remind us that You are always present. Fill this emptiness with Your presence and bring godly friendships into this life. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_3
        ),
        "guidance" to MoodPromise(
            moodId = "guidance",
            userText = "I need Your guidance.",
            verse = "\"Trust in the Lord with all your heart and lean not on your own understanding; in all your ways submit to him, and he will make your paths straight.\"",
            verseRef = "— Proverbs 3:5-6",
            insight = "When we trust Him and acknowledge Him in all our ways, He promises to direct our paths. We do not walk alone.",
            prayer = "All-knowing God, please illuminate the path ahead and give wisdom to make decisions that honor You. Quiet the noise of confusion and speak Your truth into this heart. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_4
        ),
        "faith" to MoodPromise(
            moodId = "faith",
            userText = "My faith feels weak.",
            verse = "\"I can do all things through Christ who strengthens me. Now faith is confidence in what we hope for and assurance about what we do not see.\"",
            verseRef = "— Philippians 4:13, Hebrews 11:1",
            insight = "Faith is confidence in what we hope for. Christ strengthens us for every step. We can believe even when we cannot see.",
            prayer = "Lord, please strengthen trust in You and help to believe even when we cannot see. Increase faith, deepen the relationship with You, and help to stand firm on Your promises. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_4
        ),
        "forgiveness" to MoodPromise(
            moodId = "forgiveness",
            userText = "I need to forgive.",
            verse = "\"Bear with each other and forgive one another if any of you has a grievance against someone. Forgive as the Lord forgave you.\"",
            verseRef = "— Colossians 3:13",
            insight = "We are called to forgive as the Lord forgave us. Releasing bitterness opens the door to His healing love.",
            prayer = "Merciful Father, please help to forgive as You have forgiven us. Release the bitterness and fill with Your healing love. Where wrong has been done, grant humility to seek reconciliation. In Jesus' name, Amen.",
            bgColorRes = ColorRes2.bg_4
        ),
        "gratitude" to MoodPromise(
            moodId = "gratitude",
            userText = "My heart overflows with gratitude.",
            verse = "\"Give thanks to the Lord, for he is good; his love endures forever. Enter his gates with thanksgiving and his courts with praise; give thanks to him and praise his name.\"",
            verseRef = "— Psalm 107:1, 100:4",
            insight = "His love endures forever. Entering His presence with thanksgiving and praise shifts our focus to His goodness.",
            prayer = "Gracious Father, our hearts overflow with gratitude for Your countless blessings. Thank You for Your faithfulness, Your provision, and Your unfailing love. May our lives be a living testimony of Your goodness. All glory and honor to You. Amen.",
            bgColorRes = ColorRes2.bg_4
        )
    )
}
