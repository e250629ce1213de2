/*
 * Exercises the settings screen reached from the mine tab, checking the screens it starts and the
 * records the test backend stores. Each test starts a resident, opens settings through settings(),
 * and drives one setting. login() calls the login API directly so s2 can check which password the
 * server now accepts. For the fingerprint test, fingerprintDevice() registers an in-memory
 * AndroidKeyStore provider whose Keys store and KeyMaker generator share the static KEYS map, adds
 * Bouncy Castle, and sets the shadow fingerprint and keyguard managers. s10 uses reflection to
 * reset the update library's tracking flag and to edit the backend's reference version record.
 */
package com.dw.chopstickshealth.my;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.Switch;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.ui.my.setting.FaceSettingAcitivty;
import com.dw.chopstickshealth.ui.my.setting.FingerSettingActivity;
import com.dw.chopstickshealth.ui.my.setting.OfflineFaceLivenessActivity;
import com.dw.chopstickshealth.ui.my.setting.SettingActivity;
import com.dw.chopstickshealth.ui.my.setting.UpdatePasswordActivity;
import com.dw.chopstickshealth.ui.my.setting.UpdatePhoneActivity;
import com.google.gson.JsonObject;
import com.rxmvp.http.ServiceFactory;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;

import java.io.InputStream;
import java.io.OutputStream;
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

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings jobs, from the 设置 entry of the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest extends MyAreaTest {

    /**
     * Goes through the mine tab to the settings screen, so each test starts from the same route.
     */
    private SettingActivity settings() {
        MainActivity main = mine();
        click(main, R.id.my_tv_setting);
        return follow(main, SettingActivity.class);
    }

    /**
     * Blocks until the first reply of the login call and returns its code; s2 treats 100 as an
     * accepted login.
     */
    private static int login(String phone, String password) {
        return ServiceFactory.createService(FactoryInters.class).login(phone, password, "1").toBlocking().first().getCode();
    }

    @Test
    public void s1_changePhone_needsAGoodNumberAndTheSmsCode() {
        resident("13900000021");
        SettingActivity settings = settings();
        click(settings, R.id.setting_stv_setting);
        UpdatePhoneActivity phone = follow(settings, UpdatePhoneActivity.class);
        set(phone, R.id.updatePhone_xet_phone, "1390000");
        click(phone, R.id.updatePhone_tv_getCode);
        assertEquals("请输入正确的手机号码", toast());
        set(phone, R.id.updatePhone_xet_phone, "13900000099");
        click(phone, R.id.updatePhone_tv_getCode);
        awaitToast("短信验证码已发送");
        // Submitting before a code is entered is refused locally.
        click(phone, R.id.updatePhone_btn_submit);
        assertEquals("请输入收到的验证码", toast());
        set(phone, R.id.updatePhone_xet_code, server.lastSmsCode("13900000099"));
        click(phone, R.id.updatePhone_btn_submit);
        // After the change the resident is logged out and sent to login with backtomain set, and
        // the stored user's phone must be the new number.
        Intent login = startedBy(phone);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("backtomain", false));
        assertFalse(App.getInstance().isLogin());
        assertEquals("13900000099", server.all("users").get(0).get("phone").getAsString());
    }

    @Test
    public void s2_changePassword_refusesMismatchAndWrongOldOne_thenTheNewOneLogsIn() {
        resident("13900000022");
        SettingActivity settings = settings();
        click(settings, R.id.setting_stv_updatePassword);
        UpdatePasswordActivity p = follow(settings, UpdatePasswordActivity.class);
        set(p, R.id.updatePassword_xet_newPassword, "654321");
        set(p, R.id.updatePassword_xet_rePassword, "654320");
        set(p, R.id.updatePassword_xet_oldPassword, "123456");
        // The old password is correct here, so only the mismatch between the new fields can cause
        // this toast.
        click(p, R.id.updatePassword_btn_submit);
        assertEquals("两次输入的密码不一致", toast());
        set(p, R.id.updatePassword_xet_rePassword, "654321");
        set(p, R.id.updatePassword_xet_oldPassword, "111111");
        click(p, R.id.updatePassword_btn_submit);
        awaitToast("原密码错误");
        set(p, R.id.updatePassword_xet_oldPassword, "123456");
        click(p, R.id.updatePassword_btn_submit);
        assertEquals(LoginActivity.class.getName(), startedBy(p).getComponent().getClassName());
        assertFalse(App.getInstance().isLogin());
        // Afterwards only the new password logs in; the old one must no longer return 100.
        assertEquals(100, login("13900000022", "654321"));
        assertNotEquals(100, login("13900000022", "123456"));
    }

    @Test
    public void s3_s7_s9_helpAuthenticationAndVersion() {
        resident("13900000023");
        SettingActivity settings = settings();
        // The version text must show version 1, which s10 relies on as the older version.
        assertEquals("当前版本号：1", text(settings, R.id.setting_tv_version));
        click(settings, R.id.setting_stv_help);
        Intent help = startedBy(settings);
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        // The help page URL must be exactly FactoryInters.helpIndex.
        assertEquals(FactoryInters.helpIndex, help.getStringExtra("url"));
        click(settings, R.id.setting_stv_shiming);
        assertEquals(AuthenticationActivity.class.getName(), startedBy(settings).getComponent().getClassName());
    }

    @Test
    public void s4_changeSite_movesTheResident() {
        resident("13900000024");
        // A second resident is registered at 500106000000 before settings open.
        server.addResident("13900000025", "123456", "赵六", "500108198505051235", "500106000000");
        SettingActivity settings = settings();
        click(settings, R.id.setting_stv_change_site);
        // The site list's second entry must read 沙坪坝区, and picking it must set the first user's
        // register_site to 500106000000.
        assertEquals("沙坪坝区", dialogList().getAdapter().getItem(1).toString());
        pick(1);
        awaitToast("切换成功");
        assertEquals("500106000000", server.all("users").get(0).get("register_site").getAsString());
        // The app's own user is refreshed asynchronously, so its site is awaited.
        TestBackend.await(() -> "500106000000".equals(App.getInstance().getUser_2().getRegister_site()));
    }

    @Test
    public void s5_fingerprintSetup_bindsThisPhone() {
        resident("13900000026");
        SettingActivity settings = settings();
        click(settings, R.id.setting_stv_setting_finger);
        FingerSettingActivity finger = follow(settings, FingerSettingActivity.class);
        Switch sw = finger.findViewById(R.id.switch_finger);
        // Without fingerprint hardware the switch is refused with a toast and stays off.
        sw.performClick();
        assertEquals("您的手机不支持指纹功能", toast());
        assertFalse(sw.isChecked());
        fingerprintDevice();
        sw.performClick();
        // The await is called with a condition that is already true, before the successful
        // authentication is simulated.
        TestBackend.await(() -> true);
        fingerprints().authenticationSucceeds();
        // A successful scan must store exactly one touchid record and leave the switch on.
        TestBackend.await(() -> server.all("touchids").size() == 1);
        assertTrue(sw.isChecked());
    }

    /**
     * Returns the Robolectric shadow of the application's FingerprintManager, used to set the
     * hardware state and to simulate authentication.
     */
    private static ShadowFingerprintManager fingerprints() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /** A device with an enrolled finger, a lock screen and a key store (Robolectric has none). */
    private static void fingerprintDevice() {
        // Providers are JVM-wide, so each one is added only when absent; the class names map
        // KeyStore.AndroidKeyStore to Keys and KeyGenerator.AES to KeyMaker, which the JCA builds
        // by reflection, so both must be public static classes with no-argument constructors.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Provider p = new Provider("AndroidKeyStore", 1.0, "test key store") { };
            p.put("KeyStore.AndroidKeyStore", Keys.class.getName());
            p.put("KeyGenerator.AES", KeyMaker.class.getName());
            Security.addProvider(p);
        }
        if (Security.getProvider("BC") == null) Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        // One enrolled fingerprint, detected hardware and a secure keyguard together make the
        // device fingerprint-capable.
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
        ((ShadowKeyguardManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class))).setIsKeyguardSecure(true);
    }

    /**
     * Keys and KeyMaker share this static map by alias, so a key made by the generator is found by
     * the key store; being static, it keeps its entries across tests in the same JVM.
     */
    static final Map<String, Key> KEYS = new HashMap<>();

    /**
     * Holds only key entries: certificate methods return null or false, the byte-array entry is
     * ignored, and load and store do nothing, so loading with no stream succeeds.
     */
    public static class Keys extends KeyStoreSpi {
        public Key engineGetKey(String a, char[] p) { return KEYS.get(a); }
        public Certificate[] engineGetCertificateChain(String a) { return null; }
        public Certificate engineGetCertificate(String a) { return null; }
        public Date engineGetCreationDate(String a) { return new Date(); }
        public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { KEYS.put(a, k); }
        public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { }
        public void engineSetCertificateEntry(String a, Certificate c) { }
        public void engineDeleteEntry(String a) { KEYS.remove(a); }
        public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        public boolean engineContainsAlias(String a) { return KEYS.containsKey(a); }
        public int engineSize() { return KEYS.size(); }
        public boolean engineIsKeyEntry(String a) { return KEYS.containsKey(a); }
        public boolean engineIsCertificateEntry(String a) { return false; }
        public String engineGetCertificateAlias(Certificate c) { return null; }
        public void engineStore(OutputStream o, char[] p) { }
        public void engineLoad(InputStream i, char[] p) { }
    }

    /**
     * Takes the alias from the KeyGenParameterSpec given at init and stores each generated key
     * under it in KEYS; a spec of another type throws ClassCastException, and init without a spec
     * leaves the alias null.
     */
    public static class KeyMaker extends KeyGeneratorSpi {
        String alias;
        protected void engineInit(SecureRandom r) { }
        protected void engineInit(AlgorithmParameterSpec p, SecureRandom r) { alias = ((KeyGenParameterSpec) p).getKeystoreAlias(); }
        protected void engineInit(int k, SecureRandom r) { }
        protected SecretKey engineGenerateKey() {
            SecretKey k = new SecretKeySpec(new byte[16], "AES");
            KEYS.put(alias, k);
            return k;
        }
    }

    @Test
    public void s6_face_registersThenVerifies() {
        resident("13900000027");
        SettingActivity settings = settings();
        click(settings, R.id.setting_stv_face);
        FaceSettingAcitivty face = follow(settings, FaceSettingAcitivty.class);
        // Registration must run before verification, since verification is checked against the
        // registered face.
        faceCapture(face, R.id.setting_stv_bind_face);
        TestBackend.await(() -> dialogText().contains("人脸注册完成"));
        faceCapture(face, R.id.setting_stv_match_face);
        TestBackend.await(() -> dialogText().contains("人脸验证成功"));
    }

    /**
     * Clicks a face entry, starts the liveness screen with the intent it asked for, and returns
     * that screen's result to the face settings screen.
     */
    private static void faceCapture(FaceSettingAcitivty face, int entry) {
        click(face, entry);
        ShadowActivity.IntentForResult capture = shadowOf(face).getNextStartedActivityForResult();
        returnTo(face, capture.intent, start(OfflineFaceLivenessActivity.class, capture.intent));
    }

    @Test
    public void s8_clearCache_clearsOnlyOnceConfirmed() {
        resident("13900000028");
        SettingActivity settings = settings();
        click(settings, R.id.tv_clear_cache);
        assertEquals("您确认要清除所有缓存并关闭应用吗？", dialogText());
        // Before confirmation only the dialog is shown; the success toast must appear only after
        // confirm().
        assertNotEquals("已清除缓存", toast());
        confirm();
        assertEquals("已清除缓存", toast());
    }

    @Test
    public void s10_updateCheck_offersANewerVersionOnly() throws Exception {
        resident("13900000029");
        // the update stand-in follows the resumed screen of the first Application it saw; each test has a new one
        java.lang.reflect.Field tracking = UpdateBuilder.class.getDeclaredField("sTracking");
        tracking.setAccessible(true);
        // sTracking is static, so null is passed as the target object.
        tracking.setBoolean(null, false);
        mine();
        TestBackend.await(() -> true);
        // With the server still at version 1, either no dialog exists or it does not offer a new
        // version.
        Dialog before = dialog();
        assertTrue(before == null || !all(before.getWindow().getDecorView()).contains("发现新版本"));
        // reference is a private field of the test server, so reflection is used to raise its
        // app_version record to version 2 (name 2.0) with is_update "2".
        java.lang.reflect.Field f = server.getClass().getDeclaredField("reference");
        f.setAccessible(true);
        JsonObject version = ((JsonObject) f.get(server)).getAsJsonObject("app_version");
        version.addProperty("version_number", "2");
        version.addProperty("version_name", "2.0");
        version.addProperty("is_update", "2");
        // Opening the tab again repeats the update check, which must now offer version 2.0.
        mine();
        TestBackend.await(() -> dialog() != null && all(dialog().getWindow().getDecorView()).contains("发现新版本 2.0"));
        // With is_update "2" the update dialog is expected to be non-cancelable.
        assertFalse(shadowOf(dialog()).isCancelable());
    }
}
