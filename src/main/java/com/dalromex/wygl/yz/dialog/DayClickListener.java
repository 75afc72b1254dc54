/*
 * Handles taps in the day list of ServiceDateDialog: it moves the single selection flag to the
 * tapped day, switches the time list between filtered and full slots, and stores the chosen day on
 * the dialog for HourClickListener.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.dalromex.wygl.yz.Entities.ServiceMonthDayDate;

class DayClickListener implements AdapterView.OnItemClickListener {
    final ServiceDateDialog dialog;

    DayClickListener(ServiceDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceMonthDayDate selectItem = dialog.dayList.get(position);
        for (ServiceMonthDayDate data : dialog.dayList) {
            data.setSelect(false);
        }
        dialog.dayList.get(position).setSelect(true);
        dialog.dayAdapter.notifyDataSetChanged();
        // Only the first day gets filtered slots; later days show every slot, and showAllSlots is
        // skipped when the full list is already shown.
        if (position == 0) {
            dialog.filterSlots();
        } else {
            if (dialog.filtered) {
                dialog.showAllSlots();
            }
        }
        dialog.selectedDate = selectItem.getDate();
        dialog.selectedDay = selectItem.getYear_month_day();
    }
}
