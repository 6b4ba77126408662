package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the calendar note card layout, laid out as item_vertical_mood_feed: the mood row (icon, mood
 * name, note label, time) over the small note card (item_feed_small included as includedStats), which
 * CalendarNoteCell fills; no variables.
 */
public class ItemCalendarNoteBinding extends ItemVerticalMoodFeedBinding {

    public ItemCalendarNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
