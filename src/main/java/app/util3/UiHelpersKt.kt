/*
 * UI helpers: sending feedback through sendEmail, wrapping click listeners in SafeClickListener,
 * and adding links inside spannable text that open WebActivity.
 */
package app.util3

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dradatia.lite.utils.SpannableUtils
import com.dradatia.lite.view.web.WebActivity
import listener.SafeClickListener

fun Context.sendFeedback(body: String = "") {
    sendEmail(this, "support@mail.example", "DradaTia Lite Feedback", body)
}

fun View.setSafeClickListener(click: View.OnClickListener) {
    setOnClickListener(object : SafeClickListener() {
        override fun onSafeClick(v: View) {
            // The caller's listener runs only when SafeClickListener calls onSafeClick.
            click.onClick(v)
        }
    })
}

/**
 * Adds a clickable span over the first occurrence of [key] that opens [url] in the web page screen.
 */
fun SpannableStringBuilder.addClickableLink(
    context: Context,
    key: String,
    url: String,
    color: Int,
    isUnderline: Boolean
) {
    SpannableUtils.setClickableSpan(
        this,
        key,
        color,
        this.indexOf(key),
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The matched key text is passed along with the url.
                WebActivity.start(context, url, key)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Because super is not called, ClickableSpan's default link styling is skipped,
                // and only isUnderline decides whether the link is underlined.
                ds.isUnderlineText = isUnderline
            }
        })
}
