package random

import java.util.Random

/**
 * [RandomBase] backed by a [Random] that is kept per thread in [storage].
 */
class PerThreadRandom : RandomBase() {
    /**
     * Read on every access, never cached, so each call sees what storage holds now.
     */
    override val random: Random
        get() = storage.get()

    val storage = RandomStorage()
}
