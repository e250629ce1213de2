package com.dw.chopstickshealth.widget

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.TypedValue
import android.widget.EditText
import android.widget.FrameLayout
import com.dw.chopstickshealth.bean.SiteBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The app's dialogs: confirmations, alerts, single choices, date and time pickers, a text input,
 * the payment choice and the call prompt. Each hands the user's answer to the listener it is
 * given; a null context (a fragment no longer attached) shows nothing.
 */
object HSelector {

    private const val DATE_FORMAT = "yyyy-MM-dd"
    private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"

    /**
     * The listeners of the dialogs.
     */
    interface TransparentDialogListener {

        /** A button was tapped. */
        fun interface OnClick {
            fun onClick()
        }

        /** The text of the chosen entry. */
        fun interface onChooseSingleText {
            fun onChooseSingeText(text: String)
        }

        /** A range of days, both yyyy-MM-dd. */
        fun interface OnChooseDate {
            fun onChooseDate(startDate: String, endDate: String)
        }

        /** A day (yyyy-MM-dd) or a day and time (yyyy-MM-dd HH:mm). */
        fun interface OnChooseSingleTime {
            fun onChooseSingleTime(time: String)
        }

        /** The chosen part of the day. */
        fun interface OnChooseTimeSlot {
            fun onChooseTimeSlot(timeSlot: String)
        }

        /**
         * The confirmed text, trimmed. The dialog stays open so the caller can check the text;
         * the caller dismisses it.
         */
        fun interface OnEdit {
            fun onEdit(dialog: AlertDialog, text: String)
        }

        /** The chosen way to pay. */
        interface OnChoosePaymentWay {
            fun onAlipay()
            fun onWeChatPay()
        }
    }

    /**
     * Asks to confirm the message with 取消 / 确定; the listener runs on 确定.
     */
    @JvmStatic
    fun choose(context: Context?, msg: String?, listener: TransparentDialogListener.OnClick?) {
        choose(context, msg, "取消", "确定", listener)
    }

    /**
     * Asks to confirm the message with the given button texts; the listener runs on [ok]. An empty
     * [cancel] leaves the dialog with the one button.
     */
    @JvmStatic
    fun choose(
        context: Context?, msg: String?, cancel: String?, ok: String?,
        listener: TransparentDialogListener.OnClick?
    ) {
        choose(context, true, msg, cancel, ok, listener, null)
    }

