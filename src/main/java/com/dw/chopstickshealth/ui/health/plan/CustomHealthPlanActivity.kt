/*
 * Collects a custom health plan on one screen and sends it to the presenter. Pickers fill the
 * start date, the end date, the reminders-per-day count and the reminder time, and each choice
 * goes both to on-screen text and to the shared customHealthPlan. notifyTimes decides the reminder
 * path. With one reminder, the target and time are entered here into customRemindChaged. With two
 * or three, they are edited in CustomRemindActivity and come back through onActivityResult into
 * twoTimesList or threeTimesList. On submit, the fields are checked in a fixed order, the chosen
 * reminder list is serialized to JSON in items, and the success callback closes the screen.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.app.Dialog
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.CustomHealthPlan
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.dw.chopstickshealth.presenter.HealthPlanPresenterContract
import com.loper7.base.widget.TitleBar
import com.lxj.xpopup.XPopup
import com.rxmvp.basemvp.BaseMvpActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 自定义健康计划
 */
class CustomHealthPlanActivity :
    BaseMvpActivity<HealthPlanContract.CustomHealthPlanView, HealthPlanPresenterContract.CustomHealthPlanPresenter>(),
    HealthPlanContract.CustomHealthPlanView {


    /**
     * Zero-padded yyyy/MM/dd strings sort lexically in date order, which the end-date reset in
     * initStartTimePicker relies on; the same format also builds the date part of every
     * reminder_time.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)

    /**
     * Plan start date: set to tomorrow in initView before any picker is built, then replaced by
     * the start picker's choice. The end picker's lower bound, the single reminder's date prefix,
     * the date sent to CustomRemindActivity and task_start_time on submit all read it.
     */
    lateinit var startDate: Date

    private lateinit var startTimePickerView: TimePickerView

    private lateinit var ptionsPickerView: OptionsPickerView<String>

    /**
     * One day in milliseconds (24*60*60*1000 = 86,400,000), used to push the default start to
     * tomorrow and the end picker's earliest date one day past startDate.
     */
    private val oneday = 24 * 60 * 60 * 1000L
    private val twoday = 2 * oneday

    private var secondSelectDate: Date? = null

    private lateinit var endTimePickerView: TimePickerView

    /**
     * Column one of the count picker: index i means i+1 reminders per day, so its order must stay
     * in step with the 1/2/3 branches on notifyTimes.
     */
    private val listTimes = mutableListOf("一次", "两次", "三次")

    private val dayTimes = mutableListOf("/天")

    /**
     * Reminder items for the two-per-day path; sent to CustomRemindActivity and replaced wholesale
     * by the list it returns, as is threeTimesList for three per day.
     */
    var twoTimesList = arrayListOf<CustomRemindChaged>(CustomRemindChaged(),CustomRemindChaged())

    var threeTimesList = arrayListOf<CustomRemindChaged>(CustomRemindChaged(),CustomRemindChaged(),CustomRemindChaged())

    val REQUEST = 10001

    override fun initPresenter(): HealthPlanPresenterContract.CustomHealthPlanPresenter =
        HealthPlanPresenterContract.CustomHealthPlanPresenter()

    override fun initData() {
    }

    /**
     * Request body built up across the screen: initView seeds defaults, pickers and listeners
     * overwrite fields, and the submit handler fills in the rest before sending.
     */
    val customHealthPlan = CustomHealthPlan()
    /**
     * The single reminder item, used only while notifyTimes is 1; its target and time are set on
     * submit and serialized as a one-element list.
     */
    val customRemindChaged = CustomRemindChaged()

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setNameText("自定义健康计划")
        // Default start is now plus 24 hours, which is tomorrow at the current time of day.
        startDate = TimeUtils.millis2Date(TimeUtils.getNowMills() + oneday)

        // Built after startDate is assigned because the picker takes its lower bound from it.
        initStartTimePicker(startDate)

        initNoLinkOptionsPicker()

        //计划开始日期
        val startTime =
            TimeUtils.millis2String(TimeUtils.getNowMills() + oneday, simpleDateFormat)
        findViewById<TextView>(R.id.tv_task_start_time).text = startTime
        customHealthPlan.task_type = taskType.toString()
        customHealthPlan.task_start_time = startTime.toString()

        customHealthPlan.reminder_frequency = "1"// 提醒频率
        // Mirrors notifyTimes as text; the count picker updates it again whenever the count
        // changes.
        customHealthPlan.frequency_reminders = notifyTimes.toString()
        customRemindChaged.task_target_unit = "1" //默认的提醒频次
    }

    /**
     * Reminders per day, 1 to 3, set from the count picker as option index + 1. It selects the
     * branch taken by the reminder-time click, onActivityResult and submit.
     */
    var notifyTimes = 1 //默认是1次
    /**
     * 1-based position in the type list shown from tv_task_type; the popup preselects taskType -
     * 1.
     */
    var taskType = 1 //默认是  1：运动

    /**
     * Builds the start-date picker once, showing year, month and day only, with range from sd up
     * to one year after now. Because it is built only in initView, its earliest date stays at the
     * initial tomorrow.
     */
    private fun initStartTimePicker(sd: Date) {
        val selectDate = Calendar.getInstance()
        selectDate.time = sd
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 1)
        //时间选择器
        startTimePickerView =
            TimePickerBuilder(this,
                OnTimeSelectListener { date, v ->
                    this.startDate = date

                    val startTime =
                        TimeUtils.date2String(startDate, simpleDateFormat)
                    findViewById<TextView>(R.id.tv_task_start_time).text = startTime

                    //如果当前已选择了结束时间 且不晚于开始时间 则重置结束时间
                    if (findViewById<TextView>(R.id.tv_task_end_time).text.isNotEmpty()) {
                        // Plain string comparison is enough because both sides use the zero-padded
                        // format. An end ending in /09 against a start ending in /10 compares '0'
                        // < '1', so the end is reset. An equal end is reset too, which keeps the
                        // end strictly after the start.
                        if (findViewById<TextView>(R.id.tv_task_end_time).text.toString() <= startTime) {
                            findViewById<TextView>(R.id.tv_task_end_time).text = "请选择"
                        }
                    }
                })
                .setTimeSelectChangeListener {
                    Log.i("startTimePickerView", "onTimeSelectChanged")
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(selectDate, endDate)
                .isDialog(false)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorTextGray))
                .addOnCancelClickListener { v -> Log.i("startTimePickerView", "onCancelClickListener") }
                .build()

        // Runs only if the built picker exposes a dialog. The dialog then fills the width less 40
        // px side margins, is centred, slides in and dims the background lightly.
        val mDialog: Dialog? = startTimePickerView.dialog
        mDialog?.let {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            params.leftMargin = 40
            params.rightMargin = 40
            startTimePickerView.dialogContainerLayout
                .layoutParams = params

            val dialogWindow = mDialog.window
            dialogWindow?.let { window ->
                window.setWindowAnimations(R.style.picker_view_slide_anim)
                window.setGravity(Gravity.CENTER)
                window.setDimAmount(0.1f)
            }
        }
    }


    /**
     * 弹出二级时间
     */
    private fun initEndTimePicker() {
        // Rebuilt on each end-field click so the range follows the current startDate: the earliest
        // choice is startDate shifted by oneday, and the latest is one year after now.
        val selectDate = Calendar.getInstance()
        val nextDay = TimeUtils.getDate(startDate, oneday,1)
        selectDate.time = nextDay
        secondSelectDate = nextDay
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 1)
        //时间选择器
        endTimePickerView =
            TimePickerBuilder(this,
                OnTimeSelectListener { date, v ->
                    secondSelectDate = date
                    findViewById<TextView>(R.id.tv_task_end_time).text =
                        TimeUtils.date2String(date, simpleDateFormat)
                })
                .setTimeSelectChangeListener {
                    Log.i("endTimePickerView", "onTimeSelectChanged")
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(selectDate, endDate)
                .isDialog(false)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorTextGray))
                .addOnCancelClickListener { v -> Log.i("endTimePickerView", "onCancelClickListener") }
                .build()

        val mDialog: Dialog? = endTimePickerView.dialog
        mDialog?.let {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            params.leftMargin = 40
            params.rightMargin = 40
            endTimePickerView.dialogContainerLayout
                .layoutParams = params

            val dialogWindow = mDialog.window
            dialogWindow?.let { window ->
                window.setWindowAnimations(R.style.picker_view_slide_anim)
                window.setGravity(Gravity.CENTER)
                window.setDimAmount(0.1f)
            }
        }
    }

    /**  不联动的多级选项  */
    private fun initNoLinkOptionsPicker() {

        //选项选择器
        ptionsPickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            if (notifyTimes ==(options1+1)) {
                // Re-picking the count already in effect keeps the entered target and reminder;
                // only the single-reminder case re-enables focus on the target field.
                if (notifyTimes == 1) {
                    findViewById<EditText>(R.id.edt_task_target).isFocusable = true

                }
                return@OnOptionsSelectListener
            }

            // A new count. Option index 1 gives the label '两次' + '/天' and sets notifyTimes to 2.
            // The reminder time and target are then cleared because they belonged to the old
            // count.
            findViewById<TextView>(R.id.tv_task_target_unit).text = listTimes[options1] + dayTimes[option2]
            notifyTimes = options1 + 1 //记录设置的次数
            customHealthPlan.frequency_reminders = notifyTimes.toString()
            findViewById<TextView>(R.id.tv_reminder_time).text = ""
            findViewById<EditText>(R.id.edt_task_target).setText("")
            // Only a single reminder lets the target be typed here. With two or three, the field
            // cannot take focus and is filled from CustomRemindActivity's result instead.
            if (notifyTimes==1){
                findViewById<EditText>(R.id.edt_task_target).isFocusable = true

                findViewById<EditText>(R.id.edt_task_target).isFocusableInTouchMode=true

                findViewById<EditText>(R.id.edt_task_target).requestFocus()
            }else{
                findViewById<EditText>(R.id.edt_task_target).isFocusable = false

            }
        }).setOptionsSelectChangeListener {
            options1, option2, options3 ->
        }
            .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setCancelColor(ContextCompat.getColor(context, R.color.colorTextGray))
            .build()

        // Two independent columns (count and '/天'); the empty third list adds no third column. The
        // initial selection is one reminder, which matches notifyTimes' default.
        ptionsPickerView.setNPicker(listTimes, dayTimes, arrayListOf())
        ptionsPickerView.setSelectOptions(0, 0, 0)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when result data exists and the request came from the reminder-time click; the
        // branch follows the current notifyTimes.
        data?.let {
            if (requestCode==REQUEST){

                when(notifyTimes){
                    2->{
                        // The returned list replaces the local one and is serialized into items at
                        // once. Targets and reminder clock times are then shown, each followed by
                        // a space.
                        twoTimesList = it.getParcelableArrayListExtra("list")
                        customHealthPlan.items = GsonUtils.toJson(twoTimesList)
                        val builder = StringBuilder()
                        val reminderTiems = StringBuilder()
                        twoTimesList.forEach { item->
                            builder.append("${item.task_target} ")

                            // substring(10,16) needs at least 16 characters; on a yyyy/MM/dd HH:mm
                            // string it yields the separating space plus HH:mm, e.g. ' 08:30'.
                            reminderTiems.append("${item.reminder_time.substring(10,16)} ")
                        }
                        findViewById<EditText>(R.id.edt_task_target).setText(builder.toString())
                        findViewById<TextView>(R.id.tv_reminder_time).text = reminderTiems.toString()
                    }

                    3->{
                        threeTimesList = it.getParcelableArrayListExtra("list")
                        customHealthPlan.items = GsonUtils.toJson(threeTimesList)
                        val builder = StringBuilder()
                        val reminderTiems = StringBuilder()
                        threeTimesList.forEach { item->
                            builder.append("${item.task_target} ")

                            reminderTiems.append("${item.reminder_time.substring(10,16)} ")
                        }
                        findViewById<EditText>(R.id.edt_task_target).setText(builder.toString())
                        findViewById<TextView>(R.id.tv_reminder_time).text = reminderTiems.toString()
                    }
                }
            }

        }
    }
    override fun initListener() {
        findViewById<TextView>(R.id.tv_task_type).setOnClickListener {
            KeyboardUtils.hideSoftInput(this@CustomHealthPlanActivity)
            // Only one type is offered, so position is always 0 and taskType stays 1.
            XPopup.Builder(context)
                .asCenterList(
                    "请选择一项", arrayOf("运动"), null, taskType - 1
                ) { position, text ->
                    taskType = position + 1
                    customHealthPlan.task_type = taskType.toString()
                }
                .show()
        }
        findViewById<TextView>(R.id.tv_task_start_time).setOnClickListener {
            KeyboardUtils.hideSoftInput(this@CustomHealthPlanActivity)

            startTimePickerView.show()
        }
        findViewById<TextView>(R.id.tv_task_end_time).setOnClickListener {
            KeyboardUtils.hideSoftInput(this@CustomHealthPlanActivity)

            // The picker is rebuilt before showing so its minimum follows any start date chosen
            // since it was last opened.
            initEndTimePicker()
            endTimePickerView.show()
        }
        findViewById<TextView>(R.id.tv_task_target_unit).setOnClickListener {
            KeyboardUtils.hideSoftInput(this@CustomHealthPlanActivity)

            ptionsPickerView.show()

        }
        findViewById<TextView>(R.id.tv_reminder_time).setOnClickListener {
            KeyboardUtils.hideSoftInput(this@CustomHealthPlanActivity)

            when(notifyTimes){
                1->{
                    // Single reminder: an hour-and-minute picker. The chosen time is shown, then
                    // prefixed with startDate's date to form reminder_time as 'yyyy/MM/dd HH:mm'.
                    val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                        findViewById<TextView>(R.id.tv_reminder_time).text =
                            TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
                        customRemindChaged.reminder_time = "${TimeUtils.date2String(startDate, simpleDateFormat)} ${findViewById<TextView>(
                            R.id.tv_reminder_time
                        ).text}"
                        Log.i("timo",customRemindChaged.reminder_time)
                    }).setTimeSelectChangeListener {
                        Log.i("endTimePickerView", "onTimeSelectChanged")
                    }
                        .setType(booleanArrayOf(false, false, false, true, true, false))
                        .isDialog(false)
                        .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(context, R.color.colorTextGray))
                        .addOnCancelClickListener { v -> Log.i("endTimePickerView", "onCancelClickListener") }
                        .build()

                    pvTime.show()

                }
                2->{
                    // Two or three reminders: the current list and startDate go to
                    // CustomRemindActivity, and the edited list comes back under REQUEST to
                    // onActivityResult.
                    backHelper.forward(Intent(context,CustomRemindActivity::class.java).apply {
                        putParcelableArrayListExtra("list",twoTimesList)
                        putExtra("date",startDate)
                    },REQUEST)
                }

                3->{
                    backHelper.forward(Intent(context,CustomRemindActivity::class.java).apply {
                        putParcelableArrayListExtra("list",threeTimesList)
                        putExtra("date",startDate)
                    },REQUEST)
                }
            }

        }
        // Validates in on-screen order and stops at the first failure with a toast. The end time
        // also fails while it still shows the '请选择' placeholder set by the start picker.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            //校验标题
            if (findViewById<EditText>(R.id.edt_task_title).text.toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入计划标题")
                return@setOnClickListener
            }
            if (findViewById<TextView>(R.id.tv_task_type).text.isEmpty()) {
                ToastUtils.showShort("请选择计划类型")
                return@setOnClickListener
            }

            if (findViewById<TextView>(R.id.tv_task_end_time).text.isEmpty() || findViewById<TextView>(
                    R.id.tv_task_end_time
                ).text == "请选择"
            ) {
                ToastUtils.showShort("请选择计划结束时间")
                return@setOnClickListener
            }
            if (findViewById<TextView>(R.id.tv_reminder_time).text.isEmpty()) {
                ToastUtils.showShort("请选择计划提醒时间")
                return@setOnClickListener
            }

            if (findViewById<EditText>(R.id.edt_task_target).text.toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入计划目标量")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.edt_task_descr).text.toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入计划的详细内容")
                return@setOnClickListener
            }

            customHealthPlan.task_title = findViewById<EditText>(R.id.edt_task_title).text.toString().trim()

            customHealthPlan.task_end_time = findViewById<TextView>(R.id.tv_task_end_time).text.toString()
            // The start time is rebuilt from startDate so it reflects the picker's choice rather
            // than the default text written in initView.
            customHealthPlan.task_start_time =
                TimeUtils.date2String(startDate, simpleDateFormat)
            customHealthPlan.task_end_time = findViewById<TextView>(R.id.tv_task_end_time).text.toString()
            customHealthPlan.task_descr = findViewById<EditText>(R.id.edt_task_descr).text.toString().trim()

            when (notifyTimes) {
                1 -> {
                    customRemindChaged.task_target = findViewById<EditText>(R.id.edt_task_target).text.toString().trim()
                    // The date prefix is rebuilt from the current startDate because the start date
                    // may have changed after the reminder time was picked.
                    customRemindChaged.reminder_time = "${TimeUtils.date2String(startDate, simpleDateFormat)} ${findViewById<TextView>(R.id.tv_reminder_time).text}"
                    customHealthPlan.items = GsonUtils.toJson(listOf(customRemindChaged))
                }
                2 ->{
                    // The multi-reminder lists are serialized as they stand; onActivityResult
                    // already wrote the same JSON when they came back.
                    customHealthPlan.items = GsonUtils.toJson(twoTimesList)

                }
                3 ->{
                    customHealthPlan.items = GsonUtils.toJson(threeTimesList)
                }
            }

            //create
            presenter.customHealthPlanBySelf(customHealthPlan)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_custom_health_plan

    /**
     * Called back once the plan has been created; the screen then closes.
     */
    override fun customHealthPlanBySelfSuccess(taskId: String) {
        Log.i("timo","id=="+taskId)
        finish()
    }
}
