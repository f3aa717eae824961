/*
 * Renders a Bible verse over a background image into a screen-sized bitmap, sets that bitmap as
 * the device wallpaper, and registers periodic background work through WorkManager. The bitmap
 * path inflates a layout off-screen, fills it from the verse and image id, then lays it out and
 * draws it onto a canvas. applyWallpaper takes the bitmap that createVerseBitmap returns.
 */
package wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import logging.Logger
import app.resources.ResourceIdBankA
import app.util3.getScreenHeight
import app.util3.getScreenWidth
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.databinding.WallpaperBitmapViewBinding
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppLogger
import com.dradatia.lite.utils.ClipboardUtil
import com.dradatia.lite.utils.wallpaper.BibleWallpaperWorker
import com.garmevik.maser.lib.Verse
import java.util.concurrent.TimeUnit

object WallpaperHelper {
    /**
     * The view is inflated with no parent and is never attached, so it gets a size only from the
     * explicit measure and layout below; EXACTLY specs make the bitmap match the screen, for
     * example 1080x2340.
     */
    fun createVerseBitmap(context: Context, imageId: String, verse: Verse, ignoreBackground: Boolean = false): Bitmap {
        val width = getScreenWidth()
        val height = getScreenHeight()

        Logger.log("getBitmap width:$width height:$height")

        val inflater = LayoutInflater.from(context)
        val itemView: View = inflater.inflate(ResourceIdBankA.wallpaper_bitmap_view, null, false)
        val binding = WallpaperBitmapViewBinding.bind(itemView)

        binding.ivWallpaper.setImageResource(ClipboardUtil.getDrawableId(BibleApp.getAppContext(), imageId))
        binding.tvVerseText.text = VerseRepository.toSpannedText(verse)
        binding.tvVerseReference.text = VerseRepository.formatVerseReference(verse)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        itemView.measure(widthSpec, heightSpec)
        // Measure and layout must come before createBitmap and draw, because an unmeasured view
        // has zero width and height, and Bitmap.createBitmap rejects zero sizes.
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
        val bitmap = Bitmap.createBitmap(itemView.measuredWidth, itemView.measuredHeight, Bitmap.Config.ARGB_8888)
        itemView.draw(Canvas(bitmap))

        return bitmap
    }

    /**
     * KEEP leaves any existing work named "wallpaper_hourly_update" in place, so repeated calls do
     * not reset its one-hour period.
     */
    fun scheduleHourlyUpdate(){
        val workRequest = PeriodicWorkRequestBuilder<BibleWallpaperWorker>(
            1, TimeUnit.HOURS
        ).build()

        val workManager = WorkManager.getInstance(BibleApp.getAppContext())
        val operation = workManager.enqueueUniquePeriodicWork(
            "wallpaper_hourly_update",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )

        // Both get() calls block the calling thread until WorkManager returns the work list and
        // the enqueue result.
        val workInfos = workManager.getWorkInfosForUniqueWork("wallpaper_hourly_update").get()
        val workSize = workInfos.size

        AppLogger.log("【Wallpaper】 设置worker 结果:${operation.result.get()} 已经存在任务数:$workSize state:${workInfos.firstOrNull()?.state?.name}")
    }

    fun applyWallpaper(bitmap: Bitmap) {
        AppLogger.log("【Wallpaper】 setWallpaper")
        val width = getScreenWidth()
        val height = getScreenHeight()

        val rect = Rect(0, 0, width, height)

        val wallpaperManager = WallpaperManager.getInstance(BibleApp.getAppContext())
        wallpaperManager.setBitmap(bitmap)
        // From API 24, the bitmap is also set for the lock screen, with rect passed as a crop hint
        // covering the screen size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // allowBackup: 是否允许系统将壁纸备份到云端
            wallpaperManager.setBitmap(
                bitmap, rect, /* allowBackup */ true,
                WallpaperManager.FLAG_LOCK
            )
        }
    }
}
