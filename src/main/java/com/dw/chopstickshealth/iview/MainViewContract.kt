/*
 * Declares callbacks for an unread message count and a scanned QR order number.
 */
package com.dw.chopstickshealth.iview

import com.rxmvp.basemvp.BaseView

interface MainViewContract {
    interface MessageView : BaseView {
        fun setMessageCount(count: Int)
        fun qRCodeScanSuccess(orderNumber: String)
    }
}
