package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the calendar note card layout, laid out as the vertical mood feed row: mood icon and three texts over
 * the small note card include.
 */
public class ItemCalendarNoteBinding extends ItemVerticalMoodFeedBinding {

    public ItemCalendarNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
