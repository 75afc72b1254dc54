// Stand-in for Android-PickerView (com.bigkoo.pickerview): the time picker as a plain dialog of
// number wheels: year and month, plus the day (ALL, YEAR_MONTH_DAY) and hour and minute (ALL).
// OK hands the chosen time to the listener as a Date (with the dialog's view) and as text,
// "yyyy.MM.dd HH:mm" cut to the type's fields (e.g. "2024.08" for YEAR_MONTH); Cancel, Back or a
// tap outside reports onCancel.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH
    }

    /**
     * The app's screens come from two versions of the library: the newer takes the pick as a Date
     * and the clicked view, the older as text. The picker calls both; each screen overrides one.
     * Closing the picker without a pick calls onCancel.
     */
    public interface OnTimeSelectListener {
        default void onTimeSelect(Date date, View v) {
        }

        default void onTimeSelect(String time) {
        }

        /** The picker was closed without a pick. */
        default void onCancel() {
        }
    }

    private final Context context;
    private final Type type;
    private int startYear;
    private int endYear;
    private final Calendar time = Calendar.getInstance();
    private boolean cyclic = true;
    private boolean cancelable = true;
    private OnTimeSelectListener listener;
    private AlertDialog dialog;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
        int year = time.get(Calendar.YEAR);
        // The default range here is the current year plus or minus 100, whereas the library's
        // default is 1900 to 2100.
        startYear = year - 100;
        endYear = year + 100;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    /** month is 1-12, as the app's screens pass it. */
    public void setTime(int year, int month, int day, int hours, int minute) {
        time.clear();
        time.set(year, month - 1, day, hours, minute);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        boolean withDay = type != Type.YEAR_MONTH;
        boolean clock = type == Type.ALL;

        final LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        int year = Math.max(startYear, Math.min(endYear, time.get(Calendar.YEAR)));
        final NumberPicker yearWheel = wheel(wheels, startYear, endYear, year);
        final NumberPicker monthWheel = wheel(wheels, 1, 12, time.get(Calendar.MONTH) + 1);
        final NumberPicker dayWheel = withDay ? wheel(wheels, 1, 31, time.get(Calendar.DAY_OF_MONTH)) : null;
        final NumberPicker hourWheel = clock ? wheel(wheels, 0, 23, time.get(Calendar.HOUR_OF_DAY)) : null;
        final NumberPicker minuteWheel = clock ? wheel(wheels, 0, 59, time.get(Calendar.MINUTE)) : null;

        // This stub uses an AlertDialog, whereas the library lays its own panel over the
        // activity's content.
        dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setCancelable(cancelable)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        cancelled();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        cancelled();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        int y = yearWheel.getValue();
                        int m = monthWheel.getValue() - 1;
                        picked.set(y, m, 1);
                        // Unlike the library, whose day wheel follows the chosen year and month,
                        // the day wheel here always spans 1 to 31. A day past the month's end is
                        // therefore cut to the month's last day on OK: year 2023, month 2, day 31
                        // gives 28 February 2023.
                        int maxDay = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
                        int dd = dayWheel != null ? Math.min(dayWheel.getValue(), maxDay) : 1;
                        int h = hourWheel != null ? hourWheel.getValue() : 0;
                        int min = minuteWheel != null ? minuteWheel.getValue() : 0;
                        picked.set(y, m, dd, h, min);
                        time.setTime(picked.getTime());
                        if (listener != null) {
                            // v here is the layout of wheels, whereas the library passes the view
                            // the picker was shown for.
                            listener.onTimeSelect(picked.getTime(), wheels);
                            listener.onTimeSelect(format(picked.getTime()));
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    private void cancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private String format(Date date) {
        String pattern;
        switch (type) {
            case YEAR_MONTH:
                pattern = "yyyy.MM";
                break;
            case YEAR_MONTH_DAY:
                pattern = "yyyy.MM.dd";
                break;
            default:
                pattern = "yyyy.MM.dd HH:mm";
                break;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
