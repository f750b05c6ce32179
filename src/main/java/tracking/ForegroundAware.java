package tracking;

/** Something that follows the app's foreground state. */
public interface ForegroundAware {
}
