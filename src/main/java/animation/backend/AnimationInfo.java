/*
 * Size and per-frame display time reported by each animation backend.
 */
package animation.backend;

public interface AnimationInfo
{
    int getIntrinsicWidth();
    int getIntrinsicHeight();
    int getFrameDurationMs(int frameNumber);
}
