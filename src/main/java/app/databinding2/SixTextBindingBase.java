/*
 * Holds six digit TextViews for a time display, set once by the constructor and never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the study time display: one text view per digit, hours, minutes and seconds, tens
 * before units.
 */
public abstract class SixTextBindingBase extends ViewDataBinding {
    /**
     * Declared as hours, minutes, seconds, each with the tens digit before the units digit.
     */
    @NonNull
    public final TextView hourTens;
    @NonNull
    public final TextView hourUnits;
    @NonNull
    public final TextView minuteTens;
    @NonNull
    public final TextView minuteUnits;
    @NonNull
    public final TextView secondTens;
    @NonNull
    public final TextView secondUnits;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores the
     * six views in parameter order.
     */
    public SixTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hourTens, TextView hourUnits, TextView minuteTens, TextView minuteUnits,
            TextView secondTens, TextView secondUnits) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hourTens = hourTens;
        this.hourUnits = hourUnits;
        this.minuteTens = minuteTens;
        this.minuteUnits = minuteUnits;
        this.secondTens = secondTens;
        this.secondUnits = secondUnits;
    }
}
