package media

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.net.URLConnection

/** The media type of an upload, guessed from its file name. */
object MimeTypeUtils {
    fun getMediaType(fileName: String): MediaType? =
        (URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream").toMediaTypeOrNull()
}
