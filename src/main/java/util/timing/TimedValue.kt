package util.timing

import kotlin.time.Duration

/**
 * Pairs a [value] with a [duration].
 */
data class TimedValue<T>(val value: T, val duration: Duration)
