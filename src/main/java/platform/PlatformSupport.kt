package platform

import random.PerThreadRandom
import random.RandomGenerator

/**
 * What the platform offers to the copied runtime; here only the default random generator.
 */
open class PlatformSupport {
    open fun defaultRandom(): RandomGenerator = PerThreadRandom()

    companion object {
        val instance = PlatformSupport()
    }
}
