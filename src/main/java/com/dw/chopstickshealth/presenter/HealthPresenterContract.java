/*
 * Groups three presenters, each bound to a view interface from HealthContract, that fetch health
 * data through FactoryInters services created by ServiceFactory and hand the results to their
 * view. Every request follows the same path: build the call, compose it with DefaultTransformer,
 * subscribe with an RxSubscriber built from mView, and in onNext pass the result to a view setter
 * only if mView is still non-null. The only shared state is the mView each presenter inherits from
 * BasePresenter, so the null check covers a view cleared before the response arrives. Only
 * faceMatch shows and hides a loading indicator and targets the API_HealthyApp service.
 */
package com.dw.chopstickshealth.presenter;

import android.graphics.Bitmap;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.BloodPressureBean;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.FaceYanZhengBean;
import com.dw.chopstickshealth.bean.HealthHomeData;
import com.dw.chopstickshealth.bean.HealthViewBean;
import com.dw.chopstickshealth.bean.HealthViewLinkBean;
import com.dw.chopstickshealth.bean.UserMetricsListBean;
import com.dw.chopstickshealth.iview.HealthContract;
import com.dw.chopstickshealth.utils.youtu.BitMapUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface HealthPresenterContract {

    /**
     * Three independent requests for the index screen with no required order between them: a blood
     * chart selected by usetype, metrics for a user, and key indicators for a user and serial.
     */
    class IndexViewPresenter extends BasePresenter<HealthContract.IndexView> {
        public void getBloodChart(int usetype) {
            ServiceFactory.createService(FactoryInters.class).getBloodChart(usetype).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<BloodPressureBean>(mView) {
                @Override
                public void onNext(BloodPressureBean bloodPressureBean) {
                    if (mView != null) mView.setBloodChart(bloodPressureBean);
                }

                @Override
                protected void onError(ApiException e) {
                    // Only delegates to RxSubscriber's handling, so on failure the view's setter
                    // is not called.
                    super.onError(e);
                }
            });
        }

        public void getUserMetrics(String user_id) {
            ServiceFactory.createService(FactoryInters.class).GetUserMetrics(user_id).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<UserMetricsListBean>(mView) {
                @Override
                public void onNext(UserMetricsListBean userMetricsListBean) {
                    if (mView != null) mView.setMetricsData(userMetricsListBean);
                }

                @Override
                protected void onError(ApiException e) {
                    super.onError(e);
                }
            });
        }

        public void getUserKeyIndicators(String user_id, String serial) {
            // The key-indicator response is parsed as a BloodSugarBean and handed whole to
            // setKeyIndicators.
            ServiceFactory.createService(FactoryInters.class).getUserKeyIndicators(user_id, serial).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<BloodSugarBean>(mView) {
                @Override
                public void onNext(BloodSugarBean bloodSugarBean) {
                    if (mView != null) mView.setKeyIndicators(bloodSugarBean);
                }

                @Override
                protected void onError(ApiException e) {
                    super.onError(e);
                }
            });
        }
    }

    class HealthViewPresenter extends BasePresenter<HealthContract.HealthView> {
        /**
         * All four arguments go to healthView unchanged and in the same order.
         */
        public void getHealthData(String user_id, String date, String todate,int usetype) {
            ServiceFactory.createService(FactoryInters.class).healthView(user_id, date, todate,usetype)
                    .compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<HealthViewBean>(mView) {
                @Override
                public void onNext(HealthViewBean homeUserBean) {
                    if (mView != null) {
                        // A null response is still forwarded as null rather than dropped, so
                        // setHealthData must accept null as well as the unwrapped
                        // getHealthViewAll() value.
                        if (homeUserBean == null) mView.setHealthData(null);
                        else mView.setHealthData(homeUserBean.getHealthViewAll());
                    }
                }

                @Override
                protected void onError(ApiException e) {
                    super.onError(e);
                }
            });
        }

    }

    /**
     * A nested presenter distinct from the top-level HomePresenter class, bound to
     * HealthContract.HomeView instead of HomeView.
     */
    class HomePresenter extends BasePresenter<HealthContract.HomeView> {
        public void getHomeData() {
            ServiceFactory.createService(FactoryInters.class).healthHome().compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<HealthHomeData>(mView) {
                @Override
                public void onNext(HealthHomeData data) {
                    if (mView!=null) mView.setHomeData(data);
                }

                @Override
                protected void onError(ApiException e) {
                    super.onError(e);
                }
            });
        }
    /**
     * Issues the same healthViewLink request as the top-level HomePresenter, but delivers the
     * result to this file's HomeView.
     */
    public void healthViewLink() {
            ServiceFactory.createService(FactoryInters.class).healthViewLink().compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<HealthViewLinkBean>(mView) {
            @Override
            public void onNext(HealthViewLinkBean healthViewLinkBean) {
                if (mView != null) {
                    mView.setHealthViewLink(healthViewLinkBean);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

        public void faceMatch(Bitmap bmp, String userid) {
            // The loading indicator is shown before encoding starts and is hidden in both onNext
            // and onError, so each outcome that reaches the subscriber clears it.
            mView.showLoading("加载中...");
            // The bitmap is sent as Base64 text under ImgData, with the user id under UserId, in a
            // string-to-string map.
            String localtemp = BitMapUtils.bitmapToBase64(bmp);
            Map<String, String> map;
            map = new HashMap<>();
            map.put("ImgData", localtemp);
            map.put("UserId", userid);
            // Uses the two-argument createService with API_HealthyApp, so this call goes to that
            // service rather than the default one the other requests use.
            ServiceFactory.createService(ServiceFactory.API_HealthyApp,FactoryInters.class).matchFace(map).compose(new DefaultTransformer<>()).subscribe(new RxSubscriber<FaceYanZhengBean>(mView) {
                @Override
                public void onNext(FaceYanZhengBean data) {
                    if (mView!=null) { mView.hideLoading();mView.faceMactchSuccess(data);}
                }
                @Override
                protected void onError(ApiException e) {
                    super.onError(e);
                    // After the default error handling, the exception's message is shown to the
                    // user.
                    if (mView!=null){  mView.hideLoading();
                      mView.showMessage(e.getMessage());
                    }

                }
            });

        }
    }


}
