/*
 * Presenter for message-count totals and QR-code scan results, reporting to
 * MainViewContract.MessageView. Both methods build a FactoryInters service through ServiceFactory,
 * apply DefaultTransformer and deliver results to mView only after a null check.
 */
package com.dw.chopstickshealth.presenter

import com.dw.chopstickshealth.api.FactoryInters
import com.dw.chopstickshealth.bean.MessageHomeBean
import com.dw.chopstickshealth.iview.MainViewContract
import com.rxmvp.basemvp.BasePresenter
import com.rxmvp.http.ServiceFactory
import com.rxmvp.http.exception.ApiException
import com.rxmvp.subscribers.RxSubscriber
import com.rxmvp.transformer.DefaultTransformer

interface MainPresenterContract {

    /***
     *消息数量统计
     */
    open class GetMessagePresenter: BasePresenter<MainViewContract.MessageView>() {
        fun getIndex(){
            // The total is a local captured by the subscriber, so each getIndex call starts again
            // from zero.
            var messageCount:Int=0
            ServiceFactory.createService(FactoryInters::class.java).getReIndexPush()
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<MessageHomeBean>(mView, false) {
                    override fun onNext(data: MessageHomeBean?) {
                        // Sums nums across all items; for example, items with nums 2, 0 and 5
                        // report 7. A null body or null items produces no callback.
                        if (data!=null&& data!!.items!=null){
                            for(i in data!!.items){
                                messageCount+=i.nums
                            }
                            if (mView!=null)
                                mView.setMessageCount(messageCount)
                        }
                    }
                    // Overridden without calling super, so a failed request does nothing and the
                    // previous count on the view stays as it was.
                    override fun onError(ex: ApiException) {
                    }
                })
        }

        fun qRCodeScanSuccess(action: String,params:String,qrSiteId:String){
            // This request goes through the API_V2 service rather than the default one used
            // elsewhere.
            ServiceFactory.createService(ServiceFactory.API_V2,FactoryInters::class.java).qRCodeScanSuccess(action,params,qrSiteId)
                .compose(DefaultTransformer())
                .subscribe(object : RxSubscriber<Any>(mView, false) {
                    override fun onNext(data: Any?) {
                        // The body is read as a nullable String. A null or blank value produces no
                        // callback, so the view only receives non-blank text.
                        val cardno:String? = data as String?
                        if (!cardno.isNullOrBlank()){
                            if (mView!=null)
                                mView.qRCodeScanSuccess(cardno!!)
                        }
                    }

                    override fun onError(ex: ApiException) {
                        super.onError(ex)
                    }
                })


        }
    }
}
