package random

import java.io.Serializable
import platform.PlatformSupport

/**
 * Base class for generators of random numbers.
 */
abstract class RandomGenerator {
    companion object {
        val DEFAULT = Default()
        val IMPL: RandomGenerator = PlatformSupport.instance.defaultRandom()
    }

    /**
     * Generator that delegates every call to [IMPL].
     */
    class Default : RandomGenerator(), Serializable {
        override fun nextBits(bitCount: Int): Int = IMPL.nextBits(bitCount)
        override fun nextInt(): Int = IMPL.nextInt()
        override fun nextIntBound(bound: Int): Int = IMPL.nextIntBound(bound)
        override fun nextIntRange(from: Int, until: Int): Int = IMPL.nextIntRange(from, until)
    }

    /**
     * Generates the given [bitCount] of random bits.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns the next pseudorandom, uniformly distributed [Int] value
     * from the random number generator's sequence.
     */
    abstract fun nextInt(): Int

    /**
     * Returns a random [Int] number between zero (inclusive) and [bound] (exclusive).
     */
    abstract fun nextIntBound(bound: Int): Int

    /**
     * Returns a random [Int] number between [from] (inclusive) and [until] (exclusive).
     *
     * @throws IllegalArgumentException if [from] is not less than [until].
     */
    open fun nextIntRange(from: Int, until: Int): Int {
        require(from < until) { "Random range is empty: [$from, $until)." }

        // Can overflow: a negative n means the range spans more than Int.MAX_VALUE values, and
        // Int.MIN_VALUE means exactly 2^31, e.g. from = Int.MIN_VALUE, until = 0.
        val n = until - from

        if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) { // n is a power of 2
                // For n = 8 bitCount is 3, giving 0..7; for Int.MIN_VALUE it is 31.
                val bitCount = 31 - Integer.numberOfLeadingZeros(n)
                return from + nextBits(bitCount)
            } else {
                var bits: Int
                var value: Int

                // Rejects bits from the last incomplete block of n so every remainder is equally
                // likely; the sum overflows to negative exactly then.
                do {
                    bits = nextInt().ushr(1)
                    value = bits % n
                } while (bits - value + (n - 1) < 0)

                return from + value
            }
        }

        // Now the range is greater than Integer.MAX_VALUE.

        while (true) {
            // The range covers over half of all ints here, so each draw succeeds with probability
            // above one half.
            val rnd = nextInt()

            if (from <= rnd && rnd < until)
                return rnd
        }
    }
}
