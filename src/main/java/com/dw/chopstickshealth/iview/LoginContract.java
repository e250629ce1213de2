/*
 * Declares view callbacks for login, registration, password reset and login-verification screens,
 * each extending BaseView.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.IMAccountVerificationBean;
import com.dw.chopstickshealth.bean.LoginVerifyBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.rxmvp.basemvp.BaseView;

import java.util.List;

public interface LoginContract {
    interface Login extends BaseView {
        void loginSuccess(UserBean userBean);

        /**
         * Receives a list of accounts rather than a single UserBean. The nested LoginVerify
         * interface further down is a separate type from this method.
         */
        void LoginVerify(List<UserBean> list);

        void FingerLindSuccesss(UserBean userBean);

        void setSitePersonalization(SitePersonalizationBean bean);

        void setIMAccountVerification(IMAccountVerificationBean bean);
    }

    interface Register extends BaseView {
        void registerSuccess(String bean);

        void verifyCodeSuccess(String bean);

        void registerVerifySuccess(boolean bean);
    }

    interface ForgetPassword extends BaseView {

        void updateSuccess(String bean);

        void verifyCodeSuccess(String bean);
    }

    /**
     * Declares its own verifyCodeSuccess(String), matching the ones in Register and
     * ForgetPassword, and a second loginSuccess that takes a UserBean.
     */
    interface LoginVerify extends BaseView {
        void setVerifyData(LoginVerifyBean loginVerifyBean);

        void loginSuccess(UserBean loginVerifyBean);

        void verifyCodeSuccess(String bean);

        void loginVerifySuccess();
    }
}
