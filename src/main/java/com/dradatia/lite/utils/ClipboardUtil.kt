package com.dradatia.lite.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Clipboard text, resources and assets looked up by name, and the stored form of verse-id lists. */
object ClipboardUtil {

    @JvmStatic
    fun copyText(context: Context?, text: String?) {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) = copyText(context, text)

    /** The drawable named [name] in the app, or 0 when there is none. */
    @JvmStatic
    fun getResId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)

    @JvmStatic
    fun getDrawableId(context: Context, name: String): Int = getResId(context, name)

    /** The asset's text, or null when it cannot be read. */
    @JvmStatic
    fun readAsset(context: Context, path: String): String? = try {
        context.assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Verse ids as stored in the notes database: "3,4,5". */
    @JvmStatic
    fun joinSectionIds(ids: List<Int>?): String = ids?.joinToString(",") ?: ""

    /** The reverse of [joinSectionIds]; blank or non-numeric parts are skipped. */
    @JvmStatic
    fun parseSectionIds(text: String?): MutableList<Int> =
        text?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.toMutableList() ?: ArrayList()
}
