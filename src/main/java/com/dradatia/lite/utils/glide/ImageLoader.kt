package com.dradatia.lite.utils.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Glide image loads: ImageLoader.with(context).load(url).withDefaults() gives Glide's request. */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): Loader = Loader(Glide.with(context))

    class Loader(private val manager: RequestManager) {
        fun load(url: String?): Request = Request(manager.load(url))
    }

    class Request(private val builder: RequestBuilder<Drawable>) {
        /** The request with Glide's default options, ready for placeholder/error/into. */
        fun withDefaults(): RequestBuilder<Drawable> = builder
    }
}
