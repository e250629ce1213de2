/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for the fields switched on by type (year, month, day, hour, minute, second); fields that
 * are off keep the start date's values. The date stays within the range; confirming reports it.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener timeSelectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener,
                          OnTimeSelectChangeListener changeListener, boolean[] type, Calendar startDate,
                          Calendar endDate, Calendar date, boolean dialogMode, int submitColor, int cancelColor,
                          View.OnClickListener cancelListener) {
        super(context, dialogMode, submitColor, cancelColor, cancelListener);
        this.timeSelectListener = timeSelectListener;
        this.changeListener = changeListener;
        this.start = startDate;
        // an end before the start sets no upper bound
        this.end = endDate != null && (startDate == null || !endDate.before(startDate)) ? endDate : null;
        current.set(Calendar.MILLISECOND, 0);
        if (date != null) current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && !type[i]) continue;
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    setField(index, newVal);
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
        }
        refresh();
    }

    private void setField(int index, int shown) {
        int field = FIELDS[index];
        int value = field == Calendar.MONTH ? shown - 1 : shown;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day inside the new month
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clamp();
        refresh();
        if (changeListener != null) changeListener.onTimeSelectChanged(current.getTime());
    }

    private void clamp() {
        if (start != null && current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (end != null && current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /**
     * The month, day and time wheels always span their full ranges, and a pick outside the allowed
     * dates is snapped back by clamp afterwards; the library instead narrows those wheels in the
     * start and end years.
     */
    private void refresh() {
        int startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : Math.max(2100, startYear);
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) continue;
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            int value = current.get(FIELDS[i]);
            picker.setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (timeSelectListener != null) timeSelectListener.onTimeSelect(current.getTime(), submitView);
    }
}
