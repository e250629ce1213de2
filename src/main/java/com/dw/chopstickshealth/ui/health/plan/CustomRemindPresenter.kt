/*
 * Lets the user pick a time for one entry of an ordered reminder list, and keeps the pick only if
 * the list stays strictly increasing. changeTime opens an hour-and-minute picker. The picker is
 * bounded by the constructor's date and one year from now, and is preset to the entry's current
 * time when it has one. On confirm, the callback finds the entry in datalist by identity and
 * compares the chosen time with the stored strings of its neighbours. It then either writes the
 * time back through setTime or shows a toast. Every stored time is a string in the yyyy/MM/dd
 * HH:mm pattern, which the presenter both parses and writes.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * date is the lower bound of the picker range. datalist must hold the reminders in order, since
 * each entry is checked only against its direct neighbours.
 */
open class CustomRemindPresenter(val date: Date, val datalist: List<CustomRemind>) {

    /**
     * Parsed existing time used to preset the picker; it stays null until an entry that already
     * has a time is edited. The callback declares its own local of the same name instead of using
     * this field.
     */
    private var selectDate: Date? = null
    /**
     * One pattern is used for both parsing and formatting, so picked times and stored strings
     * compare at minute precision.
     */
    private val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)

    /**
     * Only opens the picker; the list changes later, in the confirm callback, and only for the
     * entry passed here.
     */
    open fun changeTime(view: View, customRemind: CustomRemind) {
        KeyboardUtils.hideSoftInput(view)
        //时间选择器
        val context = view.context
        val todaytime = Calendar.getInstance()
        todaytime.time = date
        // The upper bound is counted from the current time, not from date, so the window runs from
        // date to now plus one year.
        val nextyeartime = Calendar.getInstance()
        nextyeartime.add(Calendar.YEAR, 1)
        // Defaults to now, and is replaced by the entry's own time when that string is set, so
        // reopening the picker starts at the stored value.
        val pvTimer = Calendar.getInstance()
        if (!customRemind.reminder_time.get().isNullOrBlank()) {
            selectDate =
                TimeUtils.string2Date(customRemind.reminder_time.get(), simpleDateFormat)
            pvTimer.time = selectDate

        }
        var pvTime = TimePickerBuilder(context, object : OnTimeSelectListener {
            // Formatting and then parsing drops seconds and milliseconds, e.g. 08:30:45.123
            // becomes 08:30, so comparisons match the stored minute strings.
            override fun onTimeSelect(date: Date, v: View?) {//选中事件回调

                //选择的时间
                var selectDate =
                    TimeUtils.string2Date(simpleDateFormat.format(date), simpleDateFormat);
                // The identity match (===) means only the exact object passed to changeTime is
                // updated, even if another entry holds equal data; the loop still visits every
                // entry.
                datalist.forEachIndexed { index, customRemind1 ->

                    if (customRemind1 === customRemind) {

                        // The first entry has no predecessor, so only an upper bound from the next
                        // entry can apply.
                        if (index == 0) {

                            // A first entry without a time is set directly, without looking at the
                            // next entry.
                            if (TextUtils.isEmpty(datalist[index].reminder_time.get())) {
                                customRemind.setTime(
                                    TimeUtils.date2String(
                                        selectDate,
                                        simpleDateFormat
                                    )
                                )
                            } else {

                                // If there is no next reminder, or it is unset, there is no upper bound either.
                                if (index + 1 >= datalist.size || TextUtils.isEmpty(datalist[index + 1].reminder_time.get())) {
                                    customRemind.setTime(
                                        TimeUtils.date2String(
                                            selectDate,
                                            simpleDateFormat
                                        )
                                    )
                                } else {
                                    val nextReminder_time = TimeUtils.string2Date(
                                        datalist[index + 1].reminder_time.get(),
                                        simpleDateFormat
                                    )
                                    // The new time must be strictly earlier than the next one:
                                    // with the next reminder at 09:00, picking 09:00 shows the
                                    // toast and keeps the old value.
                                    if (selectDate.time >= nextReminder_time.time) {
                                        ToastUtils.showShort("请重新选择下一次提醒的时间")
                                    } else {
                                        customRemind.setTime(
                                            TimeUtils.date2String(
                                                selectDate,
                                                simpleDateFormat
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            // An empty later entry can only be filled once its predecessor has a
                            // time, and only with a later value; its successor is not checked in
                            // this branch.
                            if (TextUtils.isEmpty(datalist[index].reminder_time.get())) {
                                if (TextUtils.isEmpty(datalist[index - 1].reminder_time.get())) {
                                    ToastUtils.showShort("请先选择上一次的提醒时间")
                                } else {
                                    val prevTime = TimeUtils.string2Date(
                                        datalist[index - 1].reminder_time.get(),
                                        simpleDateFormat
                                    )
                                    // The check is strict, so a time equal to the previous one is
                                    // rejected, e.g. previous 08:00 and pick 08:00.
                                    if (selectDate.time > prevTime.time) {
                                        customRemind.setTime(
                                            TimeUtils.date2String(
                                                selectDate,
                                                simpleDateFormat
                                            )
                                        )
                                    } else {
                                        ToastUtils.showShort("当前提醒时间应大于上一次提醒时间")
                                    }
                                }


                            } else {
                                // Editing an entry that already has a time checks both neighbours:
                                // it must lie strictly between the previous and next times. The
                                // next time is ignored when it is absent or empty.
                                if (TextUtils.isEmpty(datalist[index - 1].reminder_time.get())) {
                                    ToastUtils.showShort("请先选择上一次的提醒时间")
                                } else {
                                    val prevTime = TimeUtils.string2Date(
                                        datalist[index - 1].reminder_time.get(),
                                        simpleDateFormat
                                    )
                                    val nextTime = if (index + 1 < datalist.size && !TextUtils.isEmpty(datalist[index + 1].reminder_time.get()))
                                        TimeUtils.string2Date(datalist[index + 1].reminder_time.get(), simpleDateFormat)
                                    else null
                                    // The upper bound is tested first, so a pick that breaks both
                                    // bounds shows the next-reminder toast.
                                    if (nextTime != null && selectDate.time >= nextTime.time) {
                                        ToastUtils.showShort("请重新选择下一次提醒的时间")
                                    } else if (selectDate.time > prevTime.time) {
                                        customRemind.setTime(
                                            TimeUtils.date2String(
                                                selectDate,
                                                simpleDateFormat
                                            )
                                        )
                                    } else {
                                        ToastUtils.showShort("当前提醒时间应大于上一次提醒时间")
                                    }
                                }

                            }

                        }
                    }
                }

            }


        })
            .setTimeSelectChangeListener(OnTimeSelectChangeListener {
                Log.i("endTimePickerView", "onTimeSelectChanged")
            })
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setRangDate(todaytime, nextyeartime)//起始终止年月日设定
            .isDialog(false)
            .setDate(pvTimer)
            .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setCancelColor(ContextCompat.getColor(context, R.color.colorTextGray))
            .addOnCancelClickListener(View.OnClickListener {
                Log.i("endTimePickerView", "onCancelClickListener")
            })
            .build()
        // show() returns at once; the selection arrives later through onTimeSelect.
        pvTime.show()


        // Runs right after the picker opens, so it logs the list before any change the user
        // confirms.
        Log.i("timo", "list=" + GsonUtils.toJson(datalist))

    }

}
