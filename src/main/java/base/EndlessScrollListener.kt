package base

import androidx.recyclerview.widget.RecyclerView

/** A scroll listener of a list that loads more as it nears its end; [context] is its screen. */
abstract class EndlessScrollListener<T>(@JvmField val context: T) : RecyclerView.OnScrollListener()
