/*
 * Presenters that fetch account information, paged integral rules, module integrals and paged
 * trading records from the API_V2 service, then pass the results to the attached view. Each call
 * creates the service, applies DefaultTransformer and subscribes with an RxSubscriber whose onNext
 * forwards to mView. Each paged presenter keeps its own pageindex. A refresh resets it to 1, and
 * each non-null result that reaches an attached view moves it forward by one. Failures on paged
 * calls run the base onError first and then pass the same refresh flag to the view's failure
 * callback.
 */
package com.dw.chopstickshealth.presenter

import android.text.TextUtils
import com.dw.chopstickshealth.api.FactoryInters
import com.dw.chopstickshealth.bean.response.AccountInformation
import com.dw.chopstickshealth.bean.response.IntegralRule
import com.dw.chopstickshealth.bean.response.ModuleGetIntegral
import com.dw.chopstickshealth.bean.response.TradingRecord
import com.dw.chopstickshealth.iview.AccountContract
import com.rxmvp.basemvp.BasePresenter
import com.rxmvp.http.ServiceFactory
import com.rxmvp.http.exception.ApiException
import com.rxmvp.subscribers.RxSubscriber
import com.rxmvp.transformer.DefaultTransformer

interface AccountPresenterContract {
    class InquireIntegralPresenter : BasePresenter<AccountContract.MyAccountView>() {

        /**
         * Page number for the next request. It starts at 1, is reset by a refresh and moves
         * forward only after a delivered result.
         */
        var pageindex = 1

        fun inquireAccountIntegral(pid: String) {
            ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters::class.java).getAccountInformation(pid).compose(DefaultTransformer())
                    .subscribe(object : RxSubscriber<AccountInformation>(mView, false) {
                        override fun onNext(t: AccountInformation) {
                            mView?.getAccountInformation(t)
                        }
                    })
        }

        fun getIntegralRuleItems(refresh: Boolean) { //积分规则
            // For example, after two successful loads pageindex is 3. A later non-refresh call
            // asks for page 3, while a refresh asks for page 1 again.
            if (refresh) {
                pageindex = 1
            }
            val map = mutableMapOf<String, Any>()
            map["scenetype"] = "1"
            map["pageindex"] = pageindex
            map["pagesize"] = 10
            ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters::class.java).getIntegralRuleItems(map).compose(DefaultTransformer())
                    .subscribe(object : RxSubscriber<IntegralRule>(mView, false) {
                        override fun onNext(data: IntegralRule?) {
                            if (mView != null && data != null) {
                                // The page moves forward only when data arrives while a view is
                                // attached, so a failed or dropped page is requested again on the
                                // next call.
                                pageindex += 1
                                mView?.getIntegralRuleSuccess(data, refresh)
                            }
                        }

                        // The base handler runs before the view is told about the failure.
                        override fun onError(ex: ApiException) {
                            super.onError(ex)
                            mView?.getIntegralRuleFailed(refresh)
                        }
                    })
        }

        /**
         * Sends scene_code to moduleGetIntegral and passes the result to the view. Unlike the
         * paged calls, it keeps no state.
         */
        fun doIntergralMoudle(scene_code : Int) {
            val map = mutableMapOf<String, Any>()
            map["scene_code"] = scene_code
            ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters::class.java).moduleGetIntegral(map).compose(DefaultTransformer())
                    .subscribe(object : RxSubscriber<ModuleGetIntegral>(mView, true) {
                        override fun onNext(data: ModuleGetIntegral) {
                            mView?.doMoudleSuccess(data)
                        }
                    })
        }
    }

    /**
     * Pages trading records in the same way, with its own pageindex that is separate from
     * InquireIntegralPresenter's.
     */
    class TradingRecordresenter : BasePresenter<AccountContract.TradingRecordView>() {

        var pageindex = 1

        fun tradingRecord(raderID: String, orgid: String, refresh: Boolean) { //交易积分记录
            if (refresh) {
                pageindex = 1
            }
            val map = mutableMapOf<String, Any>()
            // Both ID keys are always present in the request map, and an empty ID is sent as an
            // empty string.
            map["raderID"] = if (TextUtils.isEmpty(raderID)) "" else raderID
            map["orgid"] = if (TextUtils.isEmpty(orgid)) "" else orgid
            map["pageindex"] = pageindex
            map["pagesize"] = 10
            ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters::class.java).getTradingRecord(map).compose(DefaultTransformer())
                    .subscribe(object : RxSubscriber<TradingRecord>(mView, true) {
                        override fun onNext(data: TradingRecord?) {
                            if (mView != null && data != null) {
                                // Same rule as the integral list: a result that is null, or that
                                // arrives with no view, leaves the page where it was.
                                pageindex += 1
                                mView?.tradingRecordSuccess(data, refresh)
                            }
                        }

                        override fun onError(ex: ApiException) {
                            super.onError(ex)
                            mView?.tradingRecordFailed(refresh)
                        }
                    })
        }
    }
}
