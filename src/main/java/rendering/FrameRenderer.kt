package rendering

/** Draws the frames of an animation. */
interface FrameRenderer
