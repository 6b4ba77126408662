/*
 * Wraps a lib IntProperty as an app.animation.IntProperty, so that get answers by delegating to
 * the wrapped property's getValue.
 */
package lib.anim.property;

import androidx.annotation.NonNull;

public class IntPropertyAdapter extends app.animation.IntProperty {

    public final IntProperty property;

    public IntPropertyAdapter(IntProperty property, String name) {
        super(null);
        this.property = property;
    }

    @NonNull
    @Override
    public Object get(@NonNull Object object) {
        return property.getValue(object);
    }
}
