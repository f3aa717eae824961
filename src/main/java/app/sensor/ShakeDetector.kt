/*
 * Turns sensor readings into shake callbacks. Each event's first three values are divided by
 * standard gravity and combined into a magnitude in g. The listener set through setListener is
 * called whenever that magnitude exceeds 2.3. Each entry point first asks CrashGuard whether this
 * instance is crashing, and any throwable is routed to CrashGuard.handleThrowable.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash.CrashGuard
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {


    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isCrashing(this)) return
        try {

            // The field is read once, so the null check and the call use the same reference.
            val shakeListener = listener
            if (shakeListener != null) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // For example, a reading of (20, 10, 10) m/s² gives about (2.04, 1.02, 1.02) g and
                // a magnitude near 2.50, which is above 2.3.
                val gX = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (z / SensorManager.GRAVITY_EARTH).toDouble()

                // gForce will be close to 1 when there is no movement
                val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
                // Shake threshold in g
                if (gForce > 2.3) {
                    // Every event above the threshold fires, so one shake can call onShake several
                    // times.
                    shakeListener.onShake()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }

    /**
     * While this is null, readings are ignored.
     */
    private var listener: OnShakeListener? = null

    fun setListener(newListener: OnShakeListener?) {
        if (CrashGuard.isCrashing(this)) return
        try {
            this.listener = newListener
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }

    interface OnShakeListener {
        fun onShake()
    }

    /**
     * Accuracy changes do not affect detection.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isCrashing(this)) return
        try {

        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }

    companion object
}
