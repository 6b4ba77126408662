package lib.anim.property;

import android.annotation.TargetApi;
import android.util.Property;

import androidx.annotation.NonNull;

/**
 * Extension of {@link Property} for Integer values that are set as a primitive int.
 */
@TargetApi(14)
public abstract class IntProperty<T> extends Property {

    /**
     * The value type is fixed to Integer, and the Property name is null.
     */
    public IntProperty() {
        super(Integer.class, null);
    }

    /**
     * Returns the animatable value of this Property as a {@link Integer}.
     *
     */
    @NonNull
    public abstract Integer getValue(T object);

    /**
     * Sets the value of this property on the given object.
     *
     * @param object The object who's property will be set.
     * @param value  The value to set on the property, as an int.
     */
    public abstract void setValue(@NonNull T object, int value);

    /**
     * Sets the value of this property on the given object.
     *
     * @param object The object who's property will be set.
     * @param value  The value to set on the property, as an Integer.
     */
    @Override
    public void set(@NonNull Object object, @NonNull Object value) {
        // Unboxes to call the int setter. A non-Integer value throws ClassCastException, and a
        // null value throws NullPointerException.
        setValue((T) object, (Integer) value);
    }
}
