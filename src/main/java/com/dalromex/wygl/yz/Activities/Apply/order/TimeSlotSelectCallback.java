/*
 * Applies the slot picked in the delivery time dialog to the order submit screen's label and
 * appointment time.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.Entities.DeliverTimeBean;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.dialog.DeliverTimeCallback;

class TimeSlotSelectCallback implements DeliverTimeCallback {
    final GoodsOrderSubmitActivity activity;

    TimeSlotSelectCallback(GoodsOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(DeliverTimeBean deliverTimeBean) {
        String text = deliverTimeBean.getTime();
        // This fixed literal marks the immediate option: the label uses txt_mast_send and
        // appointmentTime is set to 0.
        if (text.equals("尽快送达")) {
            activity.tvDeliveryTime.setText(AppUtils.getString2(R.string.txt_mast_send));
            activity.appointmentTime = 0L;
        } else {
            // Any other slot shows its own text and passes that same text to setAppointmentTime.
            activity.tvDeliveryTime.setText(text);
            activity.setAppointmentTime(text);
        }
    }
}
