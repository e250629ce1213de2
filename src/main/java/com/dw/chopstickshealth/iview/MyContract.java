/*
 * Declares view callbacks for the personal-area screens, from reservations and addresses to family
 * members, orders, devices and business cards. Every nested interface extends the same BaseView,
 * whether it is written with the imported name or the fully qualified one. The methods only
 * receive results; nothing here holds state or sets an order of calls.
 */
package com.dw.chopstickshealth.iview;

import android.graphics.Bitmap;

import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.bean.BusinessCardBean;
import com.dw.chopstickshealth.bean.CommentBean;
import com.dw.chopstickshealth.bean.ComplaintBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.FastAuthentionActivity;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.MySignBean;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.SiteidinfoBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.bean.response.AdCodeInforBean;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.rxmvp.basemvp.BaseView;

import java.io.File;
import java.util.List;

public interface MyContract {
    interface MyReservation extends com.rxmvp.basemvp.BaseView {
        void handleSuccess(String msg);

        void getReservationItems(ReservationBean bean);

        /**
         * Takes one ReservationBean.ItemsBean, the nested type of the bean that
         * getReservationItems receives.
         */
        void getReservationDetails(ReservationBean.ItemsBean bean);
    }

    interface AddressView extends com.rxmvp.basemvp.BaseView {
        /**
         * AddressView and MyReservation both declare handleSuccess(String), so a class
         * implementing both shares one method.
         */
        void handleSuccess(String msg);

        void getAddressList(AddressBean bean);
    }

    interface PersonalInfoView extends com.rxmvp.basemvp.BaseView {
        void setPersonalInfo(MyInfoBean bean);

        void editSuccess(String msg);

        void uploadImageSuccess(String url);
    }

    interface Feedback extends com.rxmvp.basemvp.BaseView {
        void submitSuccess();
    }


    interface AddComplaintsView extends BaseView {
        void uploadImageSuccess(String url);

        void complaintSuccess();
    }

    interface ComplaintsView extends com.rxmvp.basemvp.BaseView {
        void setComplaintsData(ComplaintBean bean);
    }

    interface MyComment extends com.rxmvp.basemvp.BaseView {

        void setCommentist(CommentBean bean);
    }

    interface FastAuthenticationView extends BaseView {
        /**
         * This submitSuccess and AuthenticationView.fastsubmitSuccess both take
         * FastAuthentionActivity from the bean package, while AuthenticationView.submitSuccess
         * takes nothing. A class implementing both interfaces therefore needs both submitSuccess
         * overloads.
         */
        void submitSuccess(FastAuthentionActivity bean);
    }

    interface AuthenticationView extends BaseView {
        void submitSuccess();

        /**
         * Receives an int, an in-memory Bitmap and the YoutuCardBean, whereas
         * FamilyView.setCardInfo gets a File instead of a Bitmap, so the two are distinct
         * overloads.
         */
        void setCardInfo(int type, Bitmap bitmap, YoutuCardBean bean);

        void uploadImageSuccess(String url);

        void setSiteidInfo(List<SiteidinfoBean> bean);

        void setAdcodeByAddess(AdCodeInforBean bean);

        void setSiteidInformation(SitePersonalizationBean bean);

        void fastsubmitSuccess(FastAuthentionActivity bean);
    }

    interface FamilyView extends BaseView {
        void setFamilyList(FamilyBean familyBean);

        void setSocialRelationshipList(SocialRelationshipBean socialRelationshipBean);

        void addFamilySuccess();

        void setCardInfo(int type, File imgFile, YoutuCardBean youtuCardBean);

        /**
         * Receives a full UserBean, the same type that LoginContract.Login.loginSuccess receives.
         */
        void changeFamilyMemberSuccess(UserBean userBean);

    }
    /**
     * Both methods take a List of DicionsBean.CodingBean, while the setAdInfoByAdcode methods in
     * CommunityContract and HomeView take a single CodingBean.
     */
    interface DicisionsView extends BaseView {

        void setDicisionsList(List<DicionsBean.CodingBean> bean);

        void setAdInfosByAdcode(List<DicionsBean.CodingBean> bean);
    }
    interface MyOrderView extends BaseView {
        void cancelSuccess();

        void setOrderList(OrderListBean orderListBean);

        void setOrderDetails(OrderDetails1Bean orderDetails1Bean);
    }

    interface MyView extends BaseView {
        void setShare(ShareBean bean);

        void setUserInfo(MyInfoBean bean);
    }

    interface MySignView extends BaseView {

        void getSignData(MySignBean infoBean);
    }

    interface AgreementServicePackagesView extends BaseView {

        /**
         * Takes PersonOrgAllPackage from the response package, the type that
         * ServicePackageContract.PersonOrgAllPackageView also receives. The parameter name
         * mentions OrgAllPackageBean, which is a different type.
         */
        void setServicePackages(PersonOrgAllPackage orgAllPackageBean);
    }
    /**
     * Its device list has the same List of BluetoothDeviceBean.DeviceBean shape as
     * HealthManageContract.DeviceView.setDeviceList, so one class can satisfy both with one
     * method.
     */
    interface deviceDataView extends com.rxmvp.basemvp.BaseView {
        void setDeviceList(List<BluetoothDeviceBean.DeviceBean> bean);

        void uploadSuccess();

        void addDeviceSuccess();
    }
    interface MyBusinessView extends BaseView {
        void setBusiness(BusinessCardBean bean);
    }
}
