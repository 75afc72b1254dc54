/*
 * Handles a tap in ServiceDateDialog's time list. It refuses when no day is chosen; otherwise it
 * marks the tapped slot, stores the time on the dialog, parses start and end values, reports them
 * to the optional callback and dismisses the dialog.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Entities.ServiceHourMinDate;

class HourClickListener implements AdapterView.OnItemClickListener {
    final ServiceDateDialog dialog;
    final ServiceDateCallback callback;

    HourClickListener(ServiceDateDialog dialog, ServiceDateCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedDay is set by init or DayClickListener; while it is null or empty only a toast
        // appears and the dialog stays open.
        if (dialog.selectedDay == null || dialog.selectedDay.equals("")) {
            ToastUtils.showToast(dialog.context, "左边时间不能为空");
        } else {
            ServiceHourMinDate hourMin;
            // The first day's select flag tells which list the time adapter is showing, because
            // DayClickListener filters only for position 0, so position must index that same list.
            if (dialog.dayList.get(0).isSelect()) {
                hourMin = dialog.filteredSlots.get(position);
                for (ServiceHourMinDate hour : dialog.filteredSlots) {
                    hour.setSelect(false);
                }
                dialog.filteredSlots.get(position).setSelect(true);
            } else {
                hourMin = dialog.allSlots.get(position);
                for (ServiceHourMinDate hour : dialog.allSlots) {
                    hour.setSelect(false);
                }
                dialog.allSlots.get(position).setSelect(true);
            }

            // selectedTime and pickedTime both take the tapped slot's time string.
            dialog.selectedTime = hourMin.getDate();
            dialog.pickedTime = hourMin.getDate();
            String timeString = dialog.selectedDate + " " + dialog.selectedTime;

            // The start value parses the full day plus time, joined with two spaces, while the end
            // value parses the time string alone through a different DateUtils2 method.
            long startTime = DateUtils2.parseDateTimeMillis(dialog.selectedDay + "  " + dialog.pickedTime);
            long endTime = DateUtils2.parseDateMillis(dialog.pickedTime);
            if (callback != null) {
                callback.onDateTimeSelected(startTime, endTime, timeString, dialog.selectedDate, dialog.selectedDay);
            }
            dialog.dismiss();
        }
    }
}
