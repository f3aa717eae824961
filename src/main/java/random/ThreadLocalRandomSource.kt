// AbstractPlatformRandom is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * A Kotlin Random whose every call goes to the calling thread's ThreadLocalRandom.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {

    /**
     * until is exclusive; ThreadLocalRandom throws if from is not below until.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    /**
     * Read again on each access, so each thread uses its own generator.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
