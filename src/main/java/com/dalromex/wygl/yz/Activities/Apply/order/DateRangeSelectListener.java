/*
 * Takes the date and time picked in the service-date dialog. A slot whose end falls outside the
 * activity's beginMillis–endMillis window is rejected with a toast; otherwise the start millis,
 * date, time and option are stored on ServiceOrderSubmitActivity and the date is shown.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.dialog.ServiceDateCallback;

class DateRangeSelectListener implements ServiceDateCallback {
    final ServiceOrderSubmitActivity activity;

    DateRangeSelectListener(ServiceOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSelected(long millisStartTime, long millisEndTime, String date, String time, String
            activeOption) {
        // The chosen slot must end inside the bookable window
        if (millisEndTime > activity.endMillis || millisEndTime < activity.beginMillis) {
            ToastUtils.showToast(activity.context, "预约时间在" + activity.beginTime + "——" + activity.endTimeText + "之间");
            return;
        }
        // Only the start time is stored. The end is used just for the range check above, whose
        // bounds are inclusive, so an end equal to endMillis is accepted.
        activity.appointmentMillis = millisStartTime;
        activity.tvAppointmentTime.setText(date);
        activity.selectedDate = date;
        activity.selectedTime = time;
        activity.selectedSlot = activeOption;
    }
}
