package android.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent, the long name of {@link e}.
 */
public interface DataBindingComponent extends e {
}
