/*
 * Builds Retrofit services over one shared OkHttp client. Retrofit instances are cached by base
 * URL string, so each distinct URL is built once and reused. Every request goes through
 * ParamsInterceptor and then BASIC logging, with 30-second timeouts. JSON uses one Gson that
 * writes null fields.
 */
package com.rxmvp.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rxmvp.interceptor.ParamsInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services. The server is read once, when the class loads, from the system
 * property "chopsticks.server" (default http://127.0.0.1:8765/), and every base URL below is made
 * from it. The constants are not final, so a run can point them elsewhere before the first
 * service is made.
 */
public class ServiceFactory {

    private static final String SERVER = withSlash(System.getProperty("chopsticks.server", "http://127.0.0.1:8765/"));

    /**
     * A base URL changed later builds a new cached Retrofit under the new string. Services already
     * made keep the old URL.
     */
    public static String BASEURL = SERVER;
    public static String API = SERVER + "api/";
    public static String API_V2 = SERVER + "api2/";
    public static String API_HealthyApp = SERVER + "ha/";
    public static String API_WebApi = SERVER + "webapi/";

    private static final int TIMEOUT_SECONDS = 30;

    private static OkHttpClient client;
    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * A service on the default base URL, API.
     */
    public static <T> T createService(Class<T> serviceClass) {
        return createService(API, serviceClass);
    }

    public static <T> T createService(String baseUrl, Class<T> serviceClass) {
        return getRetrofit(baseUrl).create(serviceClass);
    }

    /**
     * Synchronized, so two threads asking for the same new base URL share one instance.
     */
    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * The client is made on first use. Interceptors run in the order added, so the logger sees
     * requests after the common params are added.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new ParamsInterceptor())
                    .addInterceptor(logging)
                    .build();
        }
        return client;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
