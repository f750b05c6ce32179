/*
 * Holds mutable start and end coordinates and a progress value on an EdgeTreatment subclass that
 * is also declared Cloneable.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomAppBarAnimationState extends EdgeTreatment implements Cloneable {

    public float startX;

    public float endX;

    public float startY;

    public float endY;

    public float progress;
}
