/*
 * Groups the presenters behind the settings screens: site lookup and switching, fingerprint bind
 * and unbind, face registration and matching, and password and phone changes. Each public method
 * checks its input or reads the logged-in user from the App singleton. It then calls a
 * FactoryInters service built by ServiceFactory, applies DefaultTransformer and reports the
 * outcome to mView through an RxSubscriber. Input that fails a check is reported through
 * mView.showMessage and no request is sent. setFinger1 is the one path that skips the Rx pipeline:
 * it posts JSON with xUtils and parses the reply itself with Gson.
 */
package com.dw.chopstickshealth.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.FaceYanZhengBean;
import com.dw.chopstickshealth.bean.FingerBindBean;
import com.dw.chopstickshealth.bean.SiteBean;
import com.dw.chopstickshealth.bean.request.BaseRequestBean;
import com.dw.chopstickshealth.bean.response.SmsBean;
import com.dw.chopstickshealth.iview.SettingContract;
import com.dw.chopstickshealth.utils.DeviceIdUtils;
import com.dw.chopstickshealth.utils.youtu.BitMapUtils;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.InputUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The interface has no methods of its own and only serves as a namespace for the nested presenter
 * classes, each bound to its matching view type in SettingContract.
 */
public interface SettingPresenterContract {
    /**
     * Loads the sites tied to the current user and switches the active server site, handing both
     * results to the settings view.
     */
    class SettingPresenter extends BasePresenter<SettingContract.SettingView> {

        public void getResidentsAllSites() {
            // Needs a logged-in user, because the result of getUser_2() is dereferenced without a
            // null check.
            String IdCard = App.getInstance().getUser_2().getIcard();
            ServiceFactory.createService(FactoryInters.class)
                    .getResidentsAllSites(IdCard, "C1")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SiteBean>>(mView) {

                        @Override
                        public void onNext(List<SiteBean> siteBeans) {
                            // The view can be detached before the response arrives, so every
                            // callback checks mView before using it.
                            if (mView != null) {
                                mView.setSiteData(siteBeans);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            // Only RxSubscriber's default error handling runs here, so the view
                            // gets no site-specific failure callback.
                            super.onError(apiException);
                        }
                    });
        }

        public void changeSite(String site) {
            // The request body carries just the chosen site id; the reply's content is ignored and
            // only its arrival signals success.
            BaseRequestBean requestBean = new BaseRequestBean();
            requestBean.setSiteid(site);
            ServiceFactory.createService(FactoryInters.class)
                    .changeServerSite(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.changeSiteSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }
    }

    /**
     * Binds or unbinds fingerprint login for the current account, through either the Rx service
     * (setFinger) or a direct xUtils POST (setFinger1).
     */
    class FingerSetting extends BasePresenter<SettingContract.FingerSetting> {
        public void setFinger() {
            Map<String, String> param = new HashMap<>();
            // These fields go in a map, while the phone and personal account id are passed to
            // getFingerBind as separate arguments.
            param.put("app_access_key", "YOUR_APP_ACCESS_KEY");
            param.put("token", App.getInstance().getUser_2().getToken());
            param.put("apptype", "5");

            // The device id ties the fingerprint binding to this handset.
            String did = DeviceIdUtils.getUniquePsuedoID();// 设备唯一标识
            param.put("deviceid", did);
            ServiceFactory.createService(FactoryInters.class)
                    .getFingerBind(param, App.getInstance().getUser_2().getPhone(), App.getInstance().getUser_2().getPersonal_account_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FingerBindBean>(mView) {

                        @Override
                        public void onNext(FingerBindBean fingerBindBean) {
                            if (mView != null) {
                                mView.fingerSettingSuccess(fingerBindBean);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                            // Unlike SettingPresenter, a failure here also forwards the
                            // exception's message to the view so it can report the bind failure.
                            if (mView != null) {
                                mView.fingerSettingFail(apiException.message);
                            }
                        }
                    });
        }

        /**
         * Sends the same fields as setFinger, but the phone goes under the "empi" key inside one
         * JSON body, with a 20 000 ms connect timeout.
         */
        public void setFinger1() {
            RequestParams params = new RequestParams(FactoryInters.setFinger);
            params.setAsJsonContent(true);
            params.addBodyParameter("app_access_key", "YOUR_APP_ACCESS_KEY");
            params.addBodyParameter("apptype", "5");
            params.addBodyParameter("token", App.getInstance().getUser_2().getToken());
            String did = DeviceIdUtils.getUniquePsuedoID();// 设备唯一标识
            params.addBodyParameter("deviceid", did);
            params.addBodyParameter("empi", App.getInstance().getUser_2().getPhone());
            params.addBodyParameter("personal_account_id", App.getInstance().getUser_2().getPersonal_account_id());
            params.setConnectTimeout(20 * 1000);
            // xUtils calls exactly one of onSuccess, onError or onCancelled and then onFinished,
            // so hideLoading runs in the outcome callback and again in onFinished.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(final String data) {
                    if (mView != null) {
                        mView.hideLoading();
                        // This path skips DefaultTransformer, so the status is checked by hand:
                        // code 100 counts as success, and any other code shows the server's
                        // errormessage.
                        FingerBindBean fingerBindBean = GsonUtils.fromJson(data, FingerBindBean.class);
                        if (fingerBindBean.getCode() == 100) {
                            mView.fingerSettingSuccess(fingerBindBean);
                        } else {
                            mView.showMessage(fingerBindBean.getErrormessage());
                        }

                    }
                }

                @Override
                public void onError(Throwable mThrowable, boolean b) {
                    if (mView != null) {
                        mView.hideLoading();
                        // Any transport failure, whatever its cause, shows the same fixed
                        // network-error text.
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
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
            });
        }

