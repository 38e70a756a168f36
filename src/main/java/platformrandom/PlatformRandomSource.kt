package platformrandom

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.JavaRandomSource

/** The random source on API level 34 and up (random.RandomSource): the platform's per-thread generator. */
class PlatformRandomSource : JavaRandomSource() {
    override fun createRandom(): Random = ThreadLocalRandom.current()
}
