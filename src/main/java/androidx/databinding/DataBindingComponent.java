package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for each app. No binding adapter of
 * this app needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
