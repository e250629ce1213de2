/*
 * Lets the user edit a list of reminder times and targets, then returns the edited list to the
 * calling screen. initData turns the incoming CustomRemindChaged items into CustomRemind rows with
 * observable fields and builds the adapter from them and the passed date. initView attaches that
 * adapter and a footer with a submit button. The adapter is given changeList itself, so the submit
 * handler reads the current values straight from the same objects the rows are bound to. On submit
 * the rows are turned back into CustomRemindChaged items and returned with RESULT_OK under the
 * same "list" key.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.app.Activity
import android.content.Intent
import android.databinding.ObservableField
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.R
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.base.ui.BaseActivity
import com.loper7.base.widget.TitleBar
import java.util.Date

class CustomRemindActivity :BaseActivity(){
    /**
     * Holds the last submitted list and is set only when submit succeeds.
     */
    private var list =listOf<CustomRemindChaged>()
    private lateinit var customRemindAdapter: CustomRemindAdapter
    private var changeList =listOf<CustomRemind>()
    override fun initData() {
        //获取传入的数据
        val parcelableArrayListExtra =intent.getParcelableArrayListExtra<CustomRemindChaged>("list")

        // Time and target are wrapped so bound rows can change them in place; the unit is copied
        // as it is.
        changeList =parcelableArrayListExtra.map {
            CustomRemind(ObservableField(it.reminder_time), ObservableField(it.task_target), it.task_target_unit)

        }

        // The "date" extra must be a Date, or the cast throws; it reaches the adapter's presenter.
        val date =intent.getSerializableExtra("date") as Date
        // Type 1 picks the exercise reminder title for every row.
        customRemindAdapter =CustomRemindAdapter(1,date, changeList)
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setNameText("请输入提醒内容")
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerDecoration(
                ContextCompat.getColor(context, R.color.border),SizeUtils.dp2px(20f)))
        findViewById<RecyclerView>(R.id.recyclerView).adapter =customRemindAdapter
        // The footer is added after the adapter is attached, so it sits below all rows.
        customRemindAdapter.addFooterView(getFooterView())

    }

    private fun getFooterView(): View {
        val footerView =layoutInflater.inflate(R.layout.footer_custom_remind,findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup,false)
        footerView.findViewById<TextView>(com.zlsoft.nananhealth.R.id.tv_submit).setOnClickListener {
            val list =ArrayList<CustomRemindChaged>()
            changeList.forEach {
                val reminderTime =it.reminder_time.get()
                val taskTarget =it.task_target.get()
                // One blank time or target stops the whole submit with a toast, so no result is
                // set and the screen stays open; with three rows and the second blank, nothing is
                // returned.
                if (reminderTime.isNullOrBlank()||taskTarget.isNullOrBlank()){
                    ToastUtils.showShort("请输入提醒时间点和相应的任务目标")
                    return@setOnClickListener
                }else{
                    val task_target_unit =it.task_target_unit
                    list.add(CustomRemindChaged(reminderTime,taskTarget, task_target_unit))
                }
            }


            this.list =list
            val intent =Intent()
            // The result uses the same "list" key as the input, so the caller reads it the way it
            // sent it.
            intent.putParcelableArrayListExtra("list",list)
            setResult(Activity.RESULT_OK,intent)
            Log.i("timo", GsonUtils.toJson(this.list))
            finish()

        }
        return footerView
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_custom_remind
    }

    override fun initListener() {
    }
}
