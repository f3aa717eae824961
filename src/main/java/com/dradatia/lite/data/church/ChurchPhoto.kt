/*
 * Holds one church photo's uploader, image id, review status and creation date, and turns the
 * status code and the date into short display text.
 */
package com.dradatia.lite.data.church

import com.dradatia.lite.utils.DateUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class ChurchPhoto(
    var userName: String?,
    var userId: Long,
    var imageId: Long,
    var image: String,
    var status: Int = PHOTO_STATUS_REFUSE,
    var createAt: Date? = null,
    var churchId: String = "",
    var randomId: String = "",
) : Serializable {

    /**
     * Each PHOTO_STATUS constant gets a fixed label; any other status code gives an empty string.
     */
    fun getStatusText(): String =
        when (status) {
            PHOTO_STATUS_REFUSE -> "not approved"
            PHOTO_STATUS_PASS -> "pass"
            PHOTO_STATUS_PENDING -> "under review"
            PHOTO_STATUS_UPLOADING -> "uploading"
            PHOTO_STATUS_FAILED -> "upload failed"
            else -> {
                ""
            }
        }

    /**
     * Calendar.MONTH counts from 0, so month index 0 passes 1 to monthAbbreviation, and the day
     * and year are appended. A null createAt gives an empty string.
     */
    fun getTimeText(): String {
        return createAt?.run {
            val milliseconds = time
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliseconds
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            "${DateUtils.monthAbbreviation(month + 1)}.$day $year"
        }.orEmpty()
    }
}
