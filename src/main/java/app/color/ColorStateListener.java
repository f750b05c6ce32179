/*
 * Records the latest state passed to onStateChanged, ignoring the other arguments; starts at 1.
 */
package app.color;

import state.StateChangeListener;

public final class ColorStateListener implements StateChangeListener {

    public int state = 1;

    @Override
    public final void onStateChanged(int newState, String message, String reason, boolean updateSystem) {
        this.state = newState;
    }
}
