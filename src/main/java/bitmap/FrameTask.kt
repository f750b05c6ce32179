package bitmap

/**
 * A frame-loading job; tasks sort by [getPriority], highest first.
 */
interface FrameTask : Runnable, Comparable<FrameTask> {
    fun getPriority(): Int
}
