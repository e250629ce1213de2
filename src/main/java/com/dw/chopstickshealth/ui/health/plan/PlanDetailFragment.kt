/*
 * Shows one health plan section's task in a read-only fragment. newInstance stores the section as
 * a serializable "detail" argument, and onViewCreated reads it back and fills text views with the
 * task's description, creator name, dates, type label and reminder times. initData, initView and
 * initListener are empty, so all view binding happens in onViewCreated.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dw.chopstickshealth.App
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.UserHealthPlanSection
import com.loper7.base.ui.BaseFragment

class PlanDetailFragment : BaseFragment() {
    companion object {
        /**
         * Held in the companion, so every instance shares this value and each onViewCreated
         * overwrites it.
         */
        private lateinit var userHealthPlanSection: UserHealthPlanSection

        fun newInstance(userHealthPlanSection: UserHealthPlanSection): PlanDetailFragment {
            val args = Bundle()
            args.putSerializable("detail", userHealthPlanSection)
            val fragment = PlanDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayout(): Int {
        return R.layout.fragment_custom_healthplan_detail
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userHealthPlanSection = arguments?.getSerializable("detail") as UserHealthPlanSection
        this.view!!.findViewById<TextView>(R.id.tv_task_desc).text = userHealthPlanSection.t.task_descr
        this.view!!.findViewById<TextView>(R.id.tv_task_creator).text = App.getInstance().user_2.names
        // Shows only the first 11 characters of the stored start time, and the end time below is
        // cut the same way.
        this.view!!.findViewById<TextView>(R.id.tv_task_start_time).text = userHealthPlanSection.t.task_start_time.substring(0, 11)
        this.view!!.findViewById<TextView>(R.id.tv_task_end_time).text = userHealthPlanSection.t.task_end_time.substring(0, 11)
        // Codes "1" to "4" map to fixed labels, and any other code leaves the view blank.
        this.view!!.findViewById<TextView>(R.id.tv_task_type).text = when (userHealthPlanSection.t.task_type) {
            "1" -> "运动类"
            "2" -> "膳食类"
            "3" -> "自定义计划"
            "4" -> "系统模板计划"
            else -> ""
        }
        // Each reminder time is written on its own line, so two entries give "a\nb\n". A null list
        // leaves the view empty.
        var builder = StringBuilder()
        val itemDetl = userHealthPlanSection.t.itemDetl
        if (itemDetl != null) {
            for (detl in itemDetl) {
                builder.append(detl.reminder_time).append("\n")
            }

        }
        this.view!!.findViewById<TextView>(R.id.tv_task_reminder_time).text = builder.toString()
    }

}
