/*
 * Sets up fingerprint authentication for an Activity. figerBinding checks device support, showing
 * a toast that gives the reason on failure. It then creates an AES key in the AndroidKeyStore that
 * needs user authentication, initialises a cipher with that key, and passes the cipher and the
 * caller's callback to FingerprintDialogFragment. The keyStore field is written by keyInit and
 * read by cipherInit, so keyInit must run first. The onClick field holds the callback handed to
 * the dialog.
 */
package com.dw.chopstickshealth.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.widget.Toast;

import com.dw.chopstickshealth.ui.my.setting.FingerprintDialogFragment;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerUtil {
    /**
     * This alias both names the key when it is generated and looks it up again in cipherInit.
     */
    private static final String DEFAULT_KEY_NAME = "MyFingerPrint";

    /**
     * The Activity is used for toasts, for looking up system services and for the fragment manager
     * that shows the dialog.
     */
    private Activity mConteext;
    private KeyStore keyStore;
    private FingerDialogListener.OnClick onClick;

    public FingerUtil(Activity mConteext) {
        this.mConteext = mConteext;
    }

    /**
     * keyInit must run before cipherInit, which reads keyStore. On an unsupported device a toast
     * is shown and onClick.onCancel is called.
     */
    public void figerBinding(FingerDialogListener.OnClick onClick) {
        this.onClick = onClick;
        boolean isSupport = isSupportFingerPrint();
        if (isSupport) {
            keyInit();
            cipherInit();
        } else {
            onClick.onCancel();
        }
    }

    /**
     * 功能：判断手机是否支持指纹功能。
     */
    public boolean isSupportFingerPrint() {
        try {
            // FingerprintManager and KeyGenParameterSpec exist only from API 23, so older systems
            // are rejected before either is touched.
            if (Build.VERSION.SDK_INT < 23) {
                Toast.makeText(mConteext, "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                KeyguardManager keyguardManager = mConteext.getSystemService(KeyguardManager.class);
                FingerprintManager fingerprintManager = mConteext.getSystemService(FingerprintManager.class);
                // The checks run in order: hardware, secure lock screen, enrolled fingerprint. A
                // key that requires user authentication depends on the last two. Any exception,
                // for instance a missing service, is treated as no support.
                if (!fingerprintManager.isHardwareDetected()) {
                    Toast.makeText(mConteext, "您的手机不支持指纹功能", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (!keyguardManager.isKeyguardSecure()) {
                    Toast.makeText(mConteext, "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    Toast.makeText(mConteext, "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } catch (Exception e) {
            Toast.makeText(mConteext, "您的手机不支持指纹功能", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 功能： 为安全密钥库设置密钥，用于进行指纹验证
     */
    public void keyInit() {
        try {
            //通过AndroidKeyStore的命名来获取Keystore实例
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore has to be loaded, with no input stream, before keys can be read
            // from it.
            keyStore.load(null);
            //使用AES算法创建安全的KEY，用于指纹验证
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // The key is restricted to CBC mode with PKCS7 padding and can be used only after the
            // user authenticates.
            keyGenerator.init(new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            // Key-generation failures are wrapped and thrown out of figerBinding instead of being
            // reported through the callback.
            throw new RuntimeException(e);
        }
    }

    /**
     * 功能：初始化Cipher，并弹出指纹验证对话框
     */
    public void cipherInit() {
        // This transformation must match the block mode and padding the key was generated with, or
        // cipher init fails.
        String cipherTransformation = KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7;
        try {
            // AndroidKeyStore keys take no password, hence null.
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            Cipher defaultCipher = Cipher.getInstance(cipherTransformation);
            defaultCipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerPrintDialog(defaultCipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void showFingerPrintDialog(Cipher cipher) {
        FingerprintDialogFragment fingerprintDialogFragment = new FingerprintDialogFragment();
        fingerprintDialogFragment.setCipher(cipher, onClick);
        // The dialog is shown through the platform fragment manager under the tag "fingerprint".
        fingerprintDialogFragment.show(mConteext.getFragmentManager(), "fingerprint");
    }

    /**
     * The dialog receives this callback with the cipher. figerBinding itself calls only onCancel,
     * when the device is unsupported.
     */
    public interface FingerDialogListener {
        interface OnClick {
            void onSuccess();
            void onCancel();
        }
    }

}
