/*
 * Animator listener whose end callback does nothing when an animation finishes.
 */
package app.telvidex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {}
}