        /**
         * Takes the identifiers from the caller instead of reading them from the App user as the
         * bind methods do.
         */
        public void unBindFinger(String empi, String personal_account_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .fingerunBind(empi, personal_account_id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.fingerunBindSuccess(o);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                            if (mView != null) {
                                mView.fingerunBindFail(apiException.message);
                            }
                        }
                    });
        }
    }

    /**
     * Registers or matches a face by sending a Base64-encoded bitmap together with a user id to
     * the API_HealthyApp service base.
     */
    class FaceSetting extends BasePresenter<SettingContract.FaceSetting> {
        public void getFaceRegiste(Bitmap bitmap, String uid) {
            // mView is used here without a null check, so this method must be called while the
            // view is attached; the loading indicator shows before the encoding starts.
            mView.showLoading();
            String ImgData = BitMapUtils.bitmapToBase64(bitmap);
            Map<String, String> param = new HashMap<>();
            param.put("ImgData", ImgData);
            param.put("UserId", uid);
            //期望得到一个string类型的结果
            ServiceFactory.createService(ServiceFactory.API_HealthyApp, FactoryInters.class)
                    .getFaceRegiste(param)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<String>(mView) {

                        @Override
                        public void onNext(String s) {

                            if (mView != null) {
                                mView.hideLoading();
                                mView.faceBindingSuccess(s);
                            }

                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            // hideLoading runs on both success and failure, so the indicator never
                            // stays on screen after a reply.
                            super.onError(apiException);
                            if (mView != null) {
                                mView.hideLoading();
                                mView.showMessage(apiException.getMessage());
                            }
                        }
                    });
        }

        /**
         * Sends the same ImgData and UserId payload as registration but calls matchFace, and the
         * result comes back as a FaceYanZhengBean.
         */
        public void faceMatch(Bitmap bitmap, String uid) {
            mView.showLoading();
            String base64Str = BitMapUtils.bitmapToBase64(bitmap);
            Map<String, String> param = new HashMap<>();
            param.put("ImgData", base64Str);
            param.put("UserId", uid);
            ServiceFactory.createService(ServiceFactory.API_HealthyApp, FactoryInters.class)
                    .matchFace(param)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FaceYanZhengBean>(mView) {

                        @Override
                        public void onNext(FaceYanZhengBean s) {

                            if (mView != null) {
                                mView.hideLoading();
                                mView.faceMactchSuccess(s);
                            }

                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                            if (mView != null) {
                                mView.hideLoading();
                                mView.showMessage(apiException.getMessage());
                            }
                        }
                    });
        }
    }

    class UpdatePasswordPresenter extends BasePresenter<SettingContract.UpdatePasswordView> {
        /**
         * The checks run in a fixed order and each stops at the first failure: new password not
         * empty, then it equals the confirmation, then the old password is not empty. For example,
         * new "abc" with confirm "abd" shows the mismatch message and sends nothing.
         */
        public void updatePassword(String phoneNumber, String newPassword, String confirmPassword, String oldPassword) {
            if (TextUtils.isEmpty(newPassword)) {
                mView.showMessage("请输入新密码");
                return;
            }
            if (!TextUtils.equals(newPassword, confirmPassword)) {
                mView.showMessage("两次输入的密码不一致");
                return;
            }
            if (TextUtils.isEmpty(oldPassword)) {
                mView.showMessage("请输入原来的密码");
                return;
            }
            // The phone number is passed through unchecked; only the passwords are validated.
            ServiceFactory.createService(FactoryInters.class)
                    .updatePassword(phoneNumber, oldPassword, newPassword)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.handleSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }
    }

    /**
     * Sends an SMS verification code and then changes the account's phone number with that code.
     */
    class UpdatePhonePresenter extends BasePresenter<SettingContract.UpdatePhoneView> {
        public void sendVerifyCode(String phoneNumber, String inviteCode) {
            // The number must pass InputUtils.isMobileNum before any request goes out.
            if (!InputUtils.isMobileNum(phoneNumber)) {
                mView.showMessage("请输入正确的手机号码");
                return;
            }
            // A null or empty invite code is turned into "" so the request never carries null.
            if (TextUtils.isEmpty(inviteCode)) {
                inviteCode = "";
            }

            TextUtils.isEmpty(App.getInstance().getUser_2().getRegister_site());
            // Without a known location, latitude and longitude are sent as empty strings, not
            // "0.0".
            double lat = 0;
            double lng = 0;
            String latitude = "";
            String longitude = "";
            if (App.getInstance().location != null) {
                lat = App.getInstance().location.getLatitude();
                lng = App.getInstance().location.getLongitude();
                latitude = String.valueOf(lat);
                longitude = String.valueOf(lng);
            }
            // Uses the API_V2 base; apart from phone, invite code and coordinates, the arguments
            // are fixed literals.
            ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters.class)
                    .sendSMS(phoneNumber, "1", inviteCode, "500108000000", latitude, longitude)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SmsBean>(mView) {

                        @Override
                        public void onNext(SmsBean registResult) {
                            if (mView != null) {
                                // Only status 1 triggers verifyCodeSuccess; any other status gives
                                // the view no callback at all.
                                if (registResult.getStatus() == 1) {
                                    mView.verifyCodeSuccess("发送成功");
                                }
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }

                    });
        }

        /**
         * Only checks that both fields are non-empty; unlike sendVerifyCode, the new number's
         * format is not checked.
         */
        public void updatePhone(String newPhone, String verifyCode) {
            if (TextUtils.isEmpty(newPhone)) {
                mView.showMessage("请输入新手机号码");
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                mView.showMessage("请输入收到的验证码");
                return;
            }
            ServiceFactory.createService(FactoryInters.class)
                    .updatePhone(newPhone, verifyCode)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.handleSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }
    }

}
