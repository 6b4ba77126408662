// Stand-in for androidx.databinding runtime (not served by Maven Central): the component interface the binding compiler generates; this app's layouts use no instance binding adapters, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
