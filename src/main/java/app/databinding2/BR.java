package app.databinding2;

/**
 * Ids of the bindable properties, as the data-binding compiler generates them. The bindings here
 * declare no variables, so only _all (every property) exists.
 */
public class BR {
    public static final int _all = 0;
}
