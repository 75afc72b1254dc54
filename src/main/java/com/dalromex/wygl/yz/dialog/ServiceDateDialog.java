/*
 * Two-column picker: the left list shows the days in dayList and the right list shows time slots.
 * init builds both adapters and picks the initial slot list, and buildView attaches them along
 * with DayClickListener, HourClickListener and ServiceDateCancelListener. The listeners read and
 * write the package-visible state: selectedDate, selectedDay, filtered and both slot lists. Slots
 * for the first day are filtered to start near the current time, and any other day shows every
 * slot.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Entities.ServiceHourMinDate;
import com.dalromex.wygl.yz.Entities.ServiceMonthDayDate;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.adapter.list.ServiceHourMinAdapter;
import com.dalromex.wygl.yz.adapter.list.ServiceMonthDayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceDateDialog extends Dialog {
    /**
     * Passed in by the caller; when true, filterSlots keeps every slot for the first day.
     */
    private boolean delayed;

    /**
     * Subtracted from the current hour in filterSlots to find the first slot index.
     */
    private int baseHour;

    private int baseMinute;

    /**
     * Year-month-day form of the chosen day; HourClickListener refuses taps while it is null or
     * empty and parses it into the start time.
     */
    String selectedDay;

    private ServiceHourMinAdapter timeAdapter;
    List<ServiceHourMinDate> allSlots;

    /**
     * One list reused and refilled by each filterSlots call; it must exist before init, which may
     * fill it.
     */
    List<ServiceHourMinDate> filteredSlots;

    /**
     * Display form of the chosen day, joined into the callback's time string.
     */
    String selectedDate = "";
    String selectedTime = "";
    /**
     * True while the time list shows filteredSlots; DayClickListener reads it to skip needless
     * resets.
     */
    boolean filtered = true;
    Context context;
    ServiceMonthDayAdapter dayAdapter;
    List<ServiceMonthDayDate> dayList;
    String pickedTime;

    public ServiceDateDialog(Context context, boolean delayed, String title, int baseHour, int baseMinute, String selectedDate, String selectedDay,
                             List<ServiceMonthDayDate> dayList, List<ServiceHourMinDate> allSlots, ServiceDateCallback callback) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.delayed = delayed;
        this.baseHour = baseHour;
        this.baseMinute = baseMinute;
        this.selectedDate = selectedDate;
        this.selectedDay = selectedDay;
        this.dayList = dayList;
        this.allSlots = allSlots;
        this.filteredSlots = new ArrayList<>();
        // init must run before buildView because it creates the adapters that buildView attaches;
        // dayList must hold at least one day and selectedDate must not be null.
        init(selectedDate);
        View view = buildView(title, callback);
        setContentView(view, new FrameLayout.LayoutParams(-1, -1));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
    }

    private View buildView(String title, ServiceDateCallback serviceDateCallback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_service_date, null);
        View cancel = view.findViewById(R.id.cancel);
        TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
        // An empty title keeps the text set in the layout; a null title would throw.
        if (!title.equals("")) {
            tvTime.setText(title);
        }
        ListView listMonthDay = (ListView) view.findViewById(R.id.listMonthDay);
        ListView listHourMin = (ListView) view.findViewById(R.id.listHourMin);
        listMonthDay.setAdapter(dayAdapter);
        listMonthDay.setOnItemClickListener(new DayClickListener(this));
        listHourMin.setAdapter(timeAdapter);
        listHourMin.setOnItemClickListener(new HourClickListener(this, serviceDateCallback));
        cancel.setOnClickListener(new ServiceDateCancelListener(this));
        return view;
    }

    /**
     * Rebuilds filteredSlots from allSlots and shows it. When delayed is true (today's service hours
     * are over, so the first day offered is the day after tomorrow), every slot is kept.
     * Otherwise leading slots are dropped.
     */
    final void filterSlots() {
        // Clearing first keeps repeated calls from adding the same slots twice.
        filteredSlots.clear();
        int hourOfDay;
        if (delayed) {
            for (int i = 0; i < allSlots.size(); i++) {
                ServiceHourMinDate serviceHourMinDate = allSlots.get(i);
                filteredSlots.add(serviceHourMinDate);
            }
        } else {
            // Skip the half-hour slots that already lie before the current time
            hourOfDay = UiUtils.getCurrentHour() - baseHour;
            int min = UiUtils.getCurrentMinute();
            // Example: with baseHour 8 at 10:45 the difference 2 becomes 2×2+1 = 5, so the list
            // starts at index 5; at 10:15 it starts at 4. At exactly :00 or :30 neither branch
            // runs and the raw hour difference is used.
            if (min > 30 && min < 60) {
                hourOfDay = hourOfDay * 2 + 1;
            } else if (min > 0 && min < 30) {
                hourOfDay = hourOfDay * 2;
            }
            // Before baseHour the difference is negative, so the list starts at index 0; a start
            // past the end leaves filteredSlots empty.
            if (hourOfDay < 0) {
                hourOfDay = 0;
            }
            for (int i = hourOfDay; i < allSlots.size(); i++) {
                ServiceHourMinDate serviceHourMinDate = allSlots.get(i);
                filteredSlots.add(serviceHourMinDate);
            }
        }
        timeAdapter.setData(filteredSlots);
        timeAdapter.notifyDataSetChanged();
        filtered = true;
    }

    private void init(String selectedDate) {
        dayAdapter = new ServiceMonthDayAdapter();
        dayAdapter.setData(dayList);
        dayAdapter.notifyDataSetChanged();
        timeAdapter = new ServiceHourMinAdapter();
        ServiceMonthDayDate firstDate = dayList.get(0);
        // Three starting cases: no preset date selects the first day and filters, a preset equal
        // to the first day's date filters, and any other preset shows every slot.
        if (selectedDate.equals("")) {
            this.selectedDate = firstDate.getDate();
            this.selectedDay = firstDate.getYear_month_day();
            filterSlots();
        } else if (selectedDate.equals(firstDate.getDate())) {
            filterSlots();
        } else {
            showAllSlots();
        }
    }

    final void showAllSlots() {
        // The adapter gets allSlots itself, so HourClickListener's selection flags land on the
        // same objects it shows.
        timeAdapter.setData(allSlots);
        timeAdapter.notifyDataSetChanged();
        filtered = false;
    }

}
