/*
 * Forwards copying and name lookups to ClipboardUtil and drives the soft keyboard through
 * InputMethodManager.
 */
package com.dradatia.lite.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Copying text, the soft keyboard, and images looked up by name. */
object ClipboardUtils {

    /**
     * Same as copyToClipboard below; both pass straight to ClipboardUtil.copyText.
     */
    @JvmStatic
    fun copy(context: Context?, text: String?) = ClipboardUtil.copyText(context, text)

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) = ClipboardUtil.copyText(context, text)

    /**
     * 0 when no drawable has that name.
     */
    @JvmStatic
    fun getImageResource(context: Context, name: String): Int = ClipboardUtil.getResId(context, name)

    @JvmStatic
    fun showKeyboard(view: View) {
        // The keyboard is shown for the focused view, so focus is taken first.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden by the window the view belongs to, not by the view.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard from whatever view of the activity has focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With no focused view, the decor view still supplies the window token.
        val view = activity.currentFocus ?: activity.window.decorView
        hideKeyboard(view)
    }
}
