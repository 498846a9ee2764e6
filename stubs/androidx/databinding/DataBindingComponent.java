// Stand-in for the androidx data-binding runtime (not served): the component handed to bindings.
package androidx.databinding;

/**
 * Empty here; androidx generates getters for binding-adapter classes with instance methods.
 */
public interface DataBindingComponent {
}
