/*
 * Declares view callbacks for composite package selection, package payment and per-person package
 * lists, each extending BaseView.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.response.CompositeServicePackageBean;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.rxmvp.basemvp.BaseView;

public interface ServicePackageContract {


    /**
     * Shares its simple name with CommunityContract.SelectServicePackageView but is a distinct
     * type, so an import must choose the right outer interface.
     */
    interface SelectServicePackageView extends BaseView {
        void setCompositeServicePackageData(CompositeServicePackageBean bean);
    }

    interface PayServicePackageView extends BaseView {

        void payServicePackageSuccess(ServicePackagePayBean servicePackagePayBean);
        /**
         * The failure carries only an error String, separate from the bean passed on success.
         */
        void payServicePackageFail(String error);
    }

    interface PersonOrgAllPackageView extends BaseView {
        void setPersonOrgAllPackageData(PersonOrgAllPackage bean);
    }
}
