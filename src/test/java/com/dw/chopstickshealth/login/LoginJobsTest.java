/*
 * Drives login, registration, password reset, fingerprint binding, logout and the agreement and
 * help pages end to end, through real activities under Robolectric and the in-process
 * BackendServer that TestBackend.fresh() resets before each test. Each test builds a screen, fills
 * its EditTexts and clicks through the shared helpers. It then follows the flow by hand: the next
 * activity is built from the intent the current screen started, and results go back with
 * receiveResult. Toasts, started screens and server records that depend on a network reply are
 * checked through TestBackend.await conditions, while local validation toasts are asserted at
 * once. The public static helpers are reused by MessageJobsTest.
 */
package com.dw.chopstickshealth.login;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.login.ForgetPasswordActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.login.LoginVerifyActivity;
import com.dw.chopstickshealth.ui.login.RegisterActivity;
import com.dw.chopstickshealth.ui.my.MyFragment;
import com.dw.chopstickshealth.ui.my.setting.FingerSettingActivity;
import com.dw.chopstickshealth.ui.my.setting.SettingActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login jobs, each through the app's own screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final String PHONE = "13912345678";
    /**
     * Identity number that login tests compare with App.getInstance().getUser_2().getIcard() to
     * tell which resident ended up logged in.
     */
    private static final String ICARD = "500108199001011234";
    private static final String SITE = "500108000000";

    /**
     * Replaced in every setUp; tests read its collections by name ("users", "sms", "touchids") and
     * the latest code sent to a phone with lastSmsCode.
     */
    private BackendServer server;

    /**
     * The backend is reset first, then ButterKnife's static click guard is reopened, because a
     * previous test may have ended with it shut.
     */
    @Before
    public void setUp() throws Exception {
        server = TestBackend.fresh();
        clicksEnabled();
    }

    @Test
    public void registerWithSmsCodeThenTheLoginScreenHoldsThePhone() {
        // Register is reached from the login screen so that its result can be fed back to the
        // login screen at the end.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_tv_register);
        // Taking the intent removes it from the shadow's queue; it is kept because receiveResult
        // needs the same intent later.
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();

        type(register, R.id.register_et_phone, "1391234567");
        click(register, R.id.register_tv_sendVersion);
        // The phone format is checked on the device, so the toast is already there after click and
        // needs no wait.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_et_phone, PHONE);
        click(register, R.id.register_tv_sendVersion);
        awaitToast("短信验证码已发送");
        // The code is read from the backend's SMS record, not from the screen, so the test uses
        // exactly what the server will accept.
        String code = server.lastSmsCode(PHONE);

        ((CheckBox) register.findViewById(R.id.register_cb_agreement)).setChecked(true);
        // The passwords differ, so the local check fails before the wrong code is ever sent; the
        // code only matters in the next step.
        fill(register, wrong(code), "abc123", "abc124");
        click(register, R.id.register_tv_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(register, wrong(code), "abc123", "abc123");
        click(register, R.id.register_tv_register);
        awaitToast("验证码错误");
        // A rejected code must leave the users collection empty; only the following attempt with
        // the real code creates the account.
        assertTrue(server.all("users").isEmpty());

        fill(register, code, "abc123", "abc123");
        click(register, R.id.register_tv_register);
        awaitToast("注册成功");
        assertEquals(1, server.all("users").size());
        // The register screen ends with result code 1024, and handing that result to the login
        // screen makes it copy the new phone into its field.
        assertEquals(1024, shadowOf(register).getResultCode());
        shadowOf(login).receiveResult(toRegister.intent, 1024, shadowOf(register).getResultIntent());
        assertEquals(PHONE, text(login, R.id.login_et_phone));

        // the same phone again: refused before any code is sent
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.register_et_phone, PHONE);
        click(again, R.id.register_tv_sendVersion);
        awaitToast("该手机号已经注册过了");
        // Still one SMS record, the one from the first registration, so the duplicate-phone
        // refusal sent no second code.
        assertEquals(1, server.all("sms").size());
    }

    @Test
    public void logInWithPasswordOpensTheTabs() {
        server.addResident(PHONE, "123456", "张三", ICARD, SITE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_et_phone, PHONE);
        type(login, R.id.login_et_psw, "654321");
        click(login, R.id.login_tv_login);
        // Without the agreement box ticked, login stops locally with this toast; the login screen
        // uses the same view id as the register screen's box.
        assertEquals("请阅读并同意平台协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.register_cb_agreement)).setChecked(true);
        type(login, R.id.login_et_phone, "13900000000");
        click(login, R.id.login_tv_login);
        awaitToast("该手机号未注册");
        type(login, R.id.login_et_phone, PHONE);
        click(login, R.id.login_tv_login);
        awaitToast("密码错误");
        // Both the unknown-phone and wrong-password replies must leave the app logged out.
        assertFalse(App.getInstance().isLogin());

        type(login, R.id.login_et_psw, "123456");
        click(login, R.id.login_tv_login);
        // MainActivity is started only after the login reply, so the test waits for it and then
        // checks the stored user.
        Intent toMain = awaitStarted(login, MainActivity.class);
        assertEquals(ICARD, App.getInstance().getUser_2().getIcard());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab index 3 carries the tag "我的"; the fragment is attached only after the looper runs,
        // hence the wait on the next line.
        click(tabs.getTabWidget().getChildAt(3));
        assertEquals("我的", tabs.getCurrentTabTag());
        TestBackend.await(() -> main.getSupportFragmentManager().findFragmentByTag("我的") instanceof MyFragment);
    }

    @Test
    public void aPhoneOfSeveralResidentsIsCheckedBySmsBeforeLogin() {
        // Two residents share one phone and password; this is what sends login to the SMS check
        // instead of straight to MainActivity.
        server.addResident(PHONE, "123456", "张三", ICARD, SITE);
        server.addResident(PHONE, "123456", "张小三", "500108201001011236", SITE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_et_phone, PHONE);
        type(login, R.id.login_et_psw, "123456");
        ((CheckBox) login.findViewById(R.id.register_cb_agreement)).setChecked(true);
        click(login, R.id.login_tv_login);
        // The verify screen is started for a result once the login reply arrives, so the test
        // polls until an intent is queued.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toVerify = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginVerifyActivity.class.getName(), toVerify.intent.getComponent().getClassName());
        assertFalse(App.getInstance().isLogin());

        LoginVerifyActivity verify = Robolectric.buildActivity(LoginVerifyActivity.class, toVerify.intent).setup().get();
        RecyclerView rows = ((EasyRecyclerView) verify.findViewById(com.loper7.base.R.id.easyRecyclerView)).getRecyclerView();
        // One row per resident on that phone, loaded asynchronously.
        TestBackend.await(() -> rows.getChildCount() == 2);
        // The second row, the resident with the other identity number, is chosen with a raw
        // down/up touch pair on its scroll view rather than performClick.
        tap(rows.getChildAt(1).findViewById(R.id.item_loginVerify_scrollView));
        click(verify, R.id.loginVerify_tv_sendVersion);
        awaitToast("短信验证码已发送");
        type(verify, R.id.loginVerify_et_verifyCode, wrong(server.lastSmsCode(PHONE)));
        click(verify, R.id.loginVerify_btn_submit);
        awaitToast("验证码错误");
        type(verify, R.id.loginVerify_et_verifyCode, server.lastSmsCode(PHONE));
        click(verify, R.id.loginVerify_btn_submit);
        // Only a correct code makes the verify screen set result 1024; the wrong one leaves it
        // with a toast.
        TestBackend.await(() -> shadowOf(verify).getResultCode() == 1024);

        // The result carries no data; the login screen goes on to MainActivity, and the chosen
        // second resident becomes the current user.
        shadowOf(login).receiveResult(toVerify.intent, 1024, null);
        awaitStarted(login, MainActivity.class);
        assertEquals("500108201001011236", App.getInstance().getUser_2().getIcard());
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() {
        server.addResident(PHONE, "123456", "张三", ICARD, SITE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_et_phone, PHONE);
        // The reset screen is opened without a result, and the phone already typed on the login
        // screen is carried over into its phone field.
        click(login, R.id.login_tv_forgetPassword);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(PHONE, text(forget, R.id.register_et_phone));

        click(forget, R.id.register_tv_sendVersion);
        awaitToast("短信验证码已发送");
        String code = server.lastSmsCode(PHONE);
        // Right code but different passwords: rejected on the device before any request, like the
        // register screen.
        fill(forget, code, "newpass1", "newpass2");
        click(forget, R.id.register_tv_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(forget, wrong(code), "newpass1", "newpass1");
        click(forget, R.id.register_tv_register);
        awaitToast("验证码错误");
        fill(forget, code, "newpass1", "newpass1");
        click(forget, R.id.register_tv_register);
        awaitToast("重置密码成功");
        assertTrue(forget.isFinishing());

        type(login, R.id.login_et_psw, "newpass1");
        ((CheckBox) login.findViewById(R.id.register_cb_agreement)).setChecked(true);
        click(login, R.id.login_tv_login);
        awaitStarted(login, MainActivity.class);
        assertTrue(App.getInstance().isLogin());
    }

    @Test
    public void fingerprintLoginOnceBoundInSettings() {
        // Fingerprint binding is a settings feature, so a logged-in user is set up first.
        TestBackend.loggedIn(PHONE, "张三", ICARD, SITE);
        // No enrolled finger at first, so the switch must refuse with a toast; one finger is
        // enrolled afterwards on the same sensor shadow.
        FingerprintManager sensor = fingerprintDevice(0);
        click(Robolectric.buildActivity(FingerSettingActivity.class).setup().get(), R.id.switch_finger);
        assertEquals("您至少需要在系统设置中添加一个指纹", ShadowToast.getTextOfLatestToast());

        ((ShadowFingerprintManager) Shadow.extract(sensor)).setDefaultFingerprints(1);
        // The provider must be in place before the switch is clicked, because binding generates
        // and stores a key under the "AndroidKeyStore" names this provider registers.
        Security.addProvider(new DeviceKeyStore());
        try {
            FingerSettingActivity bind = Robolectric.buildActivity(FingerSettingActivity.class).setup().get();
            click(bind, R.id.switch_finger);
            // Running the looper lets the screen start listening on the sensor before the shadow
            // reports a successful scan.
            shadowOf(Looper.getMainLooper()).idle();
            ((ShadowFingerprintManager) Shadow.extract(sensor)).authenticationSucceeds();
            // Success is seen on both sides: one touchids record on the server and the app's
            // fingerprint-login flag set.
            TestBackend.await(() -> server.all("touchids").size() == 1);
            TestBackend.await(() -> com.loper7.base.utils.AppConfig.isFingerLogin);
            assertTrue(((android.widget.Switch) bind.findViewById(R.id.switch_finger)).isChecked());

            // After logout, a new login screen starts fingerprint authentication by itself, so a
            // second successful scan alone must lead to MainActivity as the same resident.
            App.getInstance().loginOut();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertFalse(App.getInstance().isLogin());
            shadowOf(Looper.getMainLooper()).idle();
            ((ShadowFingerprintManager) Shadow.extract(sensor)).authenticationSucceeds();
            awaitStarted(login, MainActivity.class);
            assertEquals(ICARD, App.getInstance().getUser_2().getIcard());
        } finally {
            // Removed by the provider name given in DeviceKeyStore's constructor, so later tests
            // see no leftover provider even when an assertion fails.
            Security.removeProvider("AndroidKeyStore");
        }
    }

    @Test
    public void logOutFromSettingsBackToTheLoginScreen() {
        TestBackend.loggedIn(PHONE, "张三", ICARD, SITE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.setting_stv_loginOut);
        // Logout first asks for confirmation; the user stays logged in until the positive button,
        // android.R.id.button1, is pressed.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(App.getInstance().isLogin());
        click(confirm.findViewById(android.R.id.button1));

        assertFalse(App.getInstance().isLogin());
        Intent toLogin = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The settings screen marks the login intent with "backtomain", and with that extra a back
        // press on the login screen starts MainActivity.
        assertTrue(toLogin.getBooleanExtra("backtomain", false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAgreementAndHelpPagesOpenFromTheStandIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_tv_agreement);
        // The agreement link opens WebActivity with the FactoryInters address as its "url" extra,
        // and that address must serve a page.
        assertPage(shadowOf(login).getNextStartedActivity(), FactoryInters.registerAgreement);

        // The help entry lives on the settings screen, which needs a logged-in user.
        TestBackend.loggedIn(PHONE, "张三", ICARD, SITE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.setting_stv_help);
        assertPage(shadowOf(setting).getNextStartedActivity(), FactoryInters.helpIndex);
    }

    /**
     * Checks the intent's target and "url" extra, builds WebActivity with that intent, then
     * fetches the address directly and requires HTTP 200 and an h1 tag in the body.
     */
    private static void assertPage(Intent toWeb, String url) throws Exception {
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        assertEquals(url, toWeb.getStringExtra("url"));
        Robolectric.buildActivity(WebActivity.class, toWeb).setup();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (Scanner in = new Scanner(page.getInputStream(), "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            assertTrue(in.useDelimiter("\\A").next().contains("<h1>"));
        }
    }

    /** A device with a fingerprint sensor, a secure lock screen and the given number of enrolled fingers. */
    private static FingerprintManager fingerprintDevice(int fingers) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        FingerprintManager sensor = app.getSystemService(FingerprintManager.class);
        ((ShadowFingerprintManager) Shadow.extract(sensor)).setIsHardwareDetected(true);
        ((ShadowFingerprintManager) Shadow.extract(sensor)).setDefaultFingerprints(fingers);
        return sensor;
    }

    /** The device's "AndroidKeyStore", which Robolectric lacks: AES keys kept in memory by alias. */
    public static final class DeviceKeyStore extends Provider {
        /**
         * Static, so keys made by Generator are what Store returns by alias; entries stay until
         * deleted, also after the provider is removed.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public DeviceKeyStore() {
            super("AndroidKeyStore", "1.0", "test stand-in for the device key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            /**
             * Empty until engineInit receives a KeyGenParameterSpec; a key generated without one
             * is filed under the empty alias.
             */
            private String alias = "";

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Any other spec type fails here with a ClassCastException.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected void engineInit(int keysize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        /**
         * Holds key entries only: certificate lookups return null, byte-array entries are ignored,
         * and load and store do nothing, so KEYS is all the state there is.
         */
        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            /**
             * Reports the current time for every alias, stored or not.
             */
            @Override public Date engineGetCreationDate(String alias) { return new Date(); }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }

    /**
     * Replaces the field's whole content, so retyping a field between attempts needs no clearing.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        // The lookup assumes the id exists on the activity; a missing view fails with a
        // NullPointerException inside click(View).
        click(a.findViewById(id));
    }

    /** A tap, with the main looper run before and after (ButterKnife re-enables clicks by a post). */
    public static void click(View view) {
        // The first idle runs posts left by the previous click, including the one that reopens
        // ButterKnife's guard; the second delivers what the click itself posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's click guard is static: a test that ended right after a click leaves it shut. */
    public static void clicksEnabled() throws Exception {
        // The field is private and static, so it is set by reflection on a null instance; a
        // renamed class or field fails setUp.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Code, password and repeat of the register and reset screens (same ids). */
    private static void fill(Activity a, String code, String pwd, String again) {
        type(a, R.id.register_et_versionCode, code);
        type(a, R.id.register_et_psw, pwd);
        type(a, R.id.register_et_rePsw, again);
    }

    /**
     * Returns a code that differs from the real one: for "000000" it gives "111111", for any other
     * code "000000".
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /**
     * Only the latest toast counts, so an identical toast shown earlier in the same test satisfies
     * the wait at once.
     */
    public static void awaitToast(String text) {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity started the given screen and returns its intent. */
    public static Intent awaitStarted(Activity from, Class<?> screen) {
        Intent[] seen = new Intent[1];
        TestBackend.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) seen[0] = next;
            return seen[0] != null;
        });
        return seen[0];
    }

    /** A finger's single tap (down, up) on a view. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
