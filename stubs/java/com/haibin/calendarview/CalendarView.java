/* Stand-in for the CalendarView library (com.haibin.calendarview, not served by any registry): only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar built in code: a bar with the month and previous/next buttons, the weekday
 * names (Sunday first) and six rows of days. Days whose yyyyMMdd key is in the scheme map are
 * filled with their scheme colour; tapping a day of the shown month selects it.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub sets no date range, so it never calls this method. The library calls it when a
         * tapped day lies outside the range given to setRange.
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * This stub calls it only from a tap on a day of the shown month, always with isClick
         * true. The library also calls it with isClick false when paging to another month selects
         * a day there.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final Calendar today = new Calendar();
    private Calendar selected;
    private int shownYear, shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnViewChangeListener viewChangeListener;
    private final TextView monthTitle;
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        TextView prev = new TextView(context);
        prev.setText("\u2039");
        prev.setPadding(30, 10, 30, 10);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        monthTitle = new TextView(context);
        TextView next = new TextView(context);
        next.setText("\u203a");
        next.setPadding(30, 10, 30, 10);
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        bar.addView(prev);
        bar.addView(monthTitle);
        bar.addView(next);
        addView(bar);

        LinearLayout names = row(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) names.addView(cell(context, name));
        addView(names);
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row(context);
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                TextView cell = cell(context, "");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar day = (Calendar) v.getTag();
                        if (day == null || day.getMonth() != shownMonth) return;
                        selected = day;
                        render();
                        if (selectListener != null) selectListener.onCalendarSelect(withScheme(day), true);
                    }
                });
                cells[index] = cell;
                week.addView(cell);
            }
            addView(week);
        }
        render();
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private static TextView cell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    private void moveMonth(int delta) {
        int oldYear = shownYear;
        shownMonth += delta;
        if (shownMonth < 1) {
            shownMonth = 12;
            shownYear--;
        } else if (shownMonth > 12) {
            shownMonth = 1;
            shownYear++;
        }
        render();
        if (shownYear != oldYear && yearChangeListener != null) yearChangeListener.onYearChange(shownYear);
    }

    private Calendar withScheme(Calendar day) {
        Calendar marked = schemes.get(day.toString());
        Calendar result = new Calendar();
        result.setYear(day.getYear());
        result.setMonth(day.getMonth());
        result.setDay(day.getDay());
        if (marked != null) {
            result.setScheme(marked.getScheme());
            result.setSchemeColor(marked.getSchemeColor());
        }
        return result;
    }

    private void render() {
        monthTitle.setText(shownYear + "年" + shownMonth + "月");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (TextView cell : cells) {
            Calendar day = of(c);
            cell.setTag(day);
            cell.setText(String.valueOf(day.getDay()));
            boolean inMonth = day.getMonth() == shownMonth;
            Calendar marked = schemes.get(day.toString());
            GradientDrawable background = null;
            int textColor = inMonth ? Color.DKGRAY : Color.LTGRAY;
            if (marked != null) {
                background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                background.setColor(marked.getSchemeColor());
                textColor = Color.WHITE;
            }
            if (day.equals(selected)) {
                if (background == null) background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                background.setStroke(3, Color.GRAY);
            }
            if (day.equals(today) && marked == null) textColor = Color.RED;
            cell.setBackground(background);
            cell.setTextColor(textColor);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static Calendar of(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** This calendar always shows the month view and never switches, so the listener is not called. */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Marks the days whose yyyyMMdd key is in the map, replacing earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : new HashMap<>(schemeDates);
        render();
    }

    /** Removes every mark. */
    public void clearSchemeDate() {
        setSchemeDate(null);
    }

    /** The seven days, Sunday first, of the week holding the selected day (today at first). */
    public List<Calendar> getCurrentWeekCalendars() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> week = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            week.add(withScheme(of(c)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }
}
