package transform

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Music thumbnails fill their square view: the image is scaled and cropped to it. */
class ThumbnailTransformation : CenterCrop()
