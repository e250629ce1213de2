package com.dw.chopstickshealth;

import android.app.Application;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.PersonalizationFunctionBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.utils.DeviceIdUtils;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.interceptor.ParamsInterceptor;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.transformer.DefaultTransformer;
import com.rxmvp.utils.NetworkUtil;

import org.xutils.x;

/**
 * The application: holds the logged-in user (kept in the preferences, so a login survives a
 * restart), the site's function flags, and the last location and city. It starts the libraries
 * that the code uses without starting them itself.
 */
public class App extends Application {

    private static final String KEY_USER = "login_user";
    private static final String KEY_FUNCTION = "site_function";

    private static App instance;

    /**
     * The logged-in user, null when logged out; the same object as getUser_2().
     */
    public UserBean user;

    /**
     * The last location fix, null until the first one.
     */
    public AMapLocation location;

    private PersonalizationFunctionBean function;
    private String city;
    private String adMapCode;

    public static App getInstance() {
        return instance;
    }

    public static App getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesUtils.init(this);
        NetworkUtil.init(this);
        x.Ext.init(this);
        Utils.init(this);
        NIMClient.init(this, null, null);
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());

        Object saved = SharedPreferencesUtils.readObject(this, KEY_USER);
        user = saved instanceof UserBean ? (UserBean) saved : null;
        Object savedFunction = SharedPreferencesUtils.readObject(this, KEY_FUNCTION);
        function = savedFunction instanceof PersonalizationFunctionBean
                ? (PersonalizationFunctionBean) savedFunction : new PersonalizationFunctionBean();
        fillParams();
    }

    /**
     * The logged-in user, or null when logged out.
     */
    public UserBean getUser_2() {
        return user;
    }

    public boolean isLogin() {
        return user != null;
    }

    /**
     * Stores bean as the logged-in user and gives its token, empi, site and phone to every
     * request.
     */
    public void setLogin(UserBean bean) {
        user = bean;
        saveUser();
        fillParams();
    }

    /**
     * Forgets the user; requests go without a user from now on.
     */
    public void loginOut() {
        user = null;
        SharedPreferencesUtils.saveObject(this, KEY_USER, null);
        fillParams();
    }

    /**
     * Verified state (Constants.Verified): 0 not verified, 1 verified, 2 under review, 3 failed;
     * 0 when logged out.
     */
    public int isVerified() {
        return user == null ? 0 : parse(user.getVerified());
    }

    /**
     * Sign state (Constants.Sign_Status): 0 none, 1 signed, 2 expired, 3 signing, -1 refused; 0
     * when logged out.
     */
    public int isSign() {
        return user == null ? 0 : parse(user.getSign_status());
    }

    /**
     * The site's function flags; never null.
     */
    public PersonalizationFunctionBean getFunction() {
        if (function == null) function = new PersonalizationFunctionBean();
        return function;
    }

    public void setFunction(PersonalizationFunctionBean function) {
        this.function = function;
        SharedPreferencesUtils.saveObject(this, KEY_FUNCTION, function);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdMapCode() {
        return adMapCode;
    }

    public void setAdMapCode(String adMapCode) {
        this.adMapCode = adMapCode;
    }

    public void setDoctorImAccount(String doctorImAccount) {
        if (user == null) return;
        user.setDoctor_im_account(doctorImAccount);
        saveUser();
    }

    /**
     * Reloads the user's profile from the server into the stored user; does nothing when logged
     * out.
     */
    public void updateUserInfoByAPI() {
        if (user == null) return;
        ServiceFactory.createService(FactoryInters.class)
                .personalInformation(user.getIcard())
                .compose(new DefaultTransformer<MyInfoBean>())
                .subscribe(new CommonSubscriber<MyInfoBean>() {
                    @Override
                    public void onNext(MyInfoBean myInfoBean) {
                        autoUserInfo(myInfoBean);
                    }
                });
    }

    /**
     * Copies the profile into the stored user. Empty values leave the user's own as they are.
     */
    public void autoUserInfo(MyInfoBean info) {
        if (user == null || info == null) return;
        if (!TextUtils.isEmpty(info.getIm_account())) user.setIm_account(info.getIm_account());
        if (!TextUtils.isEmpty(info.getIm_password())) user.setIm_password(info.getIm_password());
        if (!TextUtils.isEmpty(info.getEmpi())) user.setEmpi(info.getEmpi());
        if (!TextUtils.isEmpty(info.getDoctor_im_account())) user.setDoctor_im_account(info.getDoctor_im_account());
        if (!TextUtils.isEmpty(info.getGender())) user.setGender(info.getGender());
        if (!TextUtils.isEmpty(info.getIcard())) user.setIcard(info.getIcard());
        if (!TextUtils.isEmpty(info.getHealthcard_url())) user.setHealthcard_url(info.getHealthcard_url());
        if (!TextUtils.isEmpty(info.getUser_name())) user.setUser_name(info.getUser_name());
        if (!TextUtils.isEmpty(info.getSign_status())) user.setSign_status(info.getSign_status());
        if (!TextUtils.isEmpty(info.getVerified())) user.setVerified(info.getVerified());
        if (!TextUtils.isEmpty(info.getRegister_site())) user.setRegister_site(info.getRegister_site());
        if (!TextUtils.isEmpty(info.getFamily_id())) user.setFamily_id(info.getFamily_id());
        if (!TextUtils.isEmpty(info.getFamily_doctor_id())) user.setFamily_doctor_id(info.getFamily_doctor_id());
        if (!TextUtils.isEmpty(info.getDoctor_org_id())) user.setDoctor_org_id(info.getDoctor_org_id());
        if (!TextUtils.isEmpty(info.getDoctor_team_id())) user.setDoctor_team_id(info.getDoctor_team_id());
        user.setSocial_relationship(info.getSocial_relationship());
        saveUser();
        fillParams();
    }

    private void saveUser() {
        SharedPreferencesUtils.saveObject(this, KEY_USER, user);
    }

    /**
     * Gives the user's params to ParamsInterceptor, or empty ones when logged out.
     */
    private void fillParams() {
        if (user == null) {
            ParamsInterceptor.addTokenParam("", "", "", "", "", "");
        } else {
            ParamsInterceptor.addTokenParam(user.getToken(), user.getEmpi(), "1", user.getRegister_site(),
                    DeviceIdUtils.getUniquePsuedoID(), user.getPhone());
        }
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
