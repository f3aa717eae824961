package app.crash

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash shield: a throwable caught in a guarded object is logged and marks the object, whose
 * guarded methods then do nothing.
 */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashing.contains(o)

    @JvmStatic
    fun isCrashing(o: Any): Boolean = isObjectCrashing(o)

    @JvmStatic
    fun handleThrowable(e: Throwable, o: Any) {
        crashing.add(o)
        Log.e("CrashGuard", "disabled " + o.javaClass.name, e)
    }
}
