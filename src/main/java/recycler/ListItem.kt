package recycler

/** A row of the GIF results list; [viewType] 1 is the header. */
open class ListItem(@JvmField val viewType: Int)
