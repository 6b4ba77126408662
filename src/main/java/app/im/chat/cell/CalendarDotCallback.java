/*
 * Receives the reply to the marked-days request and, when it holds a non-empty list of timestamps,
 * hands them to the owning CalendarItem to redraw the dots on the bound calendar. A null reply,
 * null payload or empty list leaves the calendar unchanged.
 */
package app.im.chat.cell;

import com.pelrotia.zhiqiu.business.im.entity.CalendarDotEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.databinding2.CalendarBinding5;

import java.util.List;

public class CalendarDotCallback extends ResponseCallback<ResponseData<CalendarDotEntity>> {

    public final CalendarItem calendarItem;
    public final CalendarBinding5 binding;

    public CalendarDotCallback(CalendarItem calendarItem, CalendarBinding5 binding) {
        this.calendarItem = calendarItem;
        this.binding = binding;
    }

    @Override
    public void onSucceed(ResponseData<CalendarDotEntity> data) {
        if (data == null || data.getData() == null) {
            return;
        }
        List<Long> list = data.getData().getList();
        if (ViewUtils.isEmptyList(list)) {
            return;
        }
        calendarItem.addCheckDate(binding.calendar, list);
    }
}
