/*
 * Runs the login, registration, forgotten-password and resident-verification screens: each
 * presenter checks the input, calls the backend and reports back to its view through mView. Two
 * static helpers on the interface are shared by all of them. checkUserSms posts a phone with
 * xUtils and parses the reply as a LoginVerifyBean. sendSms sends an SMS code through the Retrofit
 * service and reduces the reply to a message string or null. After a password or fingerprint
 * login, the presenter posts the user's IM credentials and calls the view's success method only
 * from that request's onFinished, so the IM result is delivered first.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.IMAccountVerificationBean;
import com.dw.chopstickshealth.bean.LoginVerifyBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.LoginContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.InputUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public interface LoginPresenterContract {

    /**
     * Posts the phone to the LoginCheckUserSms address (a full URL, not a Retrofit call) and
     * parses the whole answer as a LoginVerifyBean. The callback gets null when the answer could
     * not be had.
     */
    static void checkUserSms(String phone, final Callback.CommonCallback<LoginVerifyBean> callback) {
        // The address is taken straight from FactoryInters.loginCheckUserSms, and apptype is fixed
        // at "1" for every caller. A 20-second connect timeout bounds how long the caller's
        // loading state can last.
        RequestParams params = new RequestParams(FactoryInters.loginCheckUserSms);
        params.addBodyParameter("app_access_key", "YOUR_APP_ACCESS_KEY");
        params.addBodyParameter("apptype", "1");
        params.addBodyParameter("phone", phone);
        params.setConnectTimeout(20 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The raw text is parsed here, so each caller receives a bean rather than a
                // string. Every caller treats a null bean, such as one from an empty or unparsable
                // answer, as a network failure.
                callback.onSuccess(GsonUtils.fromJson(data, LoginVerifyBean.class));
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Error, cancel and finish are forwarded unchanged, so each presenter decides for
                // itself when to hide its loading state.
                callback.onError(throwable, b);
            }

            @Override
            public void onCancelled(CancelledException e) {
                callback.onCancelled(e);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * Sends an SMS code of the given template type (1 register, 2 forgotten password, 4 resident
     * check; see FactoryInters.sendSMS). The view hears only a sent code.
     */
    static void sendSms(String phone, String sendType, String orgId, final RxSubscriber<String> subscriber) {
        // Site id and coordinates fall back to empty strings, so a code can still be requested
        // before login or without a location fix.
        String siteid = "";
        if (App.getInstance().getUser_2() != null) {
            siteid = App.getInstance().getUser_2().getRegister_site();
        }
        String latitude = "";
        String longitude = "";
        if (App.getInstance().location != null) {
            latitude = String.valueOf(App.getInstance().location.getLatitude());
            longitude = String.valueOf(App.getInstance().location.getLongitude());
        }
        // A null or empty orgId is sent as "", so the service never receives null for it.
        ServiceFactory.createService(FactoryInters.class)
                .sendSMS(phone, sendType, TextUtils.isEmpty(orgId) ? "" : orgId, siteid, latitude, longitude)
                .compose(new DefaultTransformer<>())
                .map(smsBean -> smsBean != null && smsBean.getStatus() == 1 ? "短信验证码已发送" : null)
                .subscribe(subscriber);
    }

    /**
     * Login screen presenter: the multi-resident phone check, password and fingerprint login, and
     * site settings, with the IM check placed between a successful login and the view's success
     * callback.
     */
    class LoginPresenter extends BasePresenter<LoginContract.Login> {

        /**
         * Asks whether the phone stands for several residents. The view gets the list of them, or
         * null when the phone has one account and the password login can go on.
         */
        public void loginCheckUserSms(String phone) {
            // Loading is hidden only on a failure or a cancel. On code 100 the view's LoginVerify
            // is left to end it.
            mView.showLoading();
            checkUserSms(phone, new Callback.CommonCallback<LoginVerifyBean>() {
                @Override
                public void onSuccess(LoginVerifyBean bean) {
                    // The answer can arrive after the view has detached, so nothing touches mView
                    // once it is null.
                    if (mView == null) return;
                    if (bean != null && bean.getCode() == 100) {
                        // An empty resident list is turned into null: code 100 with data [] calls
                        // LoginVerify(null), while two residents pass the two-element list.
                        mView.LoginVerify(bean.getData().isEmpty() ? null : bean.getData());
                    } else {
                        mView.hideLoading();
                        // A non-100 code shows the server's errormessage. A null bean shows the
                        // generic network message instead.
                        mView.showMessage(bean == null ? "抱歉，网络异常" : bean.getErrormessage());
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showMessage("抱歉，网络异常");
                    }
                }

                @Override
                public void onCancelled(CancelledException e) {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        }

        public void login(String phone, String pwd) {
            ServiceFactory.createService(FactoryInters.class)
                    .login(phone, pwd, "1")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserBean>(mView) {
                        @Override
                        public void onNext(UserBean userBean) {
                            // loginSuccess is not called here. It is handed to checkIMAccount,
                            // which runs it once the IM request has finished.
                            checkIMAccount(userBean, () -> mView.loginSuccess(userBean));
                        }
                    });
        }

        public void getFingerLogin(String touchId) {
            ServiceFactory.createService(FactoryInters.class)
                    .getFingerLogin(touchId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserBean>(mView) {
                        @Override
                        public void onNext(UserBean userBean) {
                            // Same path as login, ending in FingerLindSuccesss instead of
                            // loginSuccess.
                            checkIMAccount(userBean, () -> mView.FingerLindSuccesss(userBean));
                        }
                    });
        }

        /**
         * The site's function settings. A failure still hands null to the view, so the login goes
         * on without them.
         */
        public void getSitePersonalization(String siteid) {
            ServiceFactory.createService(FactoryInters.class)
                    .getSitePersonalization(siteid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SitePersonalizationBean>(mView) {
                        @Override
                        public void onNext(SitePersonalizationBean bean) {
                            if (mView != null) {
                                mView.setSitePersonalization(bean);
                            }
                        }

                        // This override hides the loading state itself and passes null on, so the
                        // view always receives a call for the site settings, even when the request
                        // failed.
                        @Override
                        protected void onError(ApiException apiException) {
                            if (mView != null) {
                                mView.hideLoading();
                                mView.setSitePersonalization(null);
                            }
                        }
                    });
        }

        /**
         * Checks the user's IM account (IMAccountVerification, a full URL posted outside Retrofit)
         * and tells the view whether IM is on, then goes on with the login whatever the answer.
         */
        private void checkIMAccount(UserBean userBean, Runnable next) {
            // With no view attached, no IM request is sent and next never runs, so the login
            // success callback is dropped as well.
            if (mView == null) return;
            RequestParams params = new RequestParams(FactoryInters.IMAccountVerification);
            // The token travels in a header here, whereas upload in MyPresenterContract sends it
            // as a body parameter.
            params.addHeader("token", userBean.getToken());
            params.addBodyParameter("app_access_key", "YOUR_APP_ACCESS_KEY");
            params.addBodyParameter("im_account", userBean.getIm_account());
            params.addBodyParameter("im_password", userBean.getIm_password());
            params.setConnectTimeout(20 * 1000);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // The TypeToken keeps the generic type, so getData() returns an
                    // IMAccountVerificationBean rather than a Gson map.
                    HttpResult<IMAccountVerificationBean> result = new Gson().fromJson(data,
                            new TypeToken<HttpResult<IMAccountVerificationBean>>() {
                            }.getType());
                    // Only code 100 with non-null data reaches the view. Any other answer is
                    // dropped without a message.
                    if (mView != null && result != null && result.getCode() == 100 && result.getData() != null) {
                        mView.setIMAccountVerification(result.getData());
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                }

                @Override
                public void onCancelled(CancelledException e) {
                }

                // xUtils calls onFinished after success, error or cancel, so putting next here
                // lets the login complete even when the IM check fails.
                @Override
                public void onFinished() {
                    if (mView != null) {
                        next.run();
                    }
                }
            });
        }
    }

    /**
     * Registration screen presenter: the phone check, code sending with SMS type "1", and
     * registration after local validation.
     */
    class RegisterPresenter extends BasePresenter<LoginContract.Register> {

        /**
         * Tells the view whether the phone is already registered: the check answers "not
         * registered" with a failure code, and with success for a known phone.
         */
        public void registerCheckUserSms(String phone) {
            mView.showLoading();
            checkUserSms(phone, new Callback.CommonCallback<LoginVerifyBean>() {
                @Override
                public void onSuccess(LoginVerifyBean bean) {
                    // Same detached-view guard as in the login check.
                    if (mView == null) return;
                    if (bean == null) {
                        mView.hideLoading();
                        mView.showMessage("抱歉，网络异常");
                        return;
                    }
                    // Loading is not hidden on this path. registerVerifySuccess receives true only
                    // for code 100 and has to end the loading state itself.
                    mView.registerVerifySuccess(bean.getCode() == 100);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showMessage("抱歉，网络异常");
                    }
                }

                @Override
                public void onCancelled(CancelledException e) {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        }

        public void sendVerifyCode(String phone, String orgId) {
            // An invalid number stops here with a message, and no code is requested.
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
                return;
            }
            // Type "1" is the registration template, and orgId is passed through for sendSms to
            // blank out when it is empty.
            sendSms(phone, "1", orgId, new RxSubscriber<String>(mView) {
                @Override
                public void onNext(String msg) {
                    if (mView != null && msg != null) {
                        mView.verifyCodeSuccess(msg);
                    }
                }
            });
        }

        /**
         * The checks run in a fixed order (agreement, phone, code, password, repeat) and stop at
         * the first failure, so the user sees one message at a time.
         */
        public void register(String phone, String code, String pwd, String rePwd, boolean agreed) {
            if (!agreed) {
                mView.showMessage("请阅读并同意平台协议");
                return;
            }
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                mView.showMessage("请输入密码");
                return;
            }
            // Because an empty pwd has already been rejected, passing this check means rePwd is
            // non-empty and identical.
            if (!TextUtils.equals(pwd, rePwd)) {
                mView.showMessage("两次输入的密码不一致");
                return;
            }
            ServiceFactory.createService(FactoryInters.class)
                    .register(phone, code, pwd, rePwd)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                // The phone comes from the method's argument, not from the reply.
                                mView.registerSuccess(phone);
                            }
                        }
                    });
        }
    }

    /**
     * Forgotten-password presenter: sends codes with SMS type "2" and resets the password after
     * the same checks as registration, without the agreement.
     */
    class ForgetPasswordPresenter extends BasePresenter<LoginContract.ForgetPassword> {

        public void sendVerifyCode(String phone, String orgId) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
                return;
            }
            // Type "2" selects the forgotten-password template.
            sendSms(phone, "2", orgId, new RxSubscriber<String>(mView) {
                @Override
                public void onNext(String msg) {
                    if (mView != null && msg != null) {
                        mView.verifyCodeSuccess(msg);
                    }
                }
            });
        }

        public void resetPassword(String phone, String code, String pwd, String rePwd) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                mView.showMessage("请输入新密码");
                return;
            }
            if (!TextUtils.equals(pwd, rePwd)) {
                mView.showMessage("两次输入的密码不一致");
                return;
            }
            // rePwd is only compared locally. forgetPassword receives the phone, the code and the
            // new password.
            ServiceFactory.createService(FactoryInters.class)
                    .forgetPassword(phone, code, pwd)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.updateSuccess(phone);
                            }
                        }
                    });
        }
    }

    /**
     * Resident-verification presenter: lists the accounts behind a phone, sends codes with SMS
     * type "4", and verifies a code against a chosen site and ID number.
     */
    class LoginVerifyPresenter extends BasePresenter<LoginContract.LoginVerify> {

        /**
         * Lists the residents behind the phone.
         */
        public void loginCheckUserSms(String phone) {
            // Unlike the login check, loading is hidden in onFinished, so it clears on every
            // outcome, success included.
            mView.showLoading();
            checkUserSms(phone, new Callback.CommonCallback<LoginVerifyBean>() {
                @Override
                public void onSuccess(LoginVerifyBean bean) {
                    if (mView == null) return;
                    if (bean != null && bean.getCode() == 100) {
                        // The whole bean goes to the view, even when its resident list is empty;
                        // the login check turns that case into null instead.
                        mView.setVerifyData(bean);
                    } else {
                        mView.showMessage(bean == null ? "抱歉，网络异常" : bean.getErrormessage());
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    if (mView != null) {
                        mView.showMessage("抱歉，网络异常");
                    }
                }

                @Override
                public void onCancelled(CancelledException e) {
                }

                @Override
                public void onFinished() {
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
            });
        }

        public void sendVerifyCode(String phone, String orgId) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
                return;
            }
            // Type "4" selects the resident-check template.
            sendSms(phone, "4", orgId, new RxSubscriber<String>(mView) {
                @Override
                public void onNext(String msg) {
                    if (mView != null && msg != null) {
                        mView.verifyCodeSuccess(msg);
                    }
                }
            });
        }

        /**
         * Only the code is checked locally. The phone, siteid and idcard are sent as given.
         */
        public void verifyUserSms(String phone, String code, String siteid, String idcard) {
            if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入验证码");
                return;
            }
            ServiceFactory.createService(FactoryInters.class)
                    .verifyUserSms(phone, code, siteid, idcard)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.loginVerifySuccess();
                            }
                        }
                    });
        }
    }
}
