/*
 * Holds the presenters for the message home, message list, evaluation, prescription and
 * service-renewal screens. Each is a BasePresenter bound to a view interface from MessageContract.
 * Almost every method follows the same path: build parameters, create a FactoryInters service
 * through ServiceFactory, apply DefaultTransformer, and subscribe with an RxSubscriber that passes
 * the result to one view method. The shared state is the logged-in user from
 * App.getInstance().getUser_2(), which supplies ids and tokens for several requests. uploadImage
 * is the exception: it posts through xUtils and parses the raw response itself.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.ContinueSignBean;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.bean.PrescriptionBean;
import com.dw.chopstickshealth.bean.PrescriptionDetailsBean;
import com.dw.chopstickshealth.bean.PublicFamilyBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.network.bean.LabelBean;
import com.dw.chopstickshealth.utils.youtu.BitMapUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loper7.base.utils.GsonUtils;
import com.netease.nim.avchatkit.common.log.LogUtil;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public interface MessagePresenterContract {

    /**
     * Fetches the push summary from getReIndexPush and passes the whole bean to the view in a
     * single setData call.
     */
    class MessageHomePresenter extends BasePresenter<MessageContract.MessageHomeView> {
        public void getData() {
            ServiceFactory.createService(FactoryInters.class)
                    .getReIndexPush()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageHomeBean>(mView) {
                        @Override
                        public void onNext(MessageHomeBean bean) {
                            // Responses arrive asynchronously, so callbacks in these presenters
                            // check mView before using it; when the view is null the result is
                            // dropped.
                            if (mView != null) {
                                mView.setData(bean);
                            }
                        }

                        // Only delegates to RxSubscriber's handling, which was given mView in the
                        // constructor; the presenter adds nothing here.
                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }
    }

    class MessageListPresenter extends BasePresenter<MessageContract.MessageListView> {
        /**
         * Calls the same endpoint as MessageHomePresenter but keeps only the total count. It
         * subscribes with a CommonSubscriber that is not given the view.
         */
        public void getMessageCount() {
            ServiceFactory.createService(FactoryInters.class)
                    .getReIndexPush()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<MessageHomeBean>() {
                        @Override
                        public void onNext(MessageHomeBean bean) {
                            if (bean != null && bean.getItems() != null) {
                                // Sums nums over every item. For example, items with nums 2, 0 and
                                // 5 give 7. When the bean or its item list is null, nothing
                                // reaches the view, so the view keeps its previous count.
                                int count = 0;
                                for (MessageHomeBean.ItemsBean item : bean.getItems()) {
                                    count += item.getNums();
                                }
                                if (mView != null) {
                                    mView.getMessageCount(count);
                                }
                            }
                        }
                    });
        }

        /**
         * sendtype selects the message category and pageIndex is passed through unchanged. status
         * is fixed to "4" and each page asks for 10 entries.
         */
        public void getMessageList(int sendtype, int pageIndex) {
            Map<String, Object> params = new HashMap<>();
            params.put("status", "4");
            params.put("sendtype", sendtype);
            params.put("pageindex", pageIndex);
            params.put("pagesize", 10);
            ServiceFactory.createService(FactoryInters.class)
                    .getPushListByType(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageBean>(mView) {
                        @Override
                        public void onNext(MessageBean bean) {
                            if (mView != null) {
                                mView.setMessageList(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            // After the base error handling runs, the view is told there is no
                            // more data, so a failed page request ends paging the same way an
                            // empty last page would.
                            super.onError(apiException);
                            if (mView != null) {
                                mView.setNoMoreMessage();
                            }
                        }
                    });
        }

        /**
         * Marks messages of the given sendType for the current user, identified by the empi of
         * App's user. allMessage is never sent to the server. It is only echoed back to
         * updateMessageStatusSuccess so the view knows which action finished.
         */
        public void updateMessageStatus(int sendType, boolean allMessage) {
            String empi = App.getInstance().getUser_2().getEmpi();
            ServiceFactory.createService(FactoryInters.class)
                    .updateMessageStatus(empi, sendType)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.updateMessageStatusSuccess(allMessage);
                            }
                        }

                        // This override does not call super, so a failure here is dropped: the
                        // view gets neither an error message nor a success callback.
                        @Override
                        protected void onError(ApiException apiException) {

                        }
                    });
        }

        /**
         * Deletes by the message id. On success it returns the same ItemsBean instance, so the
         * view can remove that exact entry from its list.
         */
        public void delete(MessageBean.ItemsBean message) {
            ServiceFactory.createService(FactoryInters.class)
                    .deleteMessage(message.getId())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.deleteMessageSuccess(message);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }

        /**
         * The id, sendType and status are passed straight to readNotification. readSuccess carries
         * no data back.
         */
        public void read(String messageId, int sendType, int status) {
            ServiceFactory.createService(FactoryInters.class)
                    .readNotification(messageId, sendType, status)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                mView.readSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }

        /**
         * Loads one system message by id through getPushListById and hands the bean to
         * setMessageDetails unchanged.
         */
        public void getMessageDetails(String messageId) {
            ServiceFactory.createService(FactoryInters.class)
                    .getPushListById(messageId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SystemMessageDetailsBean>(mView) {
                        @Override
                        public void onNext(SystemMessageDetailsBean bean) {
                            if (mView != null) {
                                mView.setMessageDetails(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }
    }

    class EvaluationPresenter extends BasePresenter<MessageContract.EvaluationView> {

        /**
         * Besides hiding the loading indicator, this method requests the label list with
         * getLabel("1") and delivers it to onLabelSuccess. Its first line uses mView without a
         * null check, so it must be called while a view is attached.
         */
        public void hideLoad() {
            mView.hideLoading();
            ServiceFactory.createService(FactoryInters.class)
                    .getLabel("1")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LabelBean>(mView) {
                        @Override
                        public void onNext(LabelBean bean) {
                            if (mView != null) {
                                mView.onLabelSuccess(bean);
                            }
                            LogUtil.e("qqz>>>>>>>", JSON.toJSONString(bean));
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }

                    });
        }

        /**
         * Loads the evaluation data for one notification id. The result goes to setEvaluationData
         * as received.
         */
        public void getEvaluationData(String notificationid) {
            ServiceFactory.createService(FactoryInters.class)
                    .getAddMyCommentInfo(notificationid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<EvaluationBean>(mView) {
                        @Override
                        public void onNext(EvaluationBean bean) {
                            if (mView != null) {
                                mView.setEvaluationData(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }

        /**
         * Validation checks content, then grade, then labels. The first check that fails shows its
         * prompt and returns before any request is sent. For example, empty content together with
         * grade 0 shows only the content prompt.
         */
        public void addEvaluation(String notificationid, String commentid, String content, int grade, String lableIds
                , int commentType) {
            if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入评价内容");
                return;
            }
            if (grade == 0) {
                mView.showMessage("评分不能少于一颗星");
                return;
            }
            if (TextUtils.isEmpty(lableIds)) {
                mView.showMessage("请选择标签");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("notificationid", notificationid);
            params.put("commentid", commentid);
            params.put("content", content);
            params.put("grade", grade);
            // The last character of lableIds is dropped, so a value such as "3,5," is sent as
            // "3,5".
            params.put("lableids", TextUtils.isEmpty(lableIds) ? "" : lableIds.substring(0, lableIds.length() - 1));
            // commentType 1 goes to AddDocumentComment and any other value goes to addCommentInfo.
            // Both receive the same params map and both report evaluationSuccess.
            if (commentType == 1) {
                ServiceFactory.createService(FactoryInters.class)
                        .AddDocumentComment(params)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    mView.evaluationSuccess();
                                }
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                super.onError(apiException);
                            }
                        });
            } else {
                ServiceFactory.createService(FactoryInters.class)
                        .addCommentInfo(params)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null) {
                                    mView.evaluationSuccess();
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
         * Marks a message read using its own id, sendtype and state. Success is ignored, and
         * errors get only the base subscriber handling.
         */
        public void read(MessageBean.ItemsBean message) {
            ServiceFactory.createService(FactoryInters.class)
                    .readNotification(message.getId(), message.getSendtype(), message.getState())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }
    }

    class PrescriptionPresenter extends BasePresenter<MessageContract.PrescriptionView> {

        /**
         * Requests family members with pubFamilyMember(3). Only the first member of the returned
         * list is used.
         */
        public void getDefaultFamily() {
            ServiceFactory.createService(FactoryInters.class)
                    .pubFamilyMember(3)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PublicFamilyBean>(mView) {
                        @Override
                        public void onNext(PublicFamilyBean bean) {
                            if (mView != null) {
                                // A null bean or an empty member list both reach the view as
                                // setFamilyInfo(null), so the view has to accept null.
                                if (bean == null || bean.getMember_family().isEmpty()) {
                                    mView.setFamilyInfo(null);
                                } else {
                                    mView.setFamilyInfo(bean.getMember_family().get(0));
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
         * picIds and family_id are sent as given. Success carries no data back to the view.
         */
        public void addPrescription(String picIds, String family_id) {
            ServiceFactory.createService(FactoryInters.class)
                    .applyPrescription(picIds, family_id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object s) {
                            if (mView != null) {
                                mView.addPrescriptionSuccess();
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }

        /**
         * A null or empty list is rejected. Every file is Base64-encoded in memory before the
         * request starts.
         */
        public void uploadImage(List<File> list, int uploadType) {

            if (list == null || list.isEmpty()) {
                mView.showMessage("请选择历史报告图片");
                return;
            }
            // The indicator is shown before the encoding loop, and fileToBase64 runs on the
            // calling thread, so reading and encoding every file happens before the request is
            // queued.
            mView.showLoading();
            //多张图片上传
            JsonArray photoArray = new JsonArray();
            // Each file becomes one {"file_item": base64} object. Three files produce an array of
            // three objects, which is sent as a single string in file_data.
            for (File temp : list) {
                String srcImagePath = temp.getPath();
                String base64Image = BitMapUtils.fileToBase64(srcImagePath);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("file_item", base64Image);
                photoArray.add(jsonObject);
            }

            // Unlike the other calls, this one posts with xUtils to the FactoryInters.uploadImage
            // URL. setAsJsonContent makes xUtils send the body parameters as a JSON body.
            RequestParams params = new RequestParams(FactoryInters.uploadImage);
            params.setAsJsonContent(true);
            params.addBodyParameter("app_access_key", "YOUR_APP_ACCESS_KEY");
            params.addBodyParameter("apptype", "1");
            // Both the token and the uploader id come from the currently stored user.
            params.addBodyParameter("token", App.getInstance().getUser_2().getToken());
            params.addBodyParameter("uploader_id", App.getInstance().getUser_2().getEmpi());
            params.addBodyParameter("suffix_name", ".jpg");
            params.addBodyParameter("upload_type", String.valueOf(uploadType));
            params.addBodyParameter("file_data", photoArray.toString());
            // Connect timeout is 20000 ms, that is 20 seconds.
            params.setConnectTimeout(20000);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (mView != null) {
                        mView.hideLoading();
                        // The body is parsed twice: once with Gson to read the code, and once with
                        // org.json to read data.file_id. Code 100 counts as success. Any other
                        // code shows the server's errormessage.
                        HttpResult httpResult = GsonUtils.fromJson(s, HttpResult.class);
                        if (httpResult.getCode() == 100) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                mView.uploadImageSuccess(jsonObject.getJSONObject("data").getString("file_id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mView.showMessage("抱歉，网络异常");
                            }

                        } else {
                            mView.showMessage(httpResult.getErrormessage());

                        }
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
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
            });
        }

        /**
         * A null bean reaches the view as a null list; otherwise the view gets the bean's
         * prescription list.
         */
        public void getPrescriptionList() {
            ServiceFactory.createService(FactoryInters.class)
                    .getMyPrescription()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PrescriptionBean>(mView) {
                        @Override
                        public void onNext(PrescriptionBean bean) {
                            if (mView != null) {
                                if (bean == null) {
                                    mView.setPrescriptionList(null);
                                } else {
                                    mView.setPrescriptionList(bean.getPrescription());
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
         * Loads one prescription by id and passes the details bean to the view unchanged.
         */
        public void getPrescriptionDetails(String id) {
            ServiceFactory.createService(FactoryInters.class)
                    .getMyPresDetails(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PrescriptionDetailsBean>(mView) {
                        @Override
                        public void onNext(PrescriptionDetailsBean bean) {
                            if (mView != null) {
                                mView.setPrescriptionDetails(bean);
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
     * Same requests and parameters as ContinueSignPresenter, also bound to ContinueSignView.
     */
    class QinghuaSignPresenter extends BasePresenter<MessageContract.ContinueSignView> {
        /**
         * The renewal query is built entirely from the current user: doctor organisation, family
         * doctor, doctor team and register site.
         */
        public void getData() {
            Map<String, Object> params = new HashMap<>();
            params.put("org_id", App.getInstance().getUser_2().getDoctor_org_id());
            params.put("doctor_id", App.getInstance().getUser_2().getFamily_doctor_id());
            params.put("team_id", App.getInstance().getUser_2().getDoctor_team_id());
            params.put("site_id", App.getInstance().getUser_2().getRegister_site());
            ServiceFactory.createService(FactoryInters.class)
                    .residentsRenewal(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ContinueSignBean>(mView) {
                        @Override
                        public void onNext(ContinueSignBean bean) {
                            if (mView != null) {
                                mView.setData(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }

        /**
         * Person name and family id come from the current user, and the other fields come from the
         * arguments. The resulting ServicePackagePayBean goes to buyServicePackage.
         */
        public void buyPackage(String purchaseItem, String teamId, String orgName, String orgId, String doctorId,
                               String doctorName) {
            UserBean userBean = App.getInstance().getUser_2();
            Map<String, String> params = new HashMap<>();
            params.put("person_name", userBean.getUser_name());
            params.put("team_id", teamId);
            params.put("Family_id", userBean.getFamily_id());
            params.put("org_name", orgName);
            params.put("org_id", orgId);
            params.put("doctor_id", doctorId);
            params.put("doctor_name", doctorName);
            params.put("purchase_item", purchaseItem);
            ServiceFactory.createService(FactoryInters.class)
                    .buyServicePack(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                        @Override
                        public void onNext(ServicePackagePayBean bean) {
                            if (mView != null) {
                                mView.buyServicePackage(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }
    }

    class ContinueSignPresenter extends BasePresenter<MessageContract.ContinueSignView> {

        /**
         * Builds the same renewal query from the current user's organisation, doctor, team and
         * site ids as QinghuaSignPresenter.
         */
        public void getData() {
            Map<String, Object> params = new HashMap<>();
            params.put("org_id", App.getInstance().getUser_2().getDoctor_org_id());
            params.put("doctor_id", App.getInstance().getUser_2().getFamily_doctor_id());
            params.put("team_id", App.getInstance().getUser_2().getDoctor_team_id());
            params.put("site_id", App.getInstance().getUser_2().getRegister_site());
            ServiceFactory.createService(FactoryInters.class)
                    .residentsRenewal(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ContinueSignBean>(mView) {
                        @Override
                        public void onNext(ContinueSignBean bean) {
                            if (mView != null) {
                                mView.setData(bean);
                            }
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            super.onError(apiException);
                        }
                    });
        }

        /**
         * Mixes user fields with the caller's team, organisation and doctor values into a string
         * map for buyServicePack.
         */
        public void buyPackage(String purchaseItem, String teamId, String orgName, String orgId, String doctorId,
                               String doctorName) {
            UserBean userBean = App.getInstance().getUser_2();
            Map<String, String> params = new HashMap<>();
            params.put("person_name", userBean.getUser_name());
            params.put("team_id", teamId);
            params.put("Family_id", userBean.getFamily_id());
            params.put("org_name", orgName);
            params.put("org_id", orgId);
            params.put("doctor_id", doctorId);
            params.put("doctor_name", doctorName);
            params.put("purchase_item", purchaseItem);
            ServiceFactory.createService(FactoryInters.class)
                    .buyServicePack(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                        @Override
                        public void onNext(ServicePackagePayBean bean) {
                            if (mView != null) {
                                mView.buyServicePackage(bean);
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
