package com.dw.chopstickshealth;

import android.os.Looper;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.UserBean;
import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;

import backend.BackendServer;

/**
 * One backend stand-in for all the tests of a Robolectric sandbox. ServiceFactory reads the
 * chopsticks.server setting once, when it loads, so the server is started before any app class
 * and never stopped; reset() empties what earlier tests stored.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** The running stand-in, emptied of what earlier tests stored. */
    public static synchronized BackendServer fresh() {
        if (server == null) {
            server = new BackendServer().start();
            System.setProperty("chopsticks.server", server.url());
        } else {
            server.reset();
        }
        return server;
    }

    /**
     * A resident of the given site with a verified ID card, logged in through the app's own login
     * call and App.setLogin, as the login screen does. The password is "123456".
     */
    public static UserBean loggedIn(String phone, String name, String icard, String siteid) {
        server.addResident(phone, "123456", name, icard, siteid);
        HttpResult<UserBean> answer = ServiceFactory.createService(FactoryInters.class)
                .login(phone, "123456", "1").toBlocking().first();
        App.getInstance().setLogin(answer.getData());
        return answer.getData();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), or fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
