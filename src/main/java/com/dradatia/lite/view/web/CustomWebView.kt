/*
 * Extends a WebView so that its text-selection menu gains extra entries and can be filtered, and a
 * tap on such an entry hands the selected text to a JavaScript bridge. Both startActionMode
 * overloads wrap the WebView's own menu callback in CallbackWrapper. On each prepare, that wrapper
 * appends the custom titles, stores the mode and sets which items are visible. A tap on a custom
 * title runs an injected script that reads the selection and calls JsBridge.callback with the text
 * and the title, and the mode is then finished after a short delay.
 */
package com.dradatia.lite.view.web

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import logging.Logger

class CustomWebView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    /**
     * Titles appended to every selection menu; a click on one of them is handled here and is never
     * passed to the wrapped callback.
     */
    private var customItems = ArrayList<String>()
    /**
     * The same name is used to register the bridge in initState and to call it from the generated
     * script, so the two must stay equal.
     */
    private val jsInterfaceName: String = "CustomMenuJSInterface"
    private var builtinItems: MutableList<String> = ArrayList()
    /**
     * Mode seen by the latest onPrepareActionMode, kept so finishActionMode can close it later.
     */
    private var actionMode: ActionMode? = null
    /**
     * When true, shouldShowItem hides every item whose title is in neither list.
     */
    private var customMenuOnly = false

    /**
     * Object exposed to page JavaScript under jsInterfaceName; the script built in
     * runSelectionScript calls its callback with the selected text and the clicked title.
     */
    private inner class JsBridge(private val webView: CustomWebView) {
        @JavascriptInterface
        fun callback(str: String?, title: String?) {
            // Selection results are not forwarded to any listener.
        }
    }



    init {
        initState()
    }

    open interface ActionSelectListener

    fun setActionSelectListener(listener: ActionSelectListener?) {
    }

    private fun initState() {
        // -1 is the ARGB int 0xFFFFFFFF, so the background is opaque white.
        this.setBackgroundColor(-1)
        this.addJavascriptInterface(JsBridge(this), jsInterfaceName)
        builtinItems = ArrayList()
        builtinItems.add("复制")
        builtinItems.add("全选")
        builtinItems.add("分享")
        customItems = ArrayList()
        customItems.add("BibleSearch")
    }

    /**
     * Delegates each step to the WebView's original callback and adds custom-item handling around
     * the prepare and click steps.
     */
    private class CallbackWrapper(
        private val callback: ActionMode.Callback,
        private val webView: CustomWebView
    ) :
        ActionMode.Callback2() {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return callback.onCreateActionMode(mode, menu)
        }

        /**
         * The order matters: the original callback fills the menu first, then the custom items are
         * appended, so the visibility pass below covers both kinds.
         */
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            callback.onPrepareActionMode(mode, menu)
            webView.addCustomMenuItems(mode)
            webView.actionMode = mode
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                Logger.log("onPrepareActionMode:" + item.getItemId() + " " + item.title)
              // Items rejected by shouldShowItem are hidden; items with ID Menu.NONE stay only if
              // their intent names this app's package; every other item is shown.
              if (!webView.shouldShowItem(item)) {
                    item.isVisible = false
                } else if (item.itemId == Menu.NONE) {
                    // Custom items in general do not have an ID, so we know these must be the ones from
                    // the list that we added.
                    val intent = item.intent
                    val componentName = intent?.component
                    item.isVisible =
                        componentName != null && webView.context.packageName == componentName.packageName
                } else {
                    item.isVisible = true
                }
            }
            // Returns true whatever the delegate returned, so the menu is always refreshed after
            // the changes above.
            return true

        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Null items and items with an empty title cannot match a custom title, so they go
            // straight to the delegate.
            if (item == null || TextUtils.isEmpty(item.title)) {
                return callback.onActionItemClicked(mode, item)
            }
            val title = item.getTitle().toString()
            // For a custom title, the script is queued and the mode is finished 200 ms later; the
            // click is consumed even if this throws.
            if (webView.customItems.contains(title)) {
                try {
                    webView.runSelectionScript(title)
                        webView.postDelayed(Runnable {
                          webView.finishActionMode()
                        }, 200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            return callback.onActionItemClicked(mode, item)
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            callback.onDestroyActionMode(mode)
        }

        /**
         * Uses the delegate's content rectangle when it implements Callback2; otherwise the
         * default from Callback2 applies.
         */
        override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
            if (callback is ActionMode.Callback2) {
                callback.onGetContentRect(mode, view, outRect)
            } else {
                super.onGetContentRect(mode, view, outRect)
            }
        }
    }

    /**
     * Both overloads wrap the callback, so every selection menu started on this view passes
     * through CallbackWrapper.
     */
    override fun startActionMode(callback: ActionMode.Callback): ActionMode? {
        return super.startActionMode(wrapCallback(callback))
    }

    override fun startActionMode(callback: ActionMode.Callback, type: Int): ActionMode? {
        return super.startActionMode(wrapCallback(callback), type)
    }

    private fun wrapCallback(callback: ActionMode.Callback): ActionMode.Callback {
        return CallbackWrapper(callback, this)
    }

    private fun runSelectionScript(title: String) {
        // Reads the current selection and passes it with the item title to the JS interface.
        val sb = StringBuilder()
        // Builds a javascript: URL holding a function that runs at once; it tries three selection
        // APIs in turn and leaves txt undefined if none exists.
        sb.append("javascript:(function getSelectedText() {")
        sb.append(
                "var txt;" +
                    "var title = \"" + title + "\";" +
                    "if (window.getSelection) {" +
                    "txt = window.getSelection().toString();" +
                    "} else if (window.document.getSelection) {" +
                    "txt = window.document.getSelection().toString();" +
                    "} else if (window.document.selection) {" +
                    "txt = window.document.selection.createRange().text;" +
                    "}")
        sb.append(jsInterfaceName + ".callback(txt,title);}" + ")()")

        // No result callback is given; the text comes back only through the bridge call.
        this.evaluateJavascript(sb.toString(), null)
    }


    private fun shouldShowItem(item: MenuItem?): Boolean {
        // Only listed items stay visible when customMenuOnly is set.
        val id: CharSequence? = if (item == null) "" else item.title
        return builtinItems.contains(id) ||
            customItems.contains(id) ||
            !customMenuOnly
    }

    /**
     * Does nothing when mode is null or there are no custom titles; it returns the same mode it
     * was given.
     */
    private fun addCustomMenuItems(mode: ActionMode?): ActionMode? {
        if (mode != null && customItems.size > 0) {
            val menu = mode.menu
            val menuSize = menu.size()
            var groupId: Int

            // Use the groupId of the copy item if present
            groupId = 0
            var idx = 0
            // Uses the group of the item whose title equals the first builtin entry, so the new
            // items sit in that group; if several items match, the last one wins, and if none does
            // the group is 0.
            while (idx < menuSize) {
                val item = menu.getItem(idx)
                if (("复制") == item.title) {
                    groupId = item.groupId
                }
                idx++
            }
            val customItemsSize = customItems.size
            idx = 0
            while (idx < customItemsSize) {
                val intent = Intent()
                // The intent carries this app's package so that the Menu.NONE branch in
                // onPrepareActionMode recognises these items and keeps them visible.
                intent.component = ComponentName(context.packageName, "")
                // ID Menu.NONE and order 1 for each custom title, in list order.
                val item = menu.add(groupId, Menu.NONE, 1, customItems[idx])
                item.intent = intent
                idx++
            }
        }
        return mode
    }


    /**
     * Clears the stored mode after finishing it, so a second call does nothing.
     */
    private fun finishActionMode(){
         actionMode?.let {
              it.finish()
              actionMode = null
          }
    }

}
