/*
 * Groups the health-plan presenters, each a BasePresenter bound to one view interface from
 * HealthPlanContract. Every request takes the same path: ServiceFactory builds the FactoryInters
 * service, one endpoint is called, DefaultTransformer is applied, and an RxSubscriber's onNext
 * hands the result to mView after checking it is not null. Methods that need the user read
 * person_id from the App singleton and return without any request when it is null or empty. Some
 * methods call showLoading before the request and hideLoading in both onNext and onError, so the
 * indicator is cleared on success or on an ApiException.
 */
package com.dw.chopstickshealth.presenter

import com.dw.chopstickshealth.App
import com.dw.chopstickshealth.api.FactoryInters
import com.dw.chopstickshealth.bean.response.CustomHealthPlan
import com.dw.chopstickshealth.bean.response.CustomHealthPlanId
import com.dw.chopstickshealth.bean.response.HealthPlanDetailItems
import com.dw.chopstickshealth.bean.response.HealthTaskDetail
import com.dw.chopstickshealth.bean.response.LatestHealthMonitoring
import com.dw.chopstickshealth.bean.response.RecommendationPlan
import com.dw.chopstickshealth.iview.HealthPlanContract
import com.rxmvp.basemvp.BasePresenter
import com.rxmvp.http.ServiceFactory
import com.rxmvp.http.exception.ApiException
import com.rxmvp.subscribers.RxSubscriber
import com.rxmvp.transformer.DefaultTransformer

/**
 * The interface only serves as a namespace for the nested presenter classes; it declares no
 * members of its own.
 */
interface HealthPlanPresenterContract {

    /**
     * 获取最新健康监测数据
     */
    open class HealthPresenter : BasePresenter<HealthPlanContract.LatestHealthMonitoringView>() {
        /**
         * Fetches the latest monitoring record and passes it unchanged to the view.
         */
        fun getLatestHealthMonitoringDate() {
            ServiceFactory.createService(FactoryInters::class.java).latestHealthMonitoring()
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<LatestHealthMonitoring>(mView, false) {
                    override fun onNext(data: LatestHealthMonitoring) {
                        if (mView != null) {
                            mView.getLatestHealthDataSuccess(data)
                        }
                    }
                })
        }

