package androidx.databinding;

/**
 * The component a binding receives and hands to its views. This module has no instance binding
 * adapters, so the component offers nothing; bindings only pass it along.
 */
public interface DataBindingComponent {
}
