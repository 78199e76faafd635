package androidx.databinding;

/**
 * The component interface the data-binding compiler writes; this app's bindings need no
 * component methods.
 */
public interface DataBindingComponent {
}
