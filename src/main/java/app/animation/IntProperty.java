/*
 * Adapts an Integer-typed android.util.Property: set unboxes the incoming value to int and hands
 * it to the property field reached by treating this object as an IntPropertyAdapter.
 */
package app.animation;

import android.annotation.SuppressLint;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.anim.property.IntPropertyAdapter;

public abstract class IntProperty<T> extends Property {

  public IntProperty(@Nullable String name) {
    super(Integer.class, name);
  }

  @SuppressLint("NewApi")
  @Override
  public void set(@NonNull Object o, @NonNull Object value) {
    int intValue = (Integer) value;
    ((IntPropertyAdapter) this).property.setValue(o, intValue);
  }
}
