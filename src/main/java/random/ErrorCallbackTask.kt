package random

import java.util.Random

/**
 * The random source below API level 34 (random.RandomSource): one java.util.Random per thread, made on the
 * thread's first draw, instead of the platform's ThreadLocalRandom.
 */
class ErrorCallbackTask : JavaRandomSource() {
    private val perThread = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun createRandom(): Random = perThread.get()!!
}
