/*
 * Stand-in for androidx.databinding:databinding-runtime (not served): the component handed to the
 * generated bindings. This app binds no adapters, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
