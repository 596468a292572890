package androidx.databinding;

/**
 * The component a binding is built with. The app's binding adapters are all static, so it asks
 * for no adapter instances; a custom component such as RPDataBindingComponent passes through as
 * is.
 */
public interface DataBindingComponent {
}
