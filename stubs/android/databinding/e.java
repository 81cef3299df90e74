package android.databinding;

/**
 * Stand-in for the data-binding runtime's binding component (short name). The app sets no
 * component, so bindings are always made with none.
 */
public interface e {
}
