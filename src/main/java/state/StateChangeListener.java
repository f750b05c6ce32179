package state;

/** Told of each change of a state, with a message and the reason for it. */
public interface StateChangeListener {
    void onStateChanged(int newState, String message, String reason, boolean updateSystem);
}
