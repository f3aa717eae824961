package androidx.databinding;

/** Binding adapters' component; the app's bindings use no instance adapters, so it has no getters. */
public interface DataBindingComponent {
}
