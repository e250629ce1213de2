/*
 * Holds the service-package presenters: one lists packages for a family id and site, one loads a
 * single composite package, and one creates a purchase order. All three build FactoryInters from
 * ServiceFactory.API_V2, run the call through DefaultTransformer and pass the result to their view
 * from an RxSubscriber. The order step fills its request from App.getInstance().getUser_2() and
 * the caller's arguments. It shows a loading message before sending and hides it on both success
 * and failure.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.response.CompositeServicePackageBean;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.iview.ServicePackageContract;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface ServicePackagePresenterContract {
    class ServicePackagePresenter extends BasePresenter<ServicePackageContract.PersonOrgAllPackageView> {
        /**
         * Family_id and siteId go to personOrgAllPackage unchanged. This is the only subscriber in
         * the file built with a second constructor argument, true.
         */
        public void getPersonOrgAllPackageData(String Family_id, String siteId) {
            ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters.class)
                    .personOrgAllPackage(Family_id, siteId)
                    .compose(new DefaultTransformer<PersonOrgAllPackage>())
                    .subscribe(new RxSubscriber<PersonOrgAllPackage>(mView, true) {
                        @Override
                        public void onNext(PersonOrgAllPackage info) {
                            if (mView != null) {
                                mView.setPersonOrgAllPackageData(info);
                            }
                        }

                        // Overrides the Throwable form of onError, not the ApiException form used
                        // elsewhere, and only defers to the base handler.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                    });
        }
    }

    class SelectServicePackagePresenter extends BasePresenter<ServicePackageContract.SelectServicePackageView> {
        /**
         * orgPackageId is an int, unlike the string ids passed beside it. There is no onError
         * override, so failures are left to RxSubscriber.
         */
        public void getServicePackProject(String Family_id, int orgPackageId, String siteId) {
            ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters.class)
                    .getCompositeServicePackage(Family_id, orgPackageId, siteId)
                    .compose(new DefaultTransformer<CompositeServicePackageBean>())
                    .subscribe(new RxSubscriber<CompositeServicePackageBean>(mView) {
                        @Override
                        public void onNext(CompositeServicePackageBean info) {
                            if (mView != null) {
                                mView.setCompositeServicePackageData(info);
                            }
                        }

                    });
        }
    }

    class PayServicePackagePresenter extends BasePresenter<ServicePackageContract.PayServicePackageView> {
        public void buyPackage(String servPackName,
                               String teamId,
                               String orgName,
                               String orgId,
                               String doctorId,
                               String doctorName) {
            // getUser_2() is used without a null check, so an account must be set. The account
            // supplies the name, family id and register_site, and the other keys come from the
            // arguments.
            UserBean user = App.getInstance().getUser_2();
            Map<String, String> servPackMap = new HashMap<>();
            servPackMap.put("person_name", user.getNames());
            servPackMap.put("Family_id", user.getFamily_id());
            servPackMap.put("purchase_item", servPackName);
            servPackMap.put("team_id", teamId);
            servPackMap.put("org_name", orgName);
            servPackMap.put("org_id", orgId);
            servPackMap.put("doctor_id", doctorId);
            servPackMap.put("doctor_name", doctorName);
            // siteid is the account's register_site, not the orgId argument.
            servPackMap.put("siteid", user.getRegister_site());
            // The loading message is shown before the request starts, and each callback below
            // hides it again.
            if (mView != null) {
                mView.showLoading("正在创建订单");
            }
            ServiceFactory.createService(ServiceFactory.API_V2, FactoryInters.class)
                    .buyServicePack(servPackMap)
                    .compose(new DefaultTransformer<ServicePackagePayBean>())
                    .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                        @Override
                        public void onNext(ServicePackagePayBean info) {
                            if (mView != null) {
                                mView.hideLoading();
                                mView.payServicePackageSuccess(info);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // The base handler runs first. Then the loading indicator is cleared
                            // and ex.message goes to payServicePackageFail.
                            super.onError(ex);
                            if (mView != null) {
                                mView.hideLoading();
                                mView.payServicePackageFail(ex.message);
                            }
                        }

                    });
        }
    }
}
