/*
 * Declares view callbacks for the message home, sign renewal, evaluation, message list and
 * prescription screens. Each nested interface extends BaseView and receives results one bean per
 * method.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.ContinueSignBean;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.bean.PrescriptionBean;
import com.dw.chopstickshealth.bean.PrescriptionDetailsBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.dw.chopstickshealth.network.bean.LabelBean;
import com.rxmvp.basemvp.BaseView;

import java.util.List;

public interface MessageContract {
    interface MessageHomeView extends BaseView {
        /**
         * MessageHomeView and ContinueSignView both name their callback setData but take different
         * bean types, so one class could implement both as overloads.
         */
        void setData(MessageHomeBean bean);
    }

    interface ContinueSignView extends BaseView {
        void setData(ContinueSignBean bean);

        void buyServicePackage(ServicePackagePayBean servicePackagePayBean);
    }

    interface EvaluationView extends BaseView {
        void setEvaluationData(EvaluationBean bean);

        void onLabelSuccess(LabelBean bean);

        void evaluationSuccess();
    }

    interface MessageListView extends BaseView {
        void setMessageList(MessageBean bean);

        void setNoMoreMessage();

        void getMessageCount(int count);

        void setMessageDetails(SystemMessageDetailsBean bean);

        void updateMessageStatusSuccess(boolean isSuccess);

        void readSuccess();

        /**
         * Receives a MessageBean.ItemsBean, the nested type of the bean that setMessageList
         * receives, rather than an id.
         */
        void deleteMessageSuccess(MessageBean.ItemsBean itemsBean);
    }

    interface PrescriptionView extends BaseView {
        /**
         * Receives the items directly as a List of PrescriptionBean.ItemBean instead of a
         * PrescriptionBean.
         */
        void setPrescriptionList(List<PrescriptionBean.ItemBean> bean);

        void setPrescriptionDetails(PrescriptionDetailsBean bean);

        void addPrescriptionSuccess();

        void setFamilyInfo(FamilyBean.RowDataBean bean);

        void uploadImageSuccess(String imageUrl);
    }
}