        /**
         * 生成模板计划
         */
        fun generateTemplatePlan(businessId: String) {
            val personId = App.getInstance().user_2.person_id
            // A null or empty person_id ends the call silently, so the view gets no callback at
            // all in that case.
            if (personId.isNullOrEmpty())
                return
            // The response body is typed as Any and ignored; reaching onNext is the only signal of
            // success.
            ServiceFactory.createService(FactoryInters::class.java)
                .generateTemplatePlan(businessId, personId)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<Any>(mView, false) {
                    override fun onNext(data: Any?) {
                        if (mView != null) {
                            mView.generateTemplatePlanSuccess()
                        }
                    }
                })
        }
    }

    /**
     * 查询所有健康任务进度
     */
    class AllHealthTaskProjectPresenter :
        BasePresenter<HealthPlanContract.AllHealthTaskProjectView>() {
        /**
         * dateTime is forwarded as given to getAllHealthTaskProject, and the view receives the
         * whole list in one callback.
         */
        fun getAllHealthTaskProjectData(dateTime: String) {
            ServiceFactory.createService(FactoryInters::class.java).getAllHealthTaskProject(dateTime)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<List<HealthTaskDetail>>(mView, false) {
                    override fun onNext(data: List<HealthTaskDetail>) {
                        if (mView != null) {
                            mView.getAllHealthTaskProjectDataSuccess(data)
                        }
                    }
                })
        }

        /**
         * 执行计划
         */
        fun implementPlan(task_detail_id: String, execution_result_value: String) {
            // Calls the same implementaPlan endpoint as HealthTaskProgressPresenter.implementPlan
            // but shows no loading state, and on success asks the view for a general refreshUI.
            ServiceFactory.createService(FactoryInters::class.java)
                .implementaPlan(task_detail_id, execution_result_value)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<Any>(mView, false) {
                    override fun onNext(data: Any?) {
                        if (mView != null) {
                            mView.refreshUI()
                        }
                    }
                })
        }
    }

    /**
     * 任务进度
     */
    class HealthTaskProgressPresenter :
        BasePresenter<HealthPlanContract.HealthTaskDetailView>() {
        /**
         * This subscriber is built with only mView, unlike the others in this class, which also
         * pass false.
         */
        fun getHealthTaskProgressWithDate(businessId: String, dateTime: String) {
            ServiceFactory.createService(FactoryInters::class.java)
                .detailsUserPlanningItems(businessId, dateTime)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<List<HealthPlanDetailItems>>(mView) {
                    override fun onNext(data: List<HealthPlanDetailItems>) {
                        if (mView != null) {
                            // One endpoint serves two view callbacks, chosen by the argument
                            // captured when the request was made. An empty dateTime routes the
                            // list to getAllHealthTaskDetailSuccess; any non-empty string routes
                            // it to getHealthTaskDetailSuccess.
                            if (dateTime.isEmpty()) {
                                mView.getAllHealthTaskDetailSuccess(data)
                            } else {
                                mView.getHealthTaskDetailSuccess(data)
                            }
                        }
                    }
                })
        }

        /**
         * dateTime plays no part in the request; it is only handed back to the view after success,
         * so the view can reload that same day.
         */
        fun implementPlan(task_detail_id: String, execution_result_value: String, dateTime: String) {
            // The loading state is shown before the request is built, so both callbacks below must
            // hide it.
            mView.showLoading("执行中")
            ServiceFactory.createService(FactoryInters::class.java)
                .implementaPlan(task_detail_id, execution_result_value)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<Any>(mView, false) {
                    override fun onNext(data: Any?) {
                        if (mView != null) {
                            mView.hideLoading()
                            // hideLoading comes before refreshStatus, so any loading the refresh
                            // starts is not cleared by this call.
                            mView.refreshStatus(dateTime)
                        }
                    }

                    // super.onError runs first for the base handling, then the loading shown above
                    // is cleared.
                    override fun onError(ex: ApiException) {
                        super.onError(ex)
                        if (mView != null) {
                            mView.hideLoading()
                        }
                    }

                })
        }
    }

    /**
     * 我的健康列表
     */
    open class MyHealthPlanPresenter : BasePresenter<HealthPlanContract.UserHealthTasksView>() {
        /**
         * index and pageSize are passed through as strings without checks, and the result goes to
         * getUserHealthTasksData.
         */
        fun getUserHealthTasks(index: String, pageSize: String) {
            ServiceFactory.createService(FactoryInters::class.java)
                .getUserHealthTasks(index, pageSize)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<LatestHealthMonitoring>(mView, false) {
                    override fun onNext(data: LatestHealthMonitoring) {
                        if (mView != null) {
                            mView.getUserHealthTasksData(data)
                        }
                    }
                })
        }


        /**
         * pos is not sent to the server; it is only echoed back so the view can remove the
         * matching row once the delete succeeds.
         */
        fun deleteUserHealthPlan(
            taskSources: String,
            id: String,
            pos: Int
        ) {
            ServiceFactory.createService(FactoryInters::class.java)
                .deleteCustomHealthPlan(taskSources, id)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<Any>(mView, false) {
                    override fun onNext(data: Any?) {
                        if (mView != null) {
                            mView.deleteUserHealthTaskSuccess(pos)
                        }
                    }
                })
        }


        /**
         * 生成模板计划
         */
        fun generateTemplatePlan(businessId: String) {
            // Same person_id guard and endpoint as HealthPresenter.generateTemplatePlan, reporting
            // to this class's view.
            val personId = App.getInstance().user_2.person_id
            if (personId.isNullOrEmpty())
                return
            ServiceFactory.createService(FactoryInters::class.java)
                .generateTemplatePlan(businessId, personId)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<Any>(mView, false) {
                    override fun onNext(data: Any?) {
                        if (mView != null) {
                            mView.generateTemplatePlanSuccess()
                        }
                    }
                })
        }


        /**
         * Unlike the version in HealthTaskProgressPresenter, this one always reports through
         * getHealthTaskDetailSuccess, whether or not dateTime is empty.
         */
        fun getHealthTaskProgressWithDate(businessId: String, dateTime: String) {
            ServiceFactory.createService(FactoryInters::class.java)
                .detailsUserPlanningItems(businessId, dateTime)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<List<HealthPlanDetailItems>>(mView) {
                    override fun onNext(data: List<HealthPlanDetailItems>) {
                        if (mView != null) {
                            mView.getHealthTaskDetailSuccess(data)

                        }
                    }
                })
        }

    }

    /**
     * 自定义健康计划
     */
    open class CustomHealthPlanPresenter : BasePresenter<HealthPlanContract.CustomHealthPlanView>() {
        /**
         * Copies the plan's fields into a string-keyed map that forms the request body, then
         * reports the id the server returns.
         */
        fun customHealthPlanBySelf(data: CustomHealthPlan) {
            val map = HashMap<String, Any>()
            // The id comes from user here, while the other methods in this file read user_2. The
            // !! makes a null person_id throw at this line, before any request is built.
            map["personal_id"] = App.getInstance().user.person_id!!
            map["task_title"] = data.task_title
            map["task_type"] = data.task_type
            map["task_start_time"] = data.task_start_time
            map["task_end_time"] = data.task_end_time
            map["reminder_frequency"] = data.reminder_frequency
            map["frequency_reminders"] = data.frequency_reminders
            map["task_descr"] = data.task_descr
            // items is placed in the map as the object itself, not flattened into separate keys.
            map["items"] = data.items

            ServiceFactory.createService(FactoryInters::class.java).customHealthPlanBySelf(map)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<CustomHealthPlanId>(mView, true) {
                    override fun onNext(t: CustomHealthPlanId?) {
                        // The returned id is required; the !! throws if the response or its id is
                        // null.
                        mView?.customHealthPlanBySelfSuccess(t?.id!!)
                    }
                })
        }
    }


    /**
     * 添加计划
     */
    class AddHealthPlanPresenter : BasePresenter<HealthPlanContract.addHealthPlanView>() {

        /**
         * Posts the chosen plan through the generateTemplatePlan endpoint and then reports pos, so
         * the view can mark that row as added.
         */
        fun addUserHealthTasks(businessId: String, pos: Int) {
            val personId = App.getInstance().user_2.person_id
            if (personId.isNullOrEmpty())
                return
            // Loading is shown only after the person_id guard, so an early return leaves no
            // indicator to clear.
            mView.showLoading()
            ServiceFactory.createService(FactoryInters::class.java)
                .generateTemplatePlan(businessId, personId)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<Any>(mView, false) {
                    override fun onNext(data: Any?) {
                        if (mView != null) {
                            // The success callback runs before hideLoading.
                            mView.addHealthPlanSuccess(pos)
                            mView.hideLoading()
                        }
                    }

                    override fun onError(ex: ApiException) {
                        super.onError(ex)
                        if (mView != null) {
                            mView.hideLoading()
                        }
                    }
                })
        }

        /**
         * 获取推荐计划
         */
        fun getRecommendationPlan() {
            // The guard checks person_id, but the request below sends phone instead, so a user
            // with a phone but no person_id gets no request.
            val userId = App.getInstance().user_2.person_id
            if (userId.isNullOrEmpty())
                return
            mView.showLoading()
            // The string arguments "1" and "999" are fixed at every call.
            ServiceFactory.createService(FactoryInters::class.java)
                .RecommendationPlan(App.getInstance().user_2.phone, "1", "999")
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<List<RecommendationPlan>>(mView, false) {
                    override fun onNext(data: List<RecommendationPlan>) {
                        if (mView != null) {
                            mView.getRecommendationPlan(data)
                            mView.hideLoading()

                        }
                    }

                    override fun onError(ex: ApiException) {
                        super.onError(ex)
                        if (mView != null) {
                            mView.hideLoading()
                        }
                    }
                })
        }
    }

    /**
     * 健康列表
     */
    class HealthListPresenter : BasePresenter<HealthPlanContract.HealthListView>() {
        /**
         * Same endpoint and result type as MyHealthPlanPresenter.getUserHealthTasks, reported
         * through getHealthListSuccess instead.
         */
        fun getUserHealthTasks(index: String, pageSize: String) {
            ServiceFactory.createService(FactoryInters::class.java)
                .getUserHealthTasks(index, pageSize)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<LatestHealthMonitoring>(mView, false) {
                    override fun onNext(data: LatestHealthMonitoring) {
                        if (mView != null) {
                            mView.getHealthListSuccess(data)
                        }
                    }
                })
        }
    }

}
