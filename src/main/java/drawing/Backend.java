package drawing;

import animation.backend.ScheduledAnimationBackend;

/**
 * An animation backend handed to the backend delegates as the delegate's target (cast to its own
 * backend type) and, for the scheduled one, as its idle listener.
 */
public interface Backend extends ScheduledAnimationBackend.Listener {
}
