package androidx.databinding;

/**
 * Generated per app by the data binding compiler; written by hand because no annotation processor
 * runs in this build. Empty: every binding adapter in the app is static, so no generated binding
 * asks a component for an adapter instance.
 */
public interface DataBindingComponent {
}
