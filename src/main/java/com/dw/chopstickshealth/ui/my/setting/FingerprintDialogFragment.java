/*
 * Shows a dialog that runs one fingerprint authentication with the cipher and callback passed to
 * setCipher. setCipher must be called before the dialog resumes, because onResume uses both
 * values. Listening starts in onResume and stops in onPause or when Cancel is tapped, so the
 * sensor is only used while the dialog is in the foreground. A match dismisses the dialog and
 * calls onSuccess, Cancel dismisses it and calls onCancel, and error and help messages appear in
 * the error line.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.utils.FingerUtil;

import javax.crypto.Cipher;

/**
 * 指纹验证弹窗
 */
public class FingerprintDialogFragment extends DialogFragment {

    /**
     * Set by stopListener so that the error callback which follows a cancel does not overwrite the
     * message or dismiss the dialog.
     */
    private boolean isUserCancel;

    private CancellationSignal cancellationSignal;
    private FingerprintManager fingerprintManager;
    private Cipher cipher;
    private TextView tvCancel, tvErrorInfo;
    private Context context;
    private FingerUtil.FingerDialogListener.OnClick onClick;

    public FingerprintDialogFragment() {

    }

    public void setCipher(Cipher cipher, FingerUtil.FingerDialogListener.OnClick onClick) {
        this.cipher = cipher;
        this.onClick = onClick;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FingerprintManager and getSystemService(Class) both need API 23 or later.
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.alertDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.layout_fingerprint, container);

        tvErrorInfo = (TextView) view.findViewById(R.id.FingerPrint_tvErrorInfo);
        tvCancel = (TextView) view.findViewById(R.id.FingerPrint_tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClick.onCancel();
                // stopListener also runs from onPause, and its null check makes the second call do
                // nothing.
                stopListener();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        startListener(cipher);

    }

    @Override
    public void onPause() {
        super.onPause();
        stopListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        resizeDialogFragment();
    }

    private void resizeDialogFragment() {
        Dialog dialogFragment = getDialog();
        if (dialogFragment != null) {
            dialogFragment.setCanceledOnTouchOutside(false);
            Window window = dialogFragment.getWindow();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // The width and height are raw pixels, not dp, so the dialog looks larger or smaller
            // depending on screen density.
            params.height = 590;
            params.width = 760;
            if (window != null) {
                window.setLayout(params.width, params.height);
            }
        }
    }

    private void startListener(Cipher cipher) {
        isUserCancel = false;
        // A cancelled CancellationSignal cannot be reused, so each resume creates a new one.
        cancellationSignal = new CancellationSignal();
        FingerprintManager.CryptoObject crytoObject = new FingerprintManager.CryptoObject(cipher);
        fingerprintManager.authenticate(crytoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {

                // Errors that come from our own cancel are skipped, and every other error is shown
                // in the error line.
                if (!isUserCancel) {
                    tvErrorInfo.setText(errString);
                    // 7: too many attempts, sensor locked out
                    if (errMsgId == 7){
                        // The message is toasted because the dialog is dismissed right after, and
                        // neither onSuccess nor onCancel runs in this case.
                        Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                tvErrorInfo.setText(helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The dialog is dismissed before the caller's success handler runs, so dialogs
                // that handler opens are not covered by this one.
                dismiss();
                onClick.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                // An unrecognised finger does not end authentication; only the message changes,
                // and the sensor keeps listening.
                tvErrorInfo.setText("指纹验证失败，请再试一次");
            }
        },null);


    }

    private void stopListener() {
        if (cancellationSignal != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                cancellationSignal.cancel();
            }
            // Clearing the reference makes later calls to stopListener do nothing until
            // startListener runs again.
            cancellationSignal = null;
            isUserCancel = true;
        }
    }


}
