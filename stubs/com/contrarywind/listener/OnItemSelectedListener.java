// Stand-in for Android-PickerView wheelview com.contrarywind (not served by Maven Central): the wheel settled on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
