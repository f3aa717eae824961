/*
 * Finds every generated view-binding class by listing the compiled class files under
 * target/classes. Each one is inflated through its static inflate method, by reflection, in an
 * AppCompat activity themed with AppTheme. Every failure is gathered into one assertion message,
 * so a single run reports all broken layouts together.
 */
package com.dradatia.lite.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dradatia.lite.launch.LaunchApp
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Inflates every binding class of the build in the app theme. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflates() {
        // The manifest's content providers are created before anything is inflated, as on a
        // device.
        LaunchApp.installProviders()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set before setup() creates the activity, so theme attributes used by
            // the layouts resolve against AppTheme.
            it.get().setTheme(com.dradatia.lite.R.style.AppTheme)
        }.setup().get()
        val inflater = LayoutInflater.from(activity)
        // The path is relative to the working directory. If the directory is missing, list()
        // returns null and the !! throws. Sorting keeps the order of the report stable.
        val names = File("target/classes/com/dradatia/lite/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val failures = names.mapNotNull { name ->
            try {
                val type = Class.forName("com.dradatia.lite.databinding.$name")
                val root = try {
                    // The three-argument form is tried first, with a null parent and no attaching.
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, null, false)
                } catch (e: NoSuchMethodException) {
                    // Bindings that offer only the two-argument form need a real parent, so a
                    // throwaway FrameLayout is passed.
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(activity))
                }
                if ((root as ViewBinding?)?.root == null) "$name: no root" else null
            } catch (e: Throwable) {
                // Reflection wraps whatever inflate threw in an InvocationTargetException.
                // Unwrapping it reports the real cause, such as an inflation error.
                val cause = if (e is InvocationTargetException) e.targetException else e
                "$name: $cause"
            }
        }
        // The test also fails when no binding classes were found, so an empty directory cannot
        // pass.
        assertTrue("${names.size} bindings, ${failures.size} failed:\n" + failures.joinToString("\n"), names.isNotEmpty() && failures.isEmpty())
    }
}
