/*
 * Click action that moves the bound calendar with toLastPager and ignores its argument; the
 * calendar dialog in TogetherPlanEditor attaches it to the right header container.
 */
package app.im.plan;

import app.core.SingleCallback;
import app.databinding2.CalendarPageBinding;

public final class PrevMonthAction implements SingleCallback {

    public final CalendarPageBinding binding;

    /**
     * @param binding the calendar dialog binding
     */
    public PrevMonthAction(CalendarPageBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void accept(Object obj) {
        this.binding.calendar.toLastPager();
    }
}
