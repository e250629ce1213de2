/* Stand-in for the Baidu OCR SDK (not served by any registry): only the members this app calls. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No recognition service is contacted. The ID card "read" from the photo is the JSON object in the
 * system property {@value #RESULT_PROPERTY}, with any of the keys name, gender, ethnic, birthday
 * (yyyyMMdd), address, idNumber (front side) and signDate, expiryDate (yyyyMMdd), issueAuthority
 * (back side); a key left out gives a null field. Without the property recognition fails.
 * Answers come on the main thread.
 */
public class OCR {

    public static final String RESULT_PROPERTY = "chopsticks.ocr.idcard";

    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new AccessToken("stand-in"));
            }
        });
    }

    public String getLicense() {
        return "";
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String setting = System.getProperty(RESULT_PROPERTY);
                if (setting == null || setting.isEmpty()) {
                    listener.onError(new OCRError("no ID card result set in " + RESULT_PROPERTY));
                    return;
                }
                try {
                    JSONObject json = new JSONObject(setting);
                    IDCardResult result = new IDCardResult();
                    if (IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide())) {
                        result.setSignDate(word(json, "signDate"));
                        result.setExpiryDate(word(json, "expiryDate"));
                        result.setIssueAuthority(word(json, "issueAuthority"));
                    } else {
                        result.setName(word(json, "name"));
                        result.setGender(word(json, "gender"));
                        result.setEthnic(word(json, "ethnic"));
                        result.setBirthday(word(json, "birthday"));
                        result.setAddress(word(json, "address"));
                        result.setIdNumber(word(json, "idNumber"));
                    }
                    listener.onResult(result);
                } catch (JSONException e) {
                    listener.onError(new OCRError(e.getMessage()));
                }
            }
        });
    }

    private static Word word(JSONObject json, String key) {
        return json.has(key) ? new Word(json.optString(key)) : null;
    }

    public void release() {
    }
}