    /**
     * Asks to confirm the message, with a listener for each button. When [cancelable] is false the
     * dialog can only be closed by its buttons.
     */
    @JvmStatic
    fun choose(
        context: Context?, cancelable: Boolean, msg: String?, cancel: String?, ok: String?,
        okListener: TransparentDialogListener.OnClick?,
        cancelListener: TransparentDialogListener.OnClick?
    ) {
        if (context == null) return
        val builder = AlertDialog.Builder(context)
            .setMessage(msg)
            .setCancelable(cancelable)
            .setPositiveButton(if (TextUtils.isEmpty(ok)) "确定" else ok) { _, _ -> okListener?.onClick() }
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel) { _, _ -> cancelListener?.onClick() }
        }
        builder.show()
    }

    /**
     * Shows the message with one 确定 button.
     */
    @JvmStatic
    fun alert(context: Context?, msg: String?) {
        if (context == null) return
        AlertDialog.Builder(context)
            .setMessage(msg)
            .setPositiveButton("确定", null)
            .show()
    }

    /**
     * Lets the user pick one of the texts, the one at [position] marked at first (none when out
     * of range); the pick closes the dialog and goes to the listener.
     */
    @JvmStatic
    fun chooseSingleText(
        context: Context?, title: String?, texts: List<String>?, position: Int,
        listener: TransparentDialogListener.onChooseSingleText?
    ) {
        if (context == null || texts == null) return
        val items = texts.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(items, if (position in items.indices) position else -1) { dialog, which ->
                dialog.dismiss()
                listener?.onChooseSingeText(items[which])
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Lets the user pick one of the sites by name; the listener gets the chosen site's id, which is
     * what the caller sends to the server to switch sites.
     */
    @JvmStatic
    fun chooseSingleText(
        context: Context?, title: String?, sites: List<SiteBean>?,
        listener: TransparentDialogListener.onChooseSingleText?
    ) {
        if (context == null || sites == null) return
        val names = sites.map { it.sitename }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(names) { _, which -> listener?.onChooseSingeText(sites[which].siteid) }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Asks for a start day and then an end day no earlier than it; the listener gets both as
     * yyyy-MM-dd.
     */
    @JvmStatic
    fun chooseDate(context: Context?, listener: TransparentDialogListener.OnChooseDate?) {
        if (context == null) return
        pickDate(context, "请选择开始日期", null) { start ->
            pickDate(context, "请选择结束日期", start) { end ->
                listener?.onChooseDate(format(start, DATE_FORMAT), format(end, DATE_FORMAT))
            }
        }
    }

    /**
     * Asks for a day, from today on when [fromToday] is true; the listener gets it as yyyy-MM-dd.
     */
    @JvmStatic
    fun chooseSingleDate(
        context: Context?, fromToday: Boolean,
        listener: TransparentDialogListener.OnChooseSingleTime?
    ) {
        if (context == null) return
        pickDate(context, "请选择日期", if (fromToday) Calendar.getInstance() else null) { day ->
            listener?.onChooseSingleTime(format(day, DATE_FORMAT))
        }
    }

    /**
     * Asks for a day, and with [withTime] then a time of day; the listener gets yyyy-MM-dd HH:mm,
     * or yyyy-MM-dd without the time.
     */
    @JvmStatic
    fun chooseTime(
        withTime: Boolean, context: Context?,
        listener: TransparentDialogListener.OnChooseSingleTime?
    ) {
        if (context == null) return
        pickDate(context, "请选择日期", null) { day ->
            if (!withTime) {
                listener?.onChooseSingleTime(format(day, DATE_FORMAT))
                return@pickDate
            }
            val now = Calendar.getInstance()
            TimePickerDialog(context, { _, hourOfDay, minute ->
                day.set(Calendar.HOUR_OF_DAY, hourOfDay)
                day.set(Calendar.MINUTE, minute)
                listener?.onChooseSingleTime(format(day, DATE_TIME_FORMAT))
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }
    }

    /**
     * Lets the user pick the morning or the afternoon; the listener gets 上午 or 下午.
     */
    @JvmStatic
    fun chooseTimeSlot(context: Context?, listener: TransparentDialogListener.OnChooseTimeSlot?) {
        if (context == null) return
        val slots = arrayOf("上午", "下午")
        AlertDialog.Builder(context)
            .setTitle("请选择时间段")
            .setItems(slots) { _, which -> listener?.onChooseTimeSlot(slots[which]) }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Asks for a text under the title, the field filled with [text] at first. 确定 hands the dialog
     * and the trimmed text to the listener without closing it; 取消 closes it.
     */
    @JvmStatic
    @JvmOverloads
    fun edit(
        context: Context?, title: String?, text: String? = null,
        listener: TransparentDialogListener.OnEdit?
    ) {
        if (context == null) return
        val editText = EditText(context)
        editText.setSingleLine(true)
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text)
            editText.setSelection(editText.text.length)
        }
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
        ).toInt()
        val frame = FrameLayout(context)
        frame.setPadding(padding, padding / 2, padding, 0)
        frame.addView(editText)
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(frame)
            .setPositiveButton("确定", null)
            .setNegativeButton("取消", null)
            .create()
        dialog.setOnShowListener {
            // Set here, not on the builder, so that a tap does not close the dialog by itself.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                listener?.onEdit(dialog, editText.text.toString().trim())
            }
        }
        dialog.show()
    }

    /**
     * Lets the user pick how to pay. [payWay]: 1 WeChat only, 2 Alipay only, 3 both; with any
     * other value there is no way to pay and only a notice is shown.
     */
    @JvmStatic
    fun choosePaymentWay(
        context: Context?, payWay: Int,
        listener: TransparentDialogListener.OnChoosePaymentWay?
    ) {
        if (context == null) return
        val ways = when (payWay) {
            1 -> arrayOf("微信支付")
            2 -> arrayOf("支付宝支付")
            3 -> arrayOf("支付宝支付", "微信支付")
            else -> {
                alert(context, "暂无可用的支付方式")
                return
            }
        }
        AlertDialog.Builder(context)
            .setTitle("请选择支付方式")
            .setItems(ways) { _, which ->
                if (ways[which] == "支付宝支付") listener?.onAlipay() else listener?.onWeChatPay()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Offers to call the number; confirming opens the phone's dialler with it.
     */
    @JvmStatic
    fun cell(context: Context?, phone: String?) {
        if (context == null) return
        if (TextUtils.isEmpty(phone)) {
            alert(context, "暂无联系电话")
            return
        }
        choose(context, "拨打电话：$phone", "取消", "呼叫") {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Shows the platform date picker, no earlier than [minDay] when given, and hands the chosen day
     * on.
     */
    private fun pickDate(context: Context, title: String, minDay: Calendar?, onPicked: (Calendar) -> Unit) {
        val start = minDay ?: Calendar.getInstance()
        val dialog = DatePickerDialog(context, { _, year, month, dayOfMonth ->
            val day = Calendar.getInstance()
            day.set(year, month, dayOfMonth)
            onPicked(day)
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        dialog.setTitle(title)
        if (minDay != null) {
            dialog.datePicker.minDate = minDay.timeInMillis
        }
        dialog.show()
    }

    private fun format(day: Calendar, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.CHINA).format(day.time)
    }
}
