package random

/**
 * Keeps one [java.util.Random] per thread, created on the thread's first read.
 */
class RandomStorage : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
