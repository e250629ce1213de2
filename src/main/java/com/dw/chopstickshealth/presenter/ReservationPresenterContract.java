/*
 * Groups the reservation presenters as nested classes. Each one gets a FactoryInters service from
 * ServiceFactory, runs the call through DefaultTransformer and passes the result to its attached
 * view from an RxSubscriber. Reads go from a view request to a view setter such as
 * setTreatmentReservationData. Writes go from form values into a map that is posted to one of four
 * add endpoints, chosen by a service type from 1 to 4 that SureReservationPresenter shares with
 * TreatmentReservationPresenter. The account returned by App.getInstance().getUser_2() supplies
 * organisation, site, team and family ids, so several methods need that account to be set before
 * they are called.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.AppointmentZYHistoryBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.ReservationOrgMembersBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.ServiceListDesensitizationBean;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.utils.DateUtils;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nested classes of an interface are implicitly public and static, so each presenter is created on
 * its own, for example new ReservationPresenterContract.SureReservationPresenter(), with no
 * enclosing instance.
 */
public interface ReservationPresenterContract {

    /**
     * Loads booking data for one of four reservation kinds, plus a doctor's work plan for the
     * current date, and delivers both to a TreatmentReservationView.
     */
    class TreatmentReservationPresenter extends BasePresenter<ReservationContract.TreatmentReservationView> {
        /**
         * serviceType picks the endpoint: 1 is treatmentReservation, 2 is visitServiceReservation,
         * 3 is specialistReservation and 4 is serviceReservation. Each endpoint gets id and
         * site_id unchanged. For example, serviceType 3 with id "d1" calls
         * specialistReservation("d1", site_id). Any other value matches no case, so no request is
         * made and the view gets no callback.
         */
        public void getTreatmentReservation(int serviceType, String id) {
            //用户存在时取医生所在机构id，否则为空
            String site_id = "";
            // When there is no account, the request is still sent, with an empty site_id.
            if (App.getInstance().getUser_2() != null) {
                site_id = App.getInstance().user.getDoctor_org_id();
            }
            switch (serviceType) {
                case 1:
                    ServiceFactory.createService(FactoryInters.class)
                            .treatmentReservation(id, site_id)
                            .compose(new DefaultTransformer<TreatmentReservationBean>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean info) {
                                    if (mView != null) {
                                        mView.setTreatmentReservationData(info);
                                    }
                                }

                                // Overrides only to call the base handler. Failures therefore get
                                // RxSubscriber's default treatment, and
                                // setTreatmentReservationData is not called. The other three cases
                                // behave the same way.
                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                case 2:
                    ServiceFactory.createService(FactoryInters.class)
                            .visitServiceReservation(id, site_id)
                            .compose(new DefaultTransformer<TreatmentReservationBean>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean info) {
                                    if (mView != null) {
                                        mView.setTreatmentReservationData(info);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                case 3:
                    ServiceFactory.createService(FactoryInters.class)
                            .specialistReservation(id, site_id)
                            .compose(new DefaultTransformer<TreatmentReservationBean>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean info) {
                                    if (mView != null) {
                                        mView.setTreatmentReservationData(info);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                case 4:
                    ServiceFactory.createService(FactoryInters.class)
                            .serviceReservation(id, site_id)
                            .compose(new DefaultTransformer<TreatmentReservationBean>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean info) {
                                    if (mView != null) {
                                        mView.setTreatmentReservationData(info);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
            }
        }

        /**
         * The date sent is always DateUtils.getCurrentDate(), so callers cannot ask for another
         * day. doctorId, doctorOrgId and teamId are passed through unchanged.
         */
        public void getDoctorWorkPlan(String doctorId, String doctorOrgId, String teamId) {
            ServiceFactory.createService(FactoryInters.class)
                    .doctorWorkPlan(doctorId, doctorOrgId, DateUtils.getCurrentDate(), teamId)
                    .compose(new DefaultTransformer<DoctorWorkPlanBean>())
                    .subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
                        // There is no onError override here, so failures are left entirely to
                        // RxSubscriber.
                        @Override
                        public void onNext(DoctorWorkPlanBean info) {
                            if (mView != null) {
                                mView.setDoctorWorkPlanData(info);
                            }
                        }
                    });
        }
    }

    /**
     * Loads the reservation data of the account's own family doctor and posts service-list
     * entries, reporting to a preZYDoctorView.
     */
    class PreZYDoctorPresenter extends BasePresenter<ReservationContract.preZYDoctorView> {
        /**
         * Uses the same specialistReservation endpoint as type 3 above, but takes both arguments
         * from getUser_2(): family_doctor_id as the id and doctor_org_id as the site. Unlike
         * TreatmentReservationPresenter, there is no null check or empty fallback, so getUser_2()
         * must be set before this is called.
         */
        public void getTreatmentReservation() {
            ServiceFactory.createService(FactoryInters.class)
                    .specialistReservation(App.getInstance().getUser_2().getFamily_doctor_id(), App.getInstance().getUser_2().getDoctor_org_id())
                    .compose(new DefaultTransformer<TreatmentReservationBean>())
                    .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                        @Override
                        public void onNext(TreatmentReservationBean info) {
                            if (mView != null) {
                                mView.setTreatmentReservationData(info);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });

        }


        /**
         * Posts the caller's map as it is. The response body is ignored and success is reported as
         * addSuccess(""), so the view learns only that the call completed.
         */
        public void AddServiceListDesensitization(Map<String, Object> info) {
            ServiceFactory.createService(FactoryInters.class)
                    .AddServiceListDesensitization(info)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object info) {
                            if (mView != null) {
                                mView.addSuccess("");
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });

        }


    }

    /**
     * Loads the doctor tied to a site and the service list of the account's site, for a
     * TreatmentReservationZYView.
     */
    class TreatmentReservationZYPresenter extends BasePresenter<ReservationContract.TreatmentReservationZYView> {

        /**
         * Makes the same request and delivers it the same way as
         * ReservationMyDoctorPresenter.reservationMyDoctor. siteId is passed straight through.
         */
        public void reservationMyDoctor(String siteId) {
            ServiceFactory
                    .createService(FactoryInters.class)
                    .reservationMyDoctor(siteId)
                    .compose(new DefaultTransformer<HomeDataBean.DoctorInfoBean>())
                    .subscribe(new RxSubscriber<HomeDataBean.DoctorInfoBean>(mView) {
                        @Override
                        public void onNext(HomeDataBean.DoctorInfoBean info) {
                            if (mView != null) {
                                mView.setMyDoctorData(info);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }


        /**
         * Despite the method name, this calls GetServiceListDesensitization, with an empty first
         * argument and the id from getUser_2().getSiteInfo(). Both getUser_2() and getSiteInfo()
         * must be non-null here. The whole list is given to setTreatmentReservationData.
         */
        public void getTreatmentReservation() {
            ServiceFactory.createService(FactoryInters.class)
                    .GetServiceListDesensitization("", App.getInstance().getUser_2().getSiteInfo().getId())
                    .compose(new DefaultTransformer<List<ServiceListDesensitizationBean>>())
                    .subscribe(new RxSubscriber<List<ServiceListDesensitizationBean>>(mView) {
                        @Override
                        public void onNext(List<ServiceListDesensitizationBean> info) {
                            if (mView != null) {
                                mView.setTreatmentReservationData(info);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });

        }
    }


    /**
     * Pages through the appointment list for an AppointmentZYHistoryView.
     */
    class AppointmentZYHistory extends BasePresenter<ReservationContract.AppointmentZYHistoryView> {

        /**
         * The page number is sent as text, with a fixed page size of "10". For example, page 2
         * goes out as ("2", "10"). Which number is the first page depends on the caller and the
         * server, not on this code.
         */
        public void getAppointmentZYHistory(int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .GetAppointmentList(String.valueOf(page), "10")
                    .compose(new DefaultTransformer<AppointmentZYHistoryBean>())
                    .subscribe(new RxSubscriber<AppointmentZYHistoryBean>(mView) {
                        @Override
                        public void onNext(AppointmentZYHistoryBean info) {
                            if (mView != null) {
                                mView.setAppointmentZYHistory(info);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });

        }
    }

    /**
     * Loads the doctor for a site and pages through an organisation's members for a
     * ReservationMyDoctorView.
     */
    class ReservationMyDoctorPresenter extends BasePresenter<ReservationContract.ReservationMyDoctorView> {

        public void reservationMyDoctor(String siteId) {
            ServiceFactory
                    .createService(FactoryInters.class)
                    .reservationMyDoctor(siteId)
                    .compose(new DefaultTransformer<HomeDataBean.DoctorInfoBean>())
                    .subscribe(new RxSubscriber<HomeDataBean.DoctorInfoBean>(mView) {
                        @Override
                        public void onNext(HomeDataBean.DoctorInfoBean info) {
                            if (mView != null) {
                                mView.setMyDoctorData(info);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Asks for pageIndex with a fixed page size of "10" and tells the view, through the
         * boolean argument, whether more than one page of members exists.
         */
        public void reservationOrgMembers(String orgId, String teamId, int pageIndex) {
            ServiceFactory
                    .createService(FactoryInters.class)
                    .reservationOrgMembers(orgId, teamId, pageIndex, "10")
                    .compose(new DefaultTransformer<ReservationOrgMembersBean>())
                    .subscribe(new RxSubscriber<ReservationOrgMembersBean>(mView) {
                        @Override
                        public void onNext(ReservationOrgMembersBean info) {
                            if (mView != null) {
                                // A null body is passed on as null members with the flag false, so
                                // the view still gets a callback and can end its loading state.
                                if (info == null) {
                                    mView.setReservationOrgMembers(null, false);
                                } else if (info.getRow_count() <= 10) {
                                    mView.setReservationOrgMembers(info.getMembers(), false);
                                } else {
                                    mView.setReservationOrgMembers(info.getMembers(), true);
                                }
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }

    /**
     * Checks and submits the booking form for the four reservation kinds, and reports success or
     * failure to a SureReservationView.
     */
    class SureReservationPresenter extends BasePresenter<ReservationContract.SureReservationView> {
        /**
         * type uses the same 1 to 4 numbering as
         * TreatmentReservationPresenter.getTreatmentReservation. The r_ keys describe the account
         * making the booking and the chosen doctor. The t_ keys describe the family member being
         * served. The type decides which of address, serveritem and remark are added.
         */
        public void addTreatmentReservation(int type,
                                            TreatmentReservationBean.DoctorInfoBean doctor,
                                            FamilyBean.RowDataBean member,
                                            String time,
                                            String phone,
                                            String content,
                                            String address,
                                            String description) {
            // An empty or null phone stops here with a prompt for the contact phone and no
            // request. mView is used without a null check, so a view must be attached when this is
            // called.
            if (TextUtils.isEmpty(phone)) {
                mView.showMessage("请输入联系电话");
                return;
            }

            // siteId defaults to empty in the same way as in TreatmentReservationPresenter, and is
            // later sent as orgid.
            String siteId = "";
            if (App.getInstance().getUser_2() != null) {
                siteId = App.getInstance().user.getDoctor_org_id();
            }
            Map<String, Object> reservationMap = new HashMap<>();
            // From here on, getUser_2() is read without a null check, so an account must be set
            // once the phone check has passed. r_empi is put as returned, without the
            // null-to-empty mapping used on the next lines.
            reservationMap.put("r_empi", App.getInstance().getUser_2().getEmpi());
            // Each isEmpty test turns a null or empty value into "", so keys built this way are
            // never sent as null.
            reservationMap.put("r_username", TextUtils.isEmpty(App.getInstance().getUser_2().getUser_name()) ? "" : App.getInstance().getUser_2().getUser_name());
            reservationMap.put("r_mobile", TextUtils.isEmpty(App.getInstance().getUser_2().getPhone()) ? "" : App.getInstance().getUser_2().getPhone());
            reservationMap.put("r_doctorid", TextUtils.isEmpty(doctor.getDoctor_id()) ? "" : doctor.getDoctor_id());
            reservationMap.put("r_doctorname", TextUtils.isEmpty(doctor.getDoctor_name()) ? "" : doctor.getDoctor_name());
            reservationMap.put("r_doctormobile", TextUtils.isEmpty(doctor.getDoctor_mobile()) ? "" : doctor.getDoctor_mobile());
            // team_id comes from the account, not from the chosen doctor. Like r_time, it is put
            // as given, without mapping null to empty.
            String team_id=App.getInstance().getUser_2().getDoctor_team_id();
            reservationMap.put("team_id",team_id);



            reservationMap.put("r_time", time);

            // The t_ identity fields come from the chosen family member, but t_mobile is the phone
            // passed in, which is the only argument checked above.
            reservationMap.put("t_empi", TextUtils.isEmpty(member.getMember_empi()) ? "" : member.getMember_empi());
            reservationMap.put("t_username", TextUtils.isEmpty(member.getMember_name()) ? "" : member.getMember_name());
            reservationMap.put("t_age", TextUtils.isEmpty(member.getMember_age()) ? "" : member.getMember_age());
            reservationMap.put("t_idcard", TextUtils.isEmpty(member.getMember_id_card()) ? "" : member.getMember_id_card());
            reservationMap.put("t_mobile", phone);
            reservationMap.put("orgid", siteId);
            // Only type 2 uses the caller's address argument. Every other type sends the doctor
            // organisation's address. For example, type 1 with an empty getDoctor_org_address()
            // sends "".
            if (type == 2) {
                reservationMap.put("address", address);
            } else {
                reservationMap.put("address", TextUtils.isEmpty(doctor.getDoctor_org_address()) ? "" : doctor.getDoctor_org_address());
            }
            // content is sent as serveritem only for types 2 and 4, and description as remark only
            // for type 3. For other types these arguments are ignored.
            if (type == 2 || type == 4) {
                reservationMap.put("serveritem", content);
            }
            if (type == 3) {
                reservationMap.put("remark", TextUtils.isEmpty(description) ? "" : description);
            }

            // Each type posts the same map to its own add endpoint. A type outside 1 to 4 builds
            // the map but sends nothing, and the view gets no callback.
            switch (type) {
                case 1:
                    ServiceFactory.createService(FactoryInters.class)
                            .addTreatmentReservation(reservationMap)
                            .compose(new DefaultTransformer<ReservationSuccessBean>())
                            .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                @Override
                                public void onNext(ReservationSuccessBean info) {
                                    if (mView != null) {
                                        mView.treatmentReservationSuccess(info);
                                    }
                                }

                                // This override does not call the base handler. It hides the
                                // loading indicator and passes ex.message to
                                // treatmentReservationFailure. The other three cases handle errors
                                // the same way.
                                @Override
                                protected void onError(ApiException ex) {
                                    if (mView != null) {
                                        mView.hideLoading();
                                        mView.treatmentReservationFailure(ex.message);
                                    }
                                }

                            });
                    break;
                case 2:
                    ServiceFactory.createService(FactoryInters.class)
                            .addVisitServiceReservation(reservationMap)
                            .compose(new DefaultTransformer<ReservationSuccessBean>())
                            .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                @Override
                                public void onNext(ReservationSuccessBean info) {
                                    if (mView != null) {
                                        mView.treatmentReservationSuccess(info);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    if (mView != null) {
                                        mView.hideLoading();
                                        mView.treatmentReservationFailure(ex.message);
                                    }
                                }

                            });
                    break;
                case 3:
                    ServiceFactory.createService(FactoryInters.class)
                            .addSpecialistReservation(reservationMap)
                            .compose(new DefaultTransformer<ReservationSuccessBean>())
                            .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                @Override
                                public void onNext(ReservationSuccessBean info) {
                                    if (mView != null) {
                                        mView.treatmentReservationSuccess(info);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    if (mView != null) {
                                        mView.hideLoading();
                                        mView.treatmentReservationFailure(ex.message);
                                    }
                                }

                            });
                    break;
                case 4:
                    ServiceFactory.createService(FactoryInters.class)
                            .addServiceReservation(reservationMap)
                            .compose(new DefaultTransformer<ReservationSuccessBean>())
                            .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                @Override
                                public void onNext(ReservationSuccessBean info) {
                                    if (mView != null) {
                                        mView.treatmentReservationSuccess(info);
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    if (mView != null) {
                                        mView.hideLoading();
                                        mView.treatmentReservationFailure(ex.message);
                                    }
                                }

                            });
                    break;
            }
        }
    }

    /**
     * Fetches the site personalization settings with no arguments and delivers them to
     * getSiteConfigSuccess. With no onError override, failures are left to RxSubscriber.
     */
    class GetSiteConfigPresenter extends BasePresenter<ReservationContract.SiteConfigView> {
        public void getSiteConfig() {
            ServiceFactory.createService(FactoryInters.class)
                    .getSitePersonalization()
                    .compose(new DefaultTransformer<SitePersonalizationBean>())
                    .subscribe(new RxSubscriber<SitePersonalizationBean>(mView) {
                        @Override
                        public void onNext(SitePersonalizationBean info) {
                            if (mView != null) {
                                mView.getSiteConfigSuccess(info);
                            }
                        }
                    });
        }


    }
}
