/*
 * Status codes that ChurchPhoto.getStatusText labels, and the IMAGE_ADD_ID value.
 */
package com.dradatia.lite.data.church

const val PHOTO_STATUS_PENDING = 0
const val PHOTO_STATUS_PASS = 1
const val PHOTO_STATUS_REFUSE = 2
const val PHOTO_STATUS_UPLOADING = -1
const val PHOTO_STATUS_FAILED = -2
const val IMAGE_ADD_ID = -1L
