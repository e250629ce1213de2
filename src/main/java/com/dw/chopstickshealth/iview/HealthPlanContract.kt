/*
 * Declares the callbacks that presenters use to report health-plan results to screens: task lists,
 * latest monitoring data, task details, all projects, and custom and recommended plans. Several
 * views share the same callback shapes. Both UserHealthTasksView and LatestHealthMonitoringView
 * have generateTemplatePlanSuccess, and both UserHealthTasksView and HealthTaskDetailView have
 * getHealthTaskDetailSuccess. LatestHealthMonitoring is the payload for the task-list, latest-data
 * and health-list screens.
 */
package com.dw.chopstickshealth.iview

import com.dw.chopstickshealth.bean.response.HealthPlanDetailItems
import com.dw.chopstickshealth.bean.response.HealthTaskDetail
import com.dw.chopstickshealth.bean.response.LatestHealthMonitoring
import com.dw.chopstickshealth.bean.response.RecommendationPlan
import com.rxmvp.basemvp.BaseView

interface HealthPlanContract {

    interface UserHealthTasksView : BaseView {
        /**
         * pos is the position that belongs to the deleted task.
         */
        fun deleteUserHealthTaskSuccess(pos: Int)
        fun getUserHealthTasksData(data: LatestHealthMonitoring)
        fun getHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>)
        fun generateTemplatePlanSuccess()
    }

    interface LatestHealthMonitoringView : BaseView {
        fun getLatestHealthDataSuccess(data: LatestHealthMonitoring)
        fun generateTemplatePlanSuccess()
    }

    /**
     * Single-task details and the full set of details arrive through separate callbacks, and both
     * carry the same item type.
     */
    interface HealthTaskDetailView : BaseView {
        fun getHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>)
        fun getAllHealthTaskDetailSuccess(data: List<HealthPlanDetailItems>)
        fun refreshStatus(dateTime: String)
    }

    interface AllHealthTaskProjectView : BaseView {
        fun getAllHealthTaskProjectDataSuccess(data: List<HealthTaskDetail>)
        fun refreshUI()
    }

    interface HealthListView : BaseView {
        fun getHealthListSuccess(data: LatestHealthMonitoring)
    }

    interface CustomHealthPlanView : BaseView {
        /**
         * The screen receives only the id of the task that was created, not the task itself.
         */
        fun customHealthPlanBySelfSuccess(taskId: String)
    }

    interface addHealthPlanView : BaseView {
        fun getRecommendationPlan(data: List<RecommendationPlan>)
        fun addHealthPlanSuccess(pos: Int)
    }

}
