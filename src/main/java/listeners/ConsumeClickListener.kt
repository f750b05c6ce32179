package listeners

import android.view.View

/**
 * Takes the clicks on a loading overlay (the player's progress bar), so they don't reach the views
 * below while a sound prepares. kind is the caller's tag; every kind does the same.
 */
class ConsumeClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
