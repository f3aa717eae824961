/*
 * Adds a suppressed exception to a Throwable through an addSuppressed method found by reflection,
 * and creates a fresh b_2 instance typed as d_2. The lookup runs once, when the nested companion
 * is first touched.
 */
package app.util2

import java.lang.reflect.Method
import kotlin.collections.j_2
import kotlin.random.b_2
import kotlin.random.d_2

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found no matching method, the safe call makes this a no-op and the
        // exception is dropped. Errors raised by the reflective invoke propagate to the caller.
        SuppressMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): d_2 = b_2()

    private class SuppressMethods {
        companion object {
            val instance = SuppressMethods()
            val addSuppressedMethod: Method?
            val getSuppressedMethod: Method?

            init {
                val methods = Throwable::class.java.methods
                // Takes the first public method named addSuppressed whose parameter types, passed
                // through j_2.Z, equal Throwable; the result is null when nothing matches.
                addSuppressedMethod = methods.firstOrNull { method ->
                    method.name == "addSuppressed" && j_2.Z(method.parameterTypes) == Throwable::class.java
                }
                getSuppressedMethod = methods.firstOrNull { method ->
                    method.name == "getSuppressed"
                }
            }
        }
    }
}
