/*
 * Builds the gallery pick intent for a single image.
 */
package com.dradatia.lite.utils

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

object ImageChooserUtils {

    /** Picks one image from the gallery. */
    @JvmStatic
    fun getPickImageIntent(activity: Activity): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
}
