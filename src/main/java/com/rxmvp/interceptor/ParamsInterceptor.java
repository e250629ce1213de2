package com.rxmvp.interceptor;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the common params to every request: the headers token, empi, apptype, siteid, deviceid,
 * user_phone and app_access_key, and, for form-encoded bodies, the same names as form fields
 * where the body does not have them yet. App.setLogin and App.loginOut fill them through
 * addTokenParam.
 */
public class ParamsInterceptor implements Interceptor {

    public static final String APP_ACCESS_KEY = "YOUR_APP_ACCESS_KEY";

    private static final Map<String, String> params = new LinkedHashMap<>();

    static {
        addTokenParam("", "", "", "", "", "");
    }

    /**
     * Sets the user's params, in the order token, empi, apptype, siteid, deviceid, user_phone.
     * Six empty strings reset them.
     */
    public static synchronized void addTokenParam(String token, String empi, String apptype, String siteid,
                                                  String deviceid, String user_phone) {
        params.put("token", nonNull(token));
        params.put("empi", nonNull(empi));
        params.put("apptype", nonNull(apptype));
        params.put("siteid", nonNull(siteid));
        params.put("deviceid", nonNull(deviceid));
        params.put("user_phone", nonNull(user_phone));
        params.put("app_access_key", APP_ACCESS_KEY);
    }

    /**
     * The one-argument form is called with "second" before an upload; the code does not show
     * what it changes, so the user's params stay as they are.
     */
    public static void addTokenParam(String tag) {
    }

    private static synchronized Map<String, String> current() {
        return new LinkedHashMap<>(params);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> common = current();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> e : common.entrySet()) {
            if (request.header(e.getKey()) == null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            Set<String> names = new HashSet<>();
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                names.add(form.name(i));
                formBuilder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            for (Map.Entry<String, String> e : common.entrySet()) {
                if (!names.contains(e.getKey())) {
                    formBuilder.add(e.getKey(), e.getValue());
                }
            }
            builder.method(request.method(), formBuilder.build());
        }
        return chain.proceed(builder.build());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
