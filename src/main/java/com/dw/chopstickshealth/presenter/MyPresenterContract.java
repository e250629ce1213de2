/*
 * Presenters for the personal section: profile, sharing, service packages, real-name
 * authentication, divisions, complaints, family, orders, appointments, addresses, comments, cards
 * and devices. Most methods follow one pattern: build a FactoryInters call, pass it through
 * DefaultTransformer, and hand the onNext result to mView after checking that the view is still
 * attached. Image uploads go through the static upload helper, which wraps base64 strings supplied
 * by the caller into a JSON array, posts them with xUtils, and returns one field from the answer's
 * data through UploadDone. The family ID-card OCR request is also posted with xUtils. Several
 * calls read the logged-in user from App.getInstance().getUser_2() with no null check, so they
 * need a user to be logged in.
 */
package com.dw.chopstickshealth.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.AdInfosByAdcodeBean;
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
import com.dw.chopstickshealth.bean.ReservationDetailsBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.SiteidinfoBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.bean.request.AuthenticationRequestBean;
import com.dw.chopstickshealth.bean.response.AdCodeInforBean;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.utils.youtu.BitMapUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loper7.base.utils.GsonUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MyPresenterContract {

    /**
     * Uploads base64 images (one file_item each) to the uploadImage address with xUtils, as
     * MessagePresenterContract.PrescriptionPresenter does, and hands the answer's data.file_id
     * (or data.file_url when asked) to done. Failures are shown on the view.
     */
    static void upload(final BaseView view, List<String> base64Images, int uploadType, final boolean wantUrl,
                       final UploadDone done) {
        // Loading starts before the request is built, and onFinished hides it on every outcome.
        view.showLoading();
        JsonArray photoArray = new JsonArray();
        // Each string becomes an object {"file_item": base64}. For example, two images give a
        // two-element array, which is sent as a single string in file_data.
        for (String base64 : base64Images) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("file_item", base64);
            photoArray.add(jsonObject);
        }
        RequestParams params = new RequestParams(FactoryInters.uploadImage);
        // With JSON content set, xUtils sends the body parameters as one JSON object rather than
        // as a form.
        params.setAsJsonContent(true);
        params.addBodyParameter("app_access_key", "YOUR_APP_ACCESS_KEY");
        params.addBodyParameter("apptype", "1");
        // The token and uploader id are read from the logged-in user, so a logged-in user is
        // required for every upload.
        params.addBodyParameter("token", App.getInstance().getUser_2().getToken());
        params.addBodyParameter("uploader_id", App.getInstance().getUser_2().getEmpi());
        params.addBodyParameter("suffix_name", ".jpg");
        // upload_type is passed through from the caller unchanged, and every file is labelled with
        // the .jpg suffix.
        params.addBodyParameter("upload_type", String.valueOf(uploadType));
        params.addBodyParameter("file_data", photoArray.toString());
        params.setConnectTimeout(20000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The answer is parsed twice: once as HttpResult to read the code and error
                // message, then again with org.json to read a single field inside data.
                HttpResult httpResult = GsonUtils.fromJson(s, HttpResult.class);
                if (httpResult.getCode() == 100) {
                    try {
                        JSONObject data = new JSONObject(s).getJSONObject("data");
                        // wantUrl true reads file_url and false reads file_id. A missing data
                        // object or field throws JSONException, which shows the network message
                        // and skips done.
                        done.onUploaded(data.getString(wantUrl ? "file_url" : "file_id"));
                    } catch (JSONException e) {
                        view.showMessage("抱歉，网络异常");
                    }
                } else {
                    view.showMessage(httpResult.getErrormessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A transport failure only shows a message; done is never called, and onFinished
                // still hides the loading state.
                view.showMessage("抱歉，网络异常");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                view.hideLoading();
            }
        });
    }

    /**
     * Receives the single string read from data, either a url or a file id depending on the
     * caller's wantUrl.
     */
    interface UploadDone {
        void onUploaded(String value);
    }

    /**
     * Main personal page: the user's own information and the share settings.
     */
    class MyPresenter extends BasePresenter<MyContract.MyView> {

        /**
         * The logged-in user's own information.
         */
        public void getUserInfo() {
            // With no logged-in user, nothing is requested and the view is left unchanged.
            if (App.getInstance().getUser_2() == null) return;
            // The user's own ID number, taken from the logged-in account, selects the record.
            ServiceFactory.createService(FactoryInters.class)
                    .personalInformation(App.getInstance().getUser_2().getIcard())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MyInfoBean>(mView, false) {
                        @Override
                        public void onNext(MyInfoBean bean) {
                            if (mView != null) {
                                mView.setUserInfo(bean);
                            }
                        }
                    });
        }

        /**
         * type and keyid are sent to getShareSetting as given.
         */
        public void getShare(int type, String keyid) {
            ServiceFactory.createService(FactoryInters.class)
                    .getShareSetting(type, keyid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ShareBean>(mView) {
                        @Override
                        public void onNext(ShareBean bean) {
                            if (mView != null) {
                                mView.setShare(bean);
                            }
                        }
                    });
        }
    }

    /**
     * Profile screen presenter: loads a record by ID number, uploads one image file, and edits one
     * field per call.
     */
    class PersonalPresenter extends BasePresenter<MyContract.PersonalInfoView> {

        public void getPersonalInfo(String icard) {
            ServiceFactory.createService(FactoryInters.class)
                    .personalInformation(icard)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MyInfoBean>(mView) {
                        @Override
                        public void onNext(MyInfoBean bean) {
                            if (mView != null) {
                                mView.setPersonalInfo(bean);
                            }
                        }
                    });
        }

        /**
         * Uploads one image and hands its address to the view.
         */
        public void uploadImage(File file, int type) {
            List<String> images = new ArrayList<>();
            // The file is read and base64-encoded here, and wantUrl true makes upload return
            // file_url rather than file_id.
            images.add(BitMapUtils.fileToBase64(file.getPath()));
            upload(mView, images, type, true, url -> {
                if (mView != null) {
                    mView.uploadImageSuccess(url);
                }
            });
        }

        /**
         * Only the key is passed back to editSuccess, so the view learns which field changed; the
         * new value is not read from the reply.
         */
        public void editPersonInfo(String key, String value) {
            ServiceFactory.createService(FactoryInters.class)
                    .editPersonalInfo(key, value)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.editSuccess(key);
                            }
                        }
                    });
        }
    }

    class FeedbackPresenter extends BasePresenter<MyContract.Feedback> {

        public void feedBack(String phone, String content) {
            // The first argument is fixed at "2" for every feedback submission.
            ServiceFactory.createService(FactoryInters.class)
                    .feedback("2", phone, content)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.submitSuccess();
                            }
                        }
                    });
        }
    }

    /**
     * Service packages for one sign number, passed through to the view as returned.
     */
    class AgreementServicePackagesPresenter extends BasePresenter<MyContract.AgreementServicePackagesView> {

        public void getPersonSignV2Package(String signNo) {
            ServiceFactory.createService(FactoryInters.class)
                    .getPersonSignV2Package(signNo)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PersonOrgAllPackage>(mView) {
                        @Override
                        public void onNext(PersonOrgAllPackage bean) {
                            if (mView != null) {
                                mView.setServicePackages(bean);
                            }
                        }
                    });
        }
    }

    class MySignPresenter extends BasePresenter<MyContract.MySignView> {

        public void getSignInfo() {
            // The site is the logged-in user's register_site, so this needs a logged-in user.
            ServiceFactory.createService(FactoryInters.class)
                    .mySignInfo(App.getInstance().getUser_2().getRegister_site())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MySignBean>(mView) {
                        @Override
                        public void onNext(MySignBean bean) {
                            if (mView != null) {
                                mView.getSignData(bean);
                            }
                        }
                    });
        }
    }

    /**
     * Real-name authentication presenter: site list, site settings, address-to-code lookup, upload
     * of both ID card sides, and the full or fast form. getSitePersonInformation records the
     * chosen site, and getFastRealName prefers that site over the user's register site.
     */
    class AuthenticcationPresenter extends BasePresenter<MyContract.AuthenticationView> {
        /**
         * The site last chosen on the screen; the fast form is filed under it.
         */
        private String siteId;

        public void getSiteidInfo() {
            ServiceFactory.createService(FactoryInters.class)
                    .GetSiteidInfo()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SiteidinfoBean>>(mView) {
                        @Override
                        public void onNext(List<SiteidinfoBean> list) {
                            if (mView != null) {
                                mView.setSiteidInfo(list);
                            }
                        }
                    });
        }

        public void getSitePersonInformation(String siteId) {
            // The site is stored before the request, so the fast form files under it even if
            // loading that site's settings fails.
            this.siteId = siteId;
            ServiceFactory.createService(FactoryInters.class)
                    .getSitePersonalization(siteId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SitePersonalizationBean>(mView) {
                        @Override
                        public void onNext(SitePersonalizationBean bean) {
                            if (mView != null) {
                                mView.setSiteidInformation(bean);
                            }
                        }
                    });
        }

        /**
         * The address text is sent as it is, and the code comes back through setAdcodeByAddess.
         */
        public void getAdCodeByAddress(String address) {
            ServiceFactory.createService(FactoryInters.class)
                    .getAdcodeByAdress(address)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AdCodeInforBean>(mView) {
                        @Override
                        public void onNext(AdCodeInforBean bean) {
                            if (mView != null) {
                                mView.setAdcodeByAddess(bean);
                            }
                        }
                    });
        }

        /**
         * Uploads both sides of the ID card in one request; the view gets their file ids.
         */
        public void uploadImage(Bitmap front, Bitmap back, int type) {
            List<String> images = new ArrayList<>();
            // The front is added before the back, so in file_data the front side always comes
            // first. wantUrl false makes upload read file_id.
            images.add(BitMapUtils.bitmapToBase64(front));
            images.add(BitMapUtils.bitmapToBase64(back));
            upload(mView, images, type, false, id -> {
                if (mView != null) {
                    mView.uploadImageSuccess(id);
                }
            });
        }

        /**
         * The request bean is sent as built by the caller, with no local checks.
         */
        public void authentication(AuthenticationRequestBean requestBean) {
            ServiceFactory.createService(FactoryInters.class)
                    .authentication(requestBean)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.submitSuccess();
                            }
                        }
                    });
        }

        public void getFastRealName(String idcard, String phone) {
            // A null or empty siteId falls back to the logged-in user's register_site. For
            // example, if no site has been picked since the presenter was created, the register
            // site is used.
            String site = !TextUtils.isEmpty(siteId) ? siteId : App.getInstance().getUser_2().getRegister_site();
            ServiceFactory.createService(FactoryInters.class)
                    .FastRealName(idcard, phone, site)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FastAuthentionActivity>(mView) {
                        @Override
                        public void onNext(FastAuthentionActivity bean) {
                            if (mView != null) {
                                mView.fastsubmitSuccess(bean);
                            }
                        }
                    });
        }
    }

    /**
     * Stand-alone fast authentication: it always files under the logged-in user's register site,
     * with no site choice.
     */
    class FastAuthenticcationPresenter extends BasePresenter<MyContract.FastAuthenticationView> {

        public void getFastRealName(String idcard, String phone) {
            ServiceFactory.createService(FactoryInters.class)
                    .FastRealName(idcard, phone, App.getInstance().getUser_2().getRegister_site())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FastAuthentionActivity>(mView) {
                        @Override
                        public void onNext(FastAuthentionActivity bean) {
                            if (mView != null) {
                                mView.submitSuccess(bean);
                            }
                        }
                    });
        }
    }

    /**
     * Division picker presenter: child divisions by parent code, and division details by code and
     * level.
     */
    class DicisionsPresenter extends BasePresenter<MyContract.DicisionsView> {

        /**
         * The divisions under parentCode ("" for the top level).
         */
        public void getDicisions(String parentCode) {
            ServiceFactory.createService(FactoryInters.class)
                    .getDivisions(parentCode)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DicionsBean>(mView) {
                        @Override
                        public void onNext(DicionsBean bean) {
                            if (mView != null) {
                                // A null bean or a null coding list becomes an empty list, so this
                                // path never hands null to setDicisionsList.
                                mView.setDicisionsList(bean == null || bean.getCoding() == null
                                        ? new ArrayList<>() : bean.getCoding());
                            }
                        }
                    });
        }

        public void getAdInfosByAdcode(String adcode, String level) {
            ServiceFactory.createService(FactoryInters.class)
                    .getAdInfosByAdcode(adcode, level)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AdInfosByAdcodeBean>(mView) {
                        @Override
                        public void onNext(AdInfosByAdcodeBean bean) {
                            if (mView != null) {
                                // Only a null bean is replaced by an empty list; getItems() is
                                // passed on as returned.
                                mView.setAdInfosByAdcode(bean == null ? new ArrayList<>() : bean.getItems());
                            }
                        }
                    });
        }
    }

    /**
     * Complaint form presenter: uploads the images first, then submits the complaint with the
     * string the upload returned.
     */
    class AddComplaintsPresenter extends BasePresenter<MyContract.AddComplaintsView> {

        /**
         * Uploads the images in one request; the view gets their file ids, comma separated.
         */
        public void uploadImage(List<File> files, int type) {
            // Every file is encoded and sent in one request, and an empty list sends an empty
            // file_data array.
            List<String> images = new ArrayList<>();
            for (File file : files) {
                images.add(BitMapUtils.fileToBase64(file.getPath()));
            }
            upload(mView, images, type, false, ids -> {
                if (mView != null) {
                    mView.uploadImageSuccess(ids);
                }
            });
        }

        public void complaint(String personId, String contactName, String doctorName, String doctorId, String content,
                              String images, String orgId, String teamId) {
            // The map keys are the server's field names. images is expected to be the string given
            // to uploadImageSuccess, and it is sent as img_guid.
            Map<String, Object> map = new HashMap<>();
            map.put("person_id", personId);
            map.put("name", contactName);
            map.put("respondent_name", doctorName);
            map.put("respondent_id", doctorId);
            map.put("complaints", content);
            map.put("img_guid", images);
            map.put("org_id", orgId);
            map.put("team_id", teamId);
            ServiceFactory.createService(FactoryInters.class)
                    .complaint(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.complaintSuccess();
                            }
                        }
                    });
        }
    }

    class ComplaintsPresenter extends BasePresenter<MyContract.ComplaintsView> {

        public void selectComplaint(int page) {
            // Pages hold 10 complaints, and page is passed on as given.
            ServiceFactory.createService(FactoryInters.class)
                    .selectComplaint(page, 10)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ComplaintBean>(mView) {
                        @Override
                        public void onNext(ComplaintBean bean) {
                            if (mView != null) {
                                mView.setComplaintsData(bean);
                            }
                        }
                    });
        }
    }

    class FamilyPresenter extends BasePresenter<MyContract.FamilyView> {

        /**
         * familyId selects the family card whose members are listed.
         */
        public void getFamilyList(String familyId) {
            ServiceFactory.createService(FactoryInters.class)
                    .getFamilyList(familyId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean bean) {
                            if (mView != null) {
                                mView.setFamilyList(bean);
                            }
                        }
                    });
        }

        /**
         * Switching to a member returns a UserBean, which is handed to the view as it is.
         */
        public void changeFamilyMember(String familyId, String idCard) {
            ServiceFactory.createService(FactoryInters.class)
                    .changeFamilyInfo(familyId, idCard)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserBean>(mView) {
                        @Override
                        public void onNext(UserBean bean) {
                            if (mView != null) {
                                mView.changeFamilyMemberSuccess(bean);
                            }
                        }
                    });
        }

        /**
         * The relation list feeds the relation id that addFamily requires.
         */
        public void getSocialRelationshipList() {
            ServiceFactory.createService(FactoryInters.class)
                    .socialRelationship()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SocialRelationshipBean>(mView) {
                        @Override
                        public void onNext(SocialRelationshipBean bean) {
                            if (mView != null) {
                                mView.setSocialRelationshipList(bean);
                            }
                        }
                    });
        }

        /**
         * Saves a family member (the keys of FactoryInters.addFamily): opertype (1 add, 2 modify),
         * the family card, name, sex, relation id, ID number, phone and division.
         */
        public void addFamily(String opertype, String familyId, String name, String sex, String relationId,
                              String idCard, String tel, String diarea) {
            // The checks run in the order relation, name, ID number and stop at the first gap.
            // Sex, phone and division are not checked.
            if (TextUtils.isEmpty(relationId)) {
                mView.showMessage("请选择与您的关系");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                mView.showMessage("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                mView.showMessage("请输入身份证号");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("opertype", opertype);
            map.put("familyid", familyId);
            map.put("FamilyMembersName", name);
            map.put("FamilyMembersSex", sex);
            map.put("Relationship", relationId);
            map.put("FamilyMembersIcard", idCard);
            map.put("FamilyMembersTel", tel);
            map.put("FamilyMembersDiarea", diarea);
            // Age is sent empty, and FamilyMembersIssign and andtype are fixed at "0" on every
            // call.
            map.put("FamilyMembersAge", "");
            map.put("FamilyMembersIssign", "0");
            map.put("andtype", "0");
            ServiceFactory.createService(FactoryInters.class)
                    .addFamily(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.addFamilySuccess();
                            }
                        }
                    });
        }

        /**
         * Sends the ID-card photo (Base64, card_type 0 for the portrait side) to the Youtu OCR
         * service (FactoryInters.youTu_OCR_card) and hands its answer to the view as read.
         */
        public void uploadIdCard(final File file, final int type) {
            // Unlike upload, this request carries no token or access key, and the answer goes to
            // the view without any code check.
            mView.showLoading();
            RequestParams params = new RequestParams(FactoryInters.youTu_OCR_card);
            params.setAsJsonContent(true);
            params.addBodyParameter("image", BitMapUtils.fileToBase64(file.getPath()));
            params.addBodyParameter("card_type", String.valueOf(type));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (mView != null) {
                        // type and file are passed back with the parsed answer, so the view can
                        // tell which card type and which image the result belongs to.
                        mView.setCardInfo(type, file, GsonUtils.fromJson(s, YoutuCardBean.class));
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
                        // Loading is hidden in onFinished, after either the result or the network
                        // message.
                        mView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Order list presenter: paged list, details, and cancel.
     */
    class MyOrderPresenter extends BasePresenter<MyContract.MyOrderView> {

        /**
         * One page of the user's orders, 10 a page: state 0 all, 1 unpaid, 2 paid, 3 ended, 4
         * cancelled; type 0 all, or an order type.
         */
        public void getOrderList(int page, int state, int type) {
            // The page size is fixed at 10, and state and type are sent as ints. For example, page
            // 2, state 1, type 0 asks for the second ten unpaid orders of every type.
            Map<String, Object> map = new HashMap<>();
            map.put("pageindex", page);
            map.put("pagesize", 10);
            map.put("state", state);
            map.put("type", type);
            // The flag given to RxSubscriber is true only when page is 1.
            ServiceFactory.createService(FactoryInters.class)
                    .getOrderList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderListBean>(mView, page == 1) {
                        @Override
                        public void onNext(OrderListBean bean) {
                            if (mView != null) {
                                mView.setOrderList(bean);
                            }
                        }
                    });
        }

        /**
         * Both the id and the order number are sent, so the caller must supply both.
         */
        public void getOrderDetails(String id, String orderno) {
            ServiceFactory.createService(FactoryInters.class)
                    .getOrderInfoById(id, orderno)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderDetails1Bean>(mView) {
                        @Override
                        public void onNext(OrderDetails1Bean bean) {
                            if (mView != null) {
                                mView.setOrderDetails(bean);
                            }
                        }
                    });
        }

        public void cancelOrder(String id) {
            // The second argument is always sent empty.
            ServiceFactory.createService(FactoryInters.class)
                    .cancelOrderById(id, "")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.cancelSuccess();
                            }
                        }
                    });
        }
    }

    /**
     * My appointments (MyAppointmentActivity) and one appointment (AppointmentDetailsActivity).
     */
    class MyReservationPresenter extends BasePresenter<MyContract.MyReservation> {

        public void getReservationItems(int page) {
            // The first argument is fixed at 0 and pages hold 10 appointments. The subscriber flag
            // is true only for page 1.
            ServiceFactory.createService(FactoryInters.class)
                    .getReservationItems(0, page, 10)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReservationBean>(mView, page == 1) {
                        @Override
                        public void onNext(ReservationBean bean) {
                            if (mView != null) {
                                mView.getReservationItems(bean);
                            }
                        }
                    });
        }

        public void getReservationItem(String id, String type) {
            ServiceFactory.createService(FactoryInters.class)
                    .getReservationItem(id, type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReservationDetailsBean>(mView) {
                        @Override
                        public void onNext(ReservationDetailsBean bean) {
                            if (mView != null) {
                                // Only the bean's item is passed on, and a null bean gives null.
                                mView.getReservationDetails(bean == null ? null : bean.getItem());
                            }
                        }
                    });
        }

        public void cancelReservation(String id, String type) {
            // Cancel and delete both end in handleSuccess and differ only in the text:
            // "appointment cancelled" here, "deleted" for delete.
            ServiceFactory.createService(FactoryInters.class)
                    .cancelReservation(id, type, "")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.handleSuccess("取消预约成功");
                            }
                        }
                    });
        }

        public void deleteReservation(String id, String type) {
            ServiceFactory.createService(FactoryInters.class)
                    .deleteReservation(id, type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.handleSuccess("删除成功");
                            }
                        }
                    });
        }
    }

    /**
     * Address book presenter: list, add or change, and delete.
     */
    class AddressPresenter extends BasePresenter<MyContract.AddressView> {

        public void getAddressList() {
            ServiceFactory.createService(FactoryInters.class)
                    .selectMyAddress()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AddressBean>(mView) {
                        @Override
                        public void onNext(AddressBean bean) {
                            if (mView != null) {
                                mView.getAddressList(bean);
                            }
                        }
                    });
        }

        /**
         * Adds an address (rowid empty) or changes the one with this rowid.
         */
        public void saveAddress(String rowid, String name, String phone, String area, String address, boolean isDefault) {
            // All four text fields must be non-empty. The first empty one shows its own message,
            // and nothing is sent.
            if (TextUtils.isEmpty(name)) {
                mView.showMessage("请输入联系人");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                mView.showMessage("请输入联系电话");
                return;
            }
            if (TextUtils.isEmpty(area)) {
                mView.showMessage("请选择所在地区");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                mView.showMessage("请输入详细地址");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // rowid is sent even when empty, and isDefault is sent as the string "1" or "0".
            map.put("rowid", rowid);
            map.put("name", name);
            map.put("phone", phone);
            map.put("area", area);
            map.put("address", address);
            map.put("isdefault", isDefault ? "1" : "0");
            ServiceFactory.createService(FactoryInters.class)
                    .modifyMyAddress(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.handleSuccess("保存成功");
                            }
                        }
                    });
        }

        public void deleteAddress(String rowid) {
            // Deletion is by rowid alone, and the view gets the same handleSuccess path as saving,
            // with a different text.
            ServiceFactory.createService(FactoryInters.class)
                    .delMyAddress(rowid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.handleSuccess("删除成功");
                            }
                        }
                    });
        }
    }

    class MyCommentPresenter extends BasePresenter<MyContract.MyComment> {

        public void getComment(int page) {
            // The page size is sent as the string "10" here, while the other lists send it as an
            // int.
            ServiceFactory.createService(FactoryInters.class)
                    .getComment(page, "10")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CommentBean>(mView, page == 1) {
                        @Override
                        public void onNext(CommentBean bean) {
                            if (mView != null) {
                                mView.setCommentist(bean);
                            }
                        }
                    });
        }
    }

    /**
     * Card presenter for the user's business card.
     */
    class MyBusinessPresenter extends BasePresenter<MyContract.MyBusinessView> {

        /**
         * @param type 1 citizen or social-security card, 2 ID card
         */
        public void getBusiness(String type) {
            // type is sent as given and the bean is passed on unchanged.
            ServiceFactory.createService(FactoryInters.class)
                    .myCard(type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BusinessCardBean>(mView) {
                        @Override
                        public void onNext(BusinessCardBean bean) {
                            if (mView != null) {
                                mView.setBusiness(bean);
                            }
                        }
                    });
        }
    }

    /**
     * 我的设备：the bound devices, and binding a new one (ResidentApp/BluetoothDevice).
     */
    class DeviceDataPresenter extends BasePresenter<MyContract.deviceDataView> {

        public void getDeviceList() {
            // The person id comes from the logged-in user, and only the device list inside the
            // bean reaches setDeviceList.
            ServiceFactory.createService(FactoryInters.class)
                    .myDevice(App.getInstance().getUser_2().getPerson_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BluetoothDeviceBean>(mView, false) {
                        @Override
                        public void onNext(BluetoothDeviceBean bean) {
                            if (mView != null) {
                                mView.setDeviceList(bean.getDevice());
                            }
                        }
                    });
        }

        public void addDevice(String name, String mac, String password) {
            // Name, MAC and password are sent as they are, with no local check. The list is not
            // reloaded here, so the view is told only through addDeviceSuccess.
            Map<String, Object> map = new HashMap<>();
            map.put("device_name", name);
            map.put("device_mac", mac);
            map.put("device_pass", password);
            ServiceFactory.createService(FactoryInters.class)
                    .bluetoothDevice(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.addDeviceSuccess();
                            }
                        }
                    });
        }
    }
}
