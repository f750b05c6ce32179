package app.bottombar;

import shapes.ShapeBase;

/**
 * Mutable holder of start and end coordinates plus a progress value.
 */
public final class BottomAppBarAnimationState extends ShapeBase implements Cloneable {

    public float startX;

    public float endX;

    public float startY;

    public float endY;

    public float progress;
}
