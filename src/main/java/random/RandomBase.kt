package random

/**
 * [RandomGenerator] that draws every value from a [java.util.Random].
 */
abstract class RandomBase : RandomGenerator() {
    abstract val random: java.util.Random

    // The upper bitCount bits of one int; 0 bits give 0.
    override fun nextBits(bitCount: Int): Int =
        random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextIntBound(bound: Int): Int = random.nextInt(bound)
}
