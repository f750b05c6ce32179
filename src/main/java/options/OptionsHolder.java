package options;

/** Options that a view's size listener may record its result in. */
public class OptionsHolder {
}
