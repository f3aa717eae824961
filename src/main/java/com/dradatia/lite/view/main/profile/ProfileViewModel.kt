/*
 * Backs the profile screen: background jobs read prayer statistics, this month's amen'd verse days
 * and up to two books' reading progress from the ObjectBox store, preferences and BookProvider,
 * then post them to LiveData for the view. Network calls update the user's name or avatar;
 * uploadUserIcon first sends the image as multipart form data and, on success, chains into
 * updateUserName with the returned URL. Both requests drive the shared dialog LiveData, showing it
 * before enqueueing and dismissing it on the main thread when the request chain ends. startCrop
 * only builds an intent and starts nothing itself.
 */
package com.dradatia.lite.view.main.profile

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData

import app.resources.ResourceIdBankD

import com.torvavel.linearflow.FlowLinear
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.callback.ApiResponse
import com.dradatia.lite.base.callback.OKCallback
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.base.viewmodel.BaseViewModel.DialogAction
import com.dradatia.lite.data.ProfileDisplayData
import com.dradatia.lite.data.profile.UpProfileResult
import com.dradatia.lite.data.profile.UploadResult
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.model.bean.book.BookProgressEntity
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.utils.UserManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.garmevik.maser.lib.BookProvider

import database.BoxStoreHolder

import media.MimeTypeUtils

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileViewModel : BaseViewModel() {

    var profileHeadFile = MutableLiveData<File>()
    var profileLiveData = MutableLiveData<ProfileDisplayData>()
    var progressLiveData = MutableLiveData<List<BookProgressEntity>>()
    var monthVerseLiveData = MutableLiveData<Map<String, com.haibin.calendarview.Calendar>>()

    /**
     * Builds a calendar-view day with only year, month (1-based as passed by loadMonthVerse) and
     * day set; the scheme map keys on its toString.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        return calendar
    }

    fun getProfileData() {
        AppExecutors.getInstance().runInBackground {
            val verseBox = BoxStoreHolder.getStore().boxFor(VerseData::class.java)
            val userManager = UserManager.getInstance()
            val prayCount = userManager.prayCount
            // Counts verseDate values of amen'd verses with amenState 0, one per verse; this is
            // added to the stored counter from UserManager.
            val prayCount2 = verseBox.query()
                .equal(VerseData_.isAmen, true).and().equal(VerseData_.amenState, 0L).build()
                .property(VerseData_.verseDate)
                .count()
            val prayDayCount = userManager.prayDayCount
            // Same filter but distinct dates, so three amen'd verses on two dates give 3 above and
            // 2 here.
            val prayDayCount2 = verseBox.query()
                .equal(VerseData_.isAmen, true).and().equal(VerseData_.amenState, 0L).build()
                .property(VerseData_.verseDate)
                .distinct()
                .count()
            val appUseTime = AppPrefs.getAppUseMinutes()
            val data = ProfileDisplayData()
            data.apply {
                this.appUseTime = appUseTime
                // prayCount2 and prayDayCount2 are Long counts, so the sums are Long and toInt
                // keeps only the low 32 bits if they overflow Int.
                this.prayCount = (prayCount + prayCount2).toInt()
                this.prayDayCount = (prayDayCount + prayDayCount2).toInt()
            }
            profileLiveData.postValue(data)
        }
    }

    fun loadMonthVerse() {
        AppExecutors.getInstance().runInBackground {
            val verseBox = BoxStoreHolder.getStore().boxFor(VerseData::class.java)
            val calendar = Calendar.getInstance()
            // The window starts just after midnight on the 1st of the current month, and greater()
            // below is exclusive.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 1
            // Amen'd verses from the first day of this month over the next 31 days
            val verseWrapper1: List<VerseData> = verseBox.query()
                .greater(VerseData_.amenDateInMills, calendar.timeInMillis)
                .less(VerseData_.amenDateInMills, calendar.timeInMillis + 31 * 24 * 60 * 60 * 1000L)
                .equal(VerseData_.isAmen, true).build().find()
            // Keying by the day's string collapses several amen'd verses on one day into a single
            // marked day.
            val map: MutableMap<String, com.haibin.calendarview.Calendar> = HashMap()
            for (verseWrapper in verseWrapper1) {
                val cal = Calendar.getInstance()
                // The marked day comes from the parsed verseDate string, not from amenDateInMills
                // used to select the verse.
                cal.timeInMillis = VerseRepository.getDateFormat().parse(verseWrapper.verseDate).time
                // Java Calendar months start at 0, hence the +1 before building the view's day.
                val calendar1 = getSchemeCalendar(
                    cal[Calendar.YEAR], cal[Calendar.MONTH] + 1,
                    cal[Calendar.DAY_OF_MONTH]
                )
                map[calendar1.toString()] = calendar1
            }
            monthVerseLiveData.postValue(map)
        }
    }

    fun loadProgress() {
        AppExecutors.getInstance().runInBackground {
            // readingProgress maps book name to chapter reached; books without an entry are
            // skipped.
            val readingProgress = AppPrefs.prefs.getReadingProgress()
            val bookList = BookProvider.getInstance().getBooks()
            val progressBook: MutableList<BookProgressEntity> = ArrayList()

            for (book in bookList) {
                if (readingProgress.containsKey(book.bookName)) {
                    // Chapters are loaded only for kept books, since the adapter sizes its
                    // progress bar from chapterList.
                    book.chapterList = BookProvider.getInstance().getChapters(book.id)
                    progressBook.add(BookProgressEntity(book, readingProgress[book.bookName]!!))
                }
                // Stops after two matches in provider order; with no saved progress an empty list
                // is posted.
                if (progressBook.size >= 2) {
                    break
                }
            }
            progressLiveData.postValue(progressBook)
        }
    }

    fun openNotification(enable: Boolean) {
        AppPrefs.setNotificationOn(enable)
    }

    /**
     * Builds, without launching, a system crop intent for a square 720x720 PNG written to
     * resultUri instead of returned as intent data.
     */
    fun startCrop(sourceUri: Uri, resultUri: Uri): Intent {
        val originalIntent = Intent("com.android.camera.action.CROP")
        originalIntent.setDataAndType(sourceUri, "image/*")
        originalIntent.putExtra("crop", "true")
        originalIntent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri)
        originalIntent.putExtra("aspectX", 1)
        originalIntent.putExtra("aspectY", 1)
        originalIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG)
        originalIntent.putExtra("outputX", 720)
        originalIntent.putExtra("outputY", 720)
        originalIntent.putExtra("scale", true)
        originalIntent.putExtra("scaleUpIfNeeded", true)
        originalIntent.putExtra("return-data", false)
        return originalIntent
    }

    /**
     * Defaults are read from the current user info at call time, so calling with only avatar
     * resends the stored name too.
     */
    fun updateUserName(
        name: String? = UserManager.getInstance().userInfo.userName,
        avatar: String? = UserManager.getInstance().userInfo.avatar
    ) {
        val stringBuilder = "https://res.backend.example/u/UpProfile".toHttpUrl().newBuilder()
        // Null or empty values are left out of the query, yet on success any non-null value, empty
        // included, is stored locally.
        if (!name.isNullOrEmpty()) {
            stringBuilder.addQueryParameter("name", name)
        }
        if (!avatar.isNullOrEmpty()) {
            stringBuilder.addQueryParameter("avatar", avatar)
        }
        // setValue needs the main thread, so this method must be called there; uploadUserIcon's
        // callback calls it inside runOnUiThread.
        mDialogActionMutableLiveData.value = DialogAction.SHOW
        val request = Request.Builder()
            .get()
            .url(stringBuilder.build())
            .build()
        FirebasePerfOkHttpClient.enqueue(
            FlowLinear.getHttpClient().newCall(request),
            object : OKCallback<ApiResponse<UpProfileResult>>() {
                override fun onError(e: Exception) {
                    super.onError(e)
                    e.printStackTrace()
                    // Dialog and toast work is posted to the main thread because LiveData.setValue
                    // requires it.
                    AppExecutors.getInstance().runOnUiThread {
                        mDialogActionMutableLiveData.value = DialogAction.DISMISS
                        ToastUtils.showToastResource(ResourceIdBankD.requestFailed)
                    }
                }

                override fun onSuccess(data: ApiResponse<UpProfileResult>) {
                    AppExecutors.getInstance().runOnUiThread {
                        mDialogActionMutableLiveData.value = DialogAction.DISMISS
                        // A reply with isSuccess false still reached the server; its msg is shown
                        // instead of the generic failure text.
                        if (data.isSuccess) {
                            if (name != null) {
                                UserManager.getInstance().setUserName(name)
                            }
                            if (avatar != null) {
                                UserManager.getInstance().setAvatar(avatar)
                            }
                            ToastUtils.showToast(BibleApp.getInstance().getString(ResourceIdBankD.updateSuccess))
                        } else {
                            ToastUtils.showToast(data.msg)
                        }
                    }
                }
            })
    }

    fun uploadUserIcon(path: String) {
        val file = File(path)
        // The media type is chosen from the file name via MimeTypeUtils.
        val mediaType = MimeTypeUtils.getMediaType(file.name)
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                file.name,
                file.asRequestBody(mediaType)
            )
            .build()
        val request = Request.Builder()
            .url("https://res.backend.example/u/UploadAvatar")
            .post(requestBody)
            .build()
        // Shown before enqueueing; it stays up through the chained updateUserName call and is
        // dismissed only by that call's callbacks or by the failure branches here.
        mDialogActionMutableLiveData.value = DialogAction.SHOW
        FirebasePerfOkHttpClient.enqueue(
            FlowLinear.getHttpClient().newCall(request),
            object : OKCallback<ApiResponse<List<UploadResult>>>() {
                override fun onError(e: Exception) {
                    super.onError(e)
                    e.printStackTrace()
                    AppExecutors.getInstance().runOnUiThread {
                        mDialogActionMutableLiveData.value = DialogAction.DISMISS
                        ToastUtils.showToastResource(ResourceIdBankD.requestFailed)
                    }
                }

                override fun onSuccess(data: ApiResponse<List<UploadResult>>) {
                    AppExecutors.getInstance().runOnUiThread {
                        if (data.isSuccess) {
                            // The first upload result's URL becomes the new avatar; the local
                            // photoPath is set before the profile update is confirmed.
                            if (!data.data.isNullOrEmpty()) {
                                UserManager.getInstance().userInfo.photoPath = path
                                updateUserName(avatar = data.data[0].upload_Url)
                            } else {
                                ToastUtils.showToast(BibleApp.getInstance().getString(ResourceIdBankD.uploadFailed))
                                mDialogActionMutableLiveData.value = DialogAction.DISMISS
                            }
                        } else {
                            ToastUtils.showToast(data.msg)
                            mDialogActionMutableLiveData.value = DialogAction.DISMISS
                        }
                    }
                }


            }
        )
    }


}
