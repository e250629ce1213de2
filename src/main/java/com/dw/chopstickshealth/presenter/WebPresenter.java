/*
 * Sends data from embedded web pages to the server: questionnaire answers, and product gene order
 * details through the API_V2 base. The questionnaire string is unescaped and trimmed before
 * sending, and each success is reported to the WebContract view.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.response.H5Response;
import com.dw.chopstickshealth.iview.WebContract;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public class WebPresenter extends BasePresenter<WebContract> {
    /**
     * 保存问卷结果
     */
    public void saveQuestionnaireResults(String question, String answer_number, String answerStr) {
        Map<String, Object> params = new HashMap<>();
        // 处理参数
        answerStr = answerStr.replace("\\", "");
        int length = answerStr.length();
        answerStr = answerStr.substring(1, length - 1);
        // The question argument is sent under the im_account key.
        params.put("im_account", question);
        params.put("idcard", App.getInstance().getUser_2().getIcard());
        params.put("answer_number", answer_number);
        params.put("questionnaire", answerStr);
        ServiceFactory.createService(FactoryInters.class)
                .saveQuestionnaireResults(params)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<Object>(mView) {

                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            mView.saveQuestionnaireResultsSuccess();
                        }
                    }
                });
    }

    public void productGeneOrderInfor(String idCard, String phone, String applyno, String productCode, String moveCode, String nemId) {
        ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters.class)
                .productGeneOrderInfor(idCard, phone, applyno, productCode, moveCode, nemId)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<H5Response>(mView) {

                    @Override
                    public void onNext(H5Response response) {
                        // Unlike saveQuestionnaireResults, this callback does not check mView for
                        // null.
                        mView.loadProductGeneOrderInforSuccess(response);
                    }
                });
    }
}
