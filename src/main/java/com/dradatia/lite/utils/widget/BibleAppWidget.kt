/*
 * Renders the home-screen widget that shows a verse, its reference and a pray-day number, and ties
 * the widget's lifecycle to background work. No data is loaded here. onUpdate and onReceive
 * enqueue a WidgetDataWorker, which computes the values and calls back into updateAll. onEnabled
 * and onDisabled start and stop the hourly WidgetUpdateWorker through WidgetUpdateScheduler, and
 * that worker also ends in updateAll.
 */
package com.dradatia.lite.utils.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import resources.LayoutIds
import app.resources.ResourceIds
import com.dradatia.lite.repository.VerseRepository
import com.garmevik.maser.lib.Verse

/**
 * Widget provider showing the daily verse and the pray-day count
 */
class BibleAppWidget : AppWidgetProvider() {

    companion object {
        /**
         * Update all widget instances
         */
        fun updateAll(context: Context, verse: Verse, prayDays: Int) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, BibleAppWidget::class.java)
            // Ids come from the manager for this provider class, so every placed instance gets the
            // same verse and count; with no instances the array is empty and nothing is drawn.
            val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

            for (widgetId in widgetIds) {
                updateWidget(context, appWidgetManager, widgetId, verse, prayDays)
            }
        }

        /**
         * Update a single widget instance
         */
        fun updateWidget( context: Context,
                         mgr: AppWidgetManager, appWidgetId: Int,
                         verse: Verse,
                         day: Int,
        ) {

            // A fresh RemoteViews is built on each call and replaces the instance's previous
            // views, so any field not set here would fall back to its layout default.
            val remoteViews = RemoteViews(context.packageName, LayoutIds.bible_app_widget)
            remoteViews.setTextViewText(ResourceIds.pray_days, day.toString())
            remoteViews.setTextViewText(ResourceIds.verse_text,
                VerseRepository.toSpannedText(verse))
            remoteViews.setTextViewText(ResourceIds.verse_reference,
                VerseRepository.formatVerseReference(verse))
            mgr.updateAppWidget(appWidgetId, remoteViews)

        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Schedule immediate data update
        val instantWork = androidx.work.OneTimeWorkRequestBuilder<WidgetDataWorker>()
            .addTag("widget_update")
            .build()
        // This is a plain one-time request, not unique work, so each call adds another run; the
        // tag only groups the runs for lookup or cancellation.
        androidx.work.WorkManager.getInstance(context).enqueue(instantWork)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Start hourly updates when first widget is added
        WidgetUpdateScheduler.scheduleUpdates(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Cancel updates when last widget is removed
        WidgetUpdateScheduler.cancelUpdates(context)
    }

    /**
     * super.onReceive hands lifecycle broadcasts to the callbacks above before this extra refresh
     * is queued.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Refresh widget data on every received broadcast
        val instantWork = androidx.work.OneTimeWorkRequestBuilder<WidgetDataWorker>()
            .addTag("widget_update")
            .build()
        androidx.work.WorkManager.getInstance(context).enqueue(instantWork)
    }
}
