/*
 * Builds the Android Bundle for an app-event request. The bundle always carries the event type and
 * app id, and for CUSTOM_APP_EVENTS it also carries a JSON array of the given events. Control runs
 * from buildEventBundle to buildCustomEventsArray, which validates a copy of the list and calls
 * isInferredEventsAllowed once before filtering. Each method first asks CrashGuard whether this
 * object is marked as crashing and returns null or false if so. Any Throwable is passed to
 * CrashGuard.handleThrowable, and the method then returns that same neutral value.
 */
package appevents.bundle

import android.os.Bundle
import app.crash.CrashGuard
import appevents.bundle.AppEventService.EventType
import appevents.validation.EventListValidator
import com.facebook.appevents.d_2
import com.facebook.internal.x_2
import org.json.JSONArray

object AppEventBundler {
    private val TAG = AppEventService::class.java.simpleName

    @JvmStatic
    fun buildEventBundle(
        eventType: EventType,
        applicationId: String,
        appEvents: List<d_2>
    ): Bundle? {
        if (CrashGuard.isObjectCrashing(AppEventBundler::class.java)) {
            return null
        }
        try {
            val eventBundle = Bundle()
            eventBundle.putString("event", eventType.toString())
            eventBundle.putString("app_id", applicationId)
            if (EventType.CUSTOM_APP_EVENTS == eventType) {
                val jsonArray = buildCustomEventsArray(appEvents, applicationId)
                // If the array is null, the !! throws here, the catch below handles it, and the
                // method returns null. If the custom list is empty, the result is also null and no
                // bundle is sent.
                if (jsonArray!!.length() == 0) {
                    return null
                }
                eventBundle.putString("custom_events", jsonArray.toString())
            }
            return eventBundle
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, AppEventBundler::class.java)
        }
        return null
    }

    private fun buildCustomEventsArray(appEvents: List<d_2>, applicationId: String): JSONArray? {
        if (CrashGuard.isObjectCrashing(this)) {
            return null
        }
        try {
            val eventsArray = JSONArray()
            // toMutableList makes a new list, so the validator works on a copy and the caller's
            // appEvents list is left as it was.
            val events = appEvents.toMutableList()

            EventListValidator.validate(events)

            // The settings are read once for the whole list rather than once per event.
            val includeImplicitEvents = isInferredEventsAllowed(applicationId)
            for (event in events) {
                // Flagged events are kept only when the app settings allow them.
                if (event.i()
                    && (!event.i() || !includeImplicitEvents)
                ) {
                    continue
                }
                event.e().let { eventsArray.put(it) }
            }
            return eventsArray
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
        return null
    }

    private fun isInferredEventsAllowed(applicationId: String): Boolean {
        if (CrashGuard.isObjectCrashing(this)) {
            return false
        }
        try {
            // With no settings for this id, the method answers false.
            val appSettings = x_2.u(applicationId, false)
            if (appSettings == null) {
                return false
            }
            return appSettings.A()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            return false
        }
    }
}
