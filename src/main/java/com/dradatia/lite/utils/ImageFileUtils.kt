package com.dradatia.lite.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.dradatia.lite.application.BibleApp

/** Share images saved to the gallery, and the file behind a saved image's Uri. */
object ImageFileUtils {

    /** Saves as [BitmapSaver] does; null when writing fails. */
    @JvmStatic
    fun saveBitmapToUri(context: Context, bitmap: Bitmap, fileName: String): Uri? =
        BitmapSaver.saveBitmap(context, bitmap, fileName)

    /** The file path of a file Uri, or the DATA column of a media Uri; null when unknown. */
    @JvmStatic
    fun getFilePath(uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        BibleApp.getAppContext().contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return null
    }
}
