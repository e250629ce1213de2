/*
 * Declares view callbacks for site switching, password and phone updates, and fingerprint and face
 * binding, each extending BaseView.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.FaceYanZhengBean;
import com.dw.chopstickshealth.bean.FingerBindBean;
import com.dw.chopstickshealth.bean.SiteBean;
import com.rxmvp.basemvp.BaseView;

import java.util.List;

public interface SettingContract {
    interface SettingView extends BaseView {
        void setSiteData(List<SiteBean> bean);

        void changeSiteSuccess();
    }

    interface UpdatePasswordView extends BaseView {
        void handleSuccess();
    }

    interface UpdatePhoneView extends BaseView {
        void handleSuccess();

        void verifyCodeSuccess(String bean);
    }

    /**
     * Bind results are split into success and fail callbacks. The unbind pair takes a plain
     * Object, so an implementer must cast it or ignore it.
     */
    interface FingerSetting extends BaseView {
        void fingerSettingSuccess(FingerBindBean bean);
        void fingerSettingFail(String bean);
        void fingerunBindSuccess(Object bean);
        void fingerunBindFail(Object bean);
    }
    interface FaceSetting extends BaseView {
        void faceBindingSuccess(String bean);
        void faceMactchSuccess(FaceYanZhengBean bean);
    }
}
