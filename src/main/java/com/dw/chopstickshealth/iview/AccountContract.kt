/*
 * Declares the callbacks that the account presenters use to push results to the account screen and
 * the trading record screen.
 */
package com.dw.chopstickshealth.iview

import com.dw.chopstickshealth.bean.response.AccountInformation
import com.dw.chopstickshealth.bean.response.IntegralRule
import com.dw.chopstickshealth.bean.response.ModuleGetIntegral
import com.dw.chopstickshealth.bean.response.TradingRecord
import com.rxmvp.basemvp.BaseView

interface AccountContract {
    interface MyAccountView : BaseView {
        fun getAccountInformation(ai: AccountInformation)
        /**
         * The refresh flag repeats the request's flag, so the screen can tell a reload from page 1
         * apart from loading the next page.
         */
        fun getIntegralRuleFailed(refresh: Boolean)
        fun getIntegralRuleSuccess(data: IntegralRule, refresh: Boolean)
        fun doMoudleSuccess(data: ModuleGetIntegral)
    }

    interface TradingRecordView : BaseView {
        fun tradingRecordSuccess(data: TradingRecord, refresh: Boolean)
        fun tradingRecordFailed(refresh: Boolean)
    }

}
