package androidx.databinding;

/**
 * The component that the data-binding compiler generates in every app; it hands out instances of
 * classes that hold non-static binding adapters. This app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
