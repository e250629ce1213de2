/*
 * Runs real-name identity verification in one of two modes. In the full mode, the user scans both
 * sides of an ID card through the OCR SDK camera, and recIDCard fills the card fields and
 * watermarked bitmaps. The card address is sent to the presenter, and setAdcodeByAddess turns the
 * reply into the five-level region codes used for both household and current residence. The user
 * can replace those codes through SelectDicisionsActivity. The title-bar menu checks the form in a
 * fixed order, uploads both images, and uploadImageSuccess then builds the authentication request.
 * Site personalization data can switch the screen to the fast mode, which sends only an ID number
 * and phone; both modes end in a success callback that refreshes the user and either forwards to
 * sign confirmation or finishes.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.FastAuthentionActivity;
import com.dw.chopstickshealth.bean.SitePersonalizationBean;
import com.dw.chopstickshealth.bean.SiteidinfoBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.bean.request.AuthenticationRequestBean;
import com.dw.chopstickshealth.bean.response.AdCodeInforBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.SignSureActivity;
import com.dw.chopstickshealth.utils.OptionsUtils;
import com.dw.chopstickshealth.utils.TypeCodeUtils;
import com.dw.chopstickshealth.utils.WaterMarkUtils;
import com.dw.chopstickshealth.utils.youtu.BitMapUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.FileUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.lxj.xpopup.XPopup;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 用户身份认证
 */
public class AuthenticationActivity extends BaseMvpActivity<MyContract.AuthenticationView, MyPresenterContract.AuthenticcationPresenter> implements MyContract.AuthenticationView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.auth_btn_submit_zheng)
    TextView btnSubmitZheng;
    @BindView(R.id.iv_card_zheng)
    ImageView ivCardZheng;
    @BindView(R.id.linear_zheng)
    LinearLayout linearZheng;
    @BindView(R.id.auth_btn_submit_fan)
    TextView btnSubmitFan;
    @BindView(R.id.iv_card_fan)
    ImageView ivCardFan;
    @BindView(R.id.linear_fan)
    LinearLayout linearFan;
    @BindView(R.id.auth_tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.auth_cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.auth_btn_submit)
    TextView authBtnSubmit;
    @BindView(R.id.card_name)
    TextView tvCardName;
    @BindView(R.id.card_sex)
    TextView tvCardSex;
    @BindView(R.id.card_nation)
    TextView tvCardNation;
    @BindView(R.id.card_birthday)
    TextView tvCardBirthday;
    @BindView(R.id.card_address)
    TextView tvCardAddress;
    @BindView(R.id.card_number)
    TextView tvCardNumber;
    @BindView(R.id.card_office)
    TextView tvCardOffice;
    @BindView(R.id.card_time)
    TextView tvCardTime;
    @BindView(R.id.tv_sitename)
    TextView tvSitename;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.addAddress_tv_neigh)
    TextView tvNeigh;
    @BindView(R.id.addAddress_tv_area)
    TextView tvArea;
    @BindView(R.id.addAddress_edt_address)
    EditText tvAddress;
    @BindView(R.id.et_idcard)
    XEditText etIdcard;
    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.ll_fast_authention)
    LinearLayout llFastAuthention;
    @BindView(R.id.ll_authention)
    LinearLayout llAuthention;
    @BindView(R.id.addAddress_tv_household_area)
    TextView tvHouseholdArea;
    @BindView(R.id.addAddress_tv_household_neigh)
    TextView tvHouseholdNeigh;
    @BindView(R.id.addAddress_edt_household_address)
    EditText tvHouseholdAddress;

    /**
     * Set only after a portrait-side scan passes every check in recIDCard; it holds the scaled,
     * watermarked image. While it is null, the menu refuses to submit.
     */
    private Bitmap cardZheng;
    private Bitmap cardFan;
    /**
     * Preselected index for the site chooser. setSiteInfo moves it to the site whose id equals
     * App's ad map code, and it keeps its previous value when no site matches.
     */
    private int pos = 0; // 站点个性化选择弹窗，默认选中
    /**
     * The region picker's replies are told apart by these two request codes together with result
     * code 1024 in onActivityResult.
     */
    private static final int REQUEST_CODE_HOUSEHOLD_AREA = 1001;
    private static final int REQUEST_CODE_LIVE_AREA = 1002;
    //身份证Ocr
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Current-residence region codes, indexed by administrative level 0 to 4. setAdcodeByAddess
     * fills one index per level, and a picker result replaces the whole array. Submission needs
     * all five non-empty, and uploadImageSuccess passes each index as its own request argument.
     */
    private String[] addressCodes = new String[5];
    /**
     * Cached reply of getSiteidInfo; while it is null, tapping the site name requests it again
     * instead of opening the chooser.
     */
    private List<SiteidinfoBean> siteInfo;
    /**
     * A value of "sign" marks the family-doctor signing flow, which turns on the site check and
     * the forward to SignSureActivity after success.
     */
    private String jump = "";
    private String orgId = "";
    private String teamId = "";
    private String doctorId = "";
    /**
     * The only extra defaulted to an empty string in initData; the other extras may stay null.
     */
    private String outpatient_record_id = "";
    private String doctorSiteId = "";
    //是否为签约医生
    private boolean isDOSign ;
    /**
     * Gate for submission. In the signing flow it starts false and turns true when an address
     * level's siteid equals doctorSiteId or when the user picks a current-residence region. While
     * it is false, the menu shows the no-service alert.
     */
    private boolean equalSiteId;
    private String upId;
    /**
     * Same level layout as addressCodes, but only levels 0 to 2 must be set before submitting;
     * levels 3 and 4 are sent as they are, even if null.
     */
    private String[] houseHoldAddressCodes = new String[5];
    private String houseHoldAddressDesc = "";
    private String houseHoldResidents = "";

    private String addressDesc = "";
    private String residents = "";
    private String ocrAddress = "示例省示例市示例县示例镇示例村1组1号";

    /**
     * These flags start true and are set false once a stored code is found, and nothing sets them
     * back to true. After that, the all-empty fallback in onViewClicked never runs again for that
     * address.
     */
    private boolean houseAllEmpty = true;
    private boolean areaAllEmpty = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        jump = getIntent().getStringExtra("jump");
        orgId = getIntent().getStringExtra("org_id");
        teamId = getIntent().getStringExtra("team_id");
        doctorId = getIntent().getStringExtra("doctor_id");
        outpatient_record_id = getIntent().getStringExtra("outpatient_record_id");
        doctorSiteId = getIntent().getStringExtra("doctorSiteId");
        if (outpatient_record_id == null)
            outpatient_record_id = "";
        // Starts in the full-verification layout with the menu visible; switchtype may later
        // change this after the site's personalization data arrives.
        llAuthention.setVisibility(View.VISIBLE);
        llFastAuthention.setVisibility(View.GONE);
        titleBar.setMenuVisible(View.VISIBLE);
        // 获取站点个性化数据
        presenter.getSiteidInfo();

        // 通用版
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {

            }
        }, getApplicationContext());

    }


    @Override
    protected void initView() {

        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // In the signing flow, equalSiteId starts false, so submission stays blocked until the
        // scanned address matches the doctor's site or the user picks a current residence.
        if (TextUtils.equals(jump, "sign")) {
            isDOSign = true;
            equalSiteId = false;
            HSelector.alert(context, "签约家庭医生请先实名认证！");
        } else {
            isDOSign = false;
            equalSiteId = true;
        }

        Log.d("timo","getAdMapCode: "+App.getInstance().getAdMapCode());
    }

    @Override
    protected void initListener() {
        // The checks run in order: portrait image, portrait fields, emblem image, emblem fields,
        // site match, household area and address, current area and address, region codes, and
        // agreement. The first failure shows a message and returns, and only a form that passes
        // every check reaches the upload.
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Ignores rapid repeated taps, so one tap cannot start two uploads.
                if (!InputUtils.isQuickClick()) {
                    if (cardZheng == null) {
                        showMessage("请扫描身份证人像面");
                        return;
                    }

                    // Gender counts as present only if TypeCodeUtils maps the displayed name to a
                    // non-empty code, because that code is what gets sent.
                    if (!TextUtils.isEmpty(HUtil.ValueOf(tvCardName)) && !TextUtils.isEmpty(HUtil.ValueOf(tvCardNumber))
                            && !TextUtils.isEmpty(TypeCodeUtils.getGenderCodeFromGenderName(HUtil.ValueOf(tvCardSex)))
                            && !TextUtils.isEmpty(HUtil.ValueOf(tvCardNation)) && !TextUtils.isEmpty(HUtil.ValueOf(tvCardBirthday))) {
                    } else {
                        ToastUtils.showShort("请重新扫描身份证人像面");
                        return;
                    }

                    if (cardFan == null) {
                        showMessage("请扫描身份证国徽面");
                        return;
                    }

                    if (!TextUtils.isEmpty(HUtil.ValueOf(tvCardOffice)) && !TextUtils.isEmpty(HUtil.ValueOf(tvCardTime))) {
                    } else {
                        ToastUtils.showLong("请重新扫描身份证国徽面");
                        return;
                    }

                    // This runs before the address checks, so in the signing flow an unmatched
                    // site stops submission even when the addresses are complete.
                    if (!equalSiteId){
                        noOpenService();
                        return;
                    }

                    if (TextUtils.isEmpty(HUtil.ValueOf(tvHouseholdArea))) {
                        ToastUtils.showShort("请选择户籍所在地区");
                        return;
                    }
                    // These values are copied from the screen now because uploadImageSuccess joins
                    // desc and residents into the submitted address description.
                    houseHoldAddressDesc = HUtil.ValueOf(tvHouseholdArea);
                    houseHoldResidents = HUtil.ValueOf(tvHouseholdNeigh);
                    if (TextUtils.isEmpty(HUtil.ValueOf(tvHouseholdAddress))) {
                        showMessage("请输入详细户籍住址");
                        return;
                    }

                    // Current residence needs both area and neighbourhood text, while household
                    // needs only the area.
                    if (TextUtils.isEmpty(HUtil.ValueOf(tvArea)) || TextUtils.isEmpty(HUtil.ValueOf(tvNeigh))) {
                        ToastUtils.showShort("请重新选择现住址所在地区");
                        return;
                    }
                    addressDesc = HUtil.ValueOf(tvArea);
                    residents = HUtil.ValueOf(tvNeigh);
                    if (TextUtils.isEmpty(HUtil.ValueOf(tvAddress))) {
                        showMessage("请输入详细的家庭住址");
                        return;
                    }

                    // 验证户籍地址前三级是否已选择
                    boolean allSetHouseHoldAddress = true;
                    // Only the first three household levels are required. For example, codes [a,
                    // b, c, null, null] pass this check but would fail the five-level check below.
                    for (int i = 0; i < 3; i++) {
                        if (TextUtils.isEmpty(houseHoldAddressCodes[i])) {
                            allSetHouseHoldAddress = false;
                            break;
                        }
                    }
                    if (!allSetHouseHoldAddress) {
                        HSelector.alert(context, "请手动选择户籍地址所在地区");
                        return;
                    }


                    // 验证地址是否全部选择
                    boolean allSetAddress = true;
                    for (int i = 0; i < 5; i++) {
                        if (TextUtils.isEmpty(addressCodes[i])) {
                            allSetAddress = false;
                            break;
                        }
                    }
                    if (!allSetAddress) {
                        HSelector.alert(context, "请手动选择现住地址");
                        return;
                    }

                    if (!cbAgreement.isChecked()) {
                        showMessage("请阅读并同意实名认证相关协议");
                        return;
                    }
                    // Uploads both card images with type 1; the presenter's success callback,
                    // uploadImageSuccess, sends the actual authentication.
                    presenter.uploadImage(cardZheng, cardFan, 1);
                }
            }
        });
    }

    @OnClick({R.id.auth_btn_submit_zheng, R.id.auth_btn_submit_fan, R.id.addAddress_tv_neigh, R.id.addAddress_tv_household_area,
            R.id.addAddress_tv_household_neigh, R.id.auth_tv_agreement, R.id.addAddress_tv_area, R.id.tv_sitename, R.id.auth_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_btn_submit_zheng:
                // Both sides use the same output file. onActivityResult derives the same path
                // again and picks the side from the returned content type.
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                // Passes the license obtained from the OCR SDK, together with the native flag
                // below, to the camera screen.
                intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(context).getLicense());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                        true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.auth_btn_submit_fan:
                intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(context).getLicense());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                        true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.auth_tv_agreement:
                WebActivity.openWeb(activity, FactoryInters.authAgreement);
                break;
            case R.id.tv_sitename:
                // Reuses the cached list when there is one, so repeated taps do not each trigger a
                // request.
                if (siteInfo != null) {
                    setSiteInfo(siteInfo);
                } else {
                    presenter.getSiteidInfo();
                }
                break;
            case R.id.addAddress_tv_household_area:

                // Turns the code array into index-to-code entries, then walks the entry list
                // backwards. It opens the picker at the first non-empty code, using that entry's
                // key as the starting level. For example, with codes [a, b, c, null, null] in key
                // order, the picker opens at level "2" with code c.
                Map<String, String> houseHoldResultCodes = new HashMap<>();
                for (int i = 0; i < houseHoldAddressCodes.length; i++) {
                    houseHoldResultCodes.put(String.valueOf(i), houseHoldAddressCodes[i]);
                }

                List<Map.Entry<String, String>> houseCodeList = new ArrayList<>(houseHoldResultCodes.entrySet());
                // listIterator(size) starts after the last element, so the previous() calls visit
                // the entries from the end toward the start.
                for (ListIterator<Map.Entry<String, String>> iter = houseCodeList.listIterator(houseHoldResultCodes.size()); iter.hasPrevious(); ) {
                    Map.Entry<String, String> entry = iter.previous();
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        houseAllEmpty = false;
                        SelectDicisionsActivity.start(activity, 4, true, entry.getValue(), "", "sign", REQUEST_CODE_HOUSEHOLD_AREA, entry.getKey(), false);
                        Log.i("timo", "户籍：" + entry.getKey() + ":" + entry.getValue());
                        break;
                    }
                }
                // When no code is set, the picker opens at level "4" with a null code.
                if (houseAllEmpty) {
                    SelectDicisionsActivity.start(activity, 4, true, houseHoldAddressCodes[4], "", "sign", REQUEST_CODE_HOUSEHOLD_AREA, "4", false);
                }
                break;
            case R.id.addAddress_tv_household_neigh:
                // The neighbourhood cannot be edited here because it comes back with the area
                // selection.
                HSelector.alert(context, "请点击户籍所在地区修改");
                break;
            case R.id.addAddress_tv_neigh:
                HSelector.alert(context, "请点击现住址所在地区修改");
                break;
            case R.id.addAddress_tv_area:
                Map<String, String> resultCodes = new HashMap<>();
                for (int i = 0; i < addressCodes.length; i++) {
                    resultCodes.put(String.valueOf(i), addressCodes[i]);
                }

                List<Map.Entry<String, String>> list = new ArrayList<>(resultCodes.entrySet());
                for (ListIterator<Map.Entry<String, String>> iter = list.listIterator(resultCodes.size()); iter.hasPrevious(); ) {
                    Map.Entry<String, String> entry = iter.previous();
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        areaAllEmpty = false;
                        // Unlike the household picker, this one passes doctorSiteId, and passes
                        // "sign" only in the signing flow.
                        SelectDicisionsActivity.start(activity, 4, false, entry.getValue(), doctorSiteId, TextUtils.equals(jump, "sign") ? "sign" : "", REQUEST_CODE_LIVE_AREA, entry.getKey(), false);
                        Log.i("timo", "现住址：:" + entry.getKey() + ":" + entry.getValue());
                        break;
                    }
                }
                if (areaAllEmpty) {
                    SelectDicisionsActivity.start(activity, 4, false, addressCodes[4], doctorSiteId, TextUtils.equals(jump, "sign") ? "sign" : "", REQUEST_CODE_LIVE_AREA, "4", false);
                }

                break;

            case R.id.auth_btn_submit:
                // The fast mode checks only that both fields are non-empty; the reply arrives in
                // fastsubmitSuccess.
                if (HUtil.ValueOf(etIdcard).isEmpty()) {
                    showMessage("请输入身份证号码");
                    return;
                }
                if (HUtil.ValueOf(etPhone).isEmpty()) {
                    showMessage("请输入手机号");
                    return;
                }

                presenter.getFastRealName(HUtil.ValueOf(etIdcard), HUtil.ValueOf(etPhone));
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 地区选择页返回结果码为1024
        if (1024 == resultCode){
            switch (requestCode){
                case REQUEST_CODE_HOUSEHOLD_AREA:
                    // Replaces the whole household array with the picker's array. The
                    // detailed-address field is overwritten with the residents text, so the user
                    // edits it from there.
                    houseHoldAddressCodes = data.getStringArrayExtra("addressCodes");
                    houseHoldAddressDesc = data.getStringExtra("addressDesc");
                    houseHoldResidents = data.getStringExtra("residents");
                    tvHouseholdArea.setText(houseHoldAddressDesc);
                    tvHouseholdNeigh.setText(houseHoldResidents);
                    tvHouseholdAddress.setText(houseHoldResidents);
                    break;
                case REQUEST_CODE_LIVE_AREA:
                    // Picking a current residence sets equalSiteId to true with no site
                    // comparison, which lifts the signing-flow block.
                    equalSiteId = true;
                    addressCodes = data.getStringArrayExtra("addressCodes");
                    addressDesc = data.getStringExtra("addressDesc");
                    residents = data.getStringExtra("residents");
                    tvArea.setText(addressDesc);
                    tvNeigh.setText(residents);
                    tvAddress.setText(residents);
                    break;
            }
        }
        // Handles only camera results that returned RESULT_OK with data. Any other content type is
        // ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {          // 手机通用版
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // Each showLoading here is matched by hideLoading in both recognizeIDCard
                        // callbacks.
                        showLoading();
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        showLoading();
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }
        }

    }


    @Override
    public void setCardInfo(int type, Bitmap bitmap, YoutuCardBean bean) {

    }


    @Override
    public void submitSuccess() {
        showMessage("提交认证成功");
        // Refreshes the stored user so other screens see the verified state. In the signing flow,
        // it then forwards to confirmation with the same org, doctor and site extras this screen
        // received.
        App.getInstance().updateUserInfoByAPI();
        // 签约流程中认证成功后直接进入签约确认
        if (TextUtils.equals(jump, "sign")) {
            Intent intent = new Intent(activity, SignSureActivity.class);
            intent.putExtra("org_id", orgId);
            intent.putExtra("doctor_id", doctorId);
            intent.putExtra("siteid", doctorSiteId);
            backHelper.forwardAndFinish(intent);
        } else {
            finish();
        }
    }

    @Override
    public void setAdcodeByAddess(AdCodeInforBean adCodeInforBean) {
        // An empty lookup leaves the codes and fields unchanged and asks the user to choose both
        // addresses by hand.
        if (adCodeInforBean.getItems().size() == 0){
            HSelector.alert(context, "请选择您的户籍地址和现住址");
            return;
        }
        // Placeholders, so a level missing from the items still gives a non-null bean for the name
        // joins below.
        DicionsBean.CodingBean bean1 = new DicionsBean.CodingBean();
        DicionsBean.CodingBean bean2 = new DicionsBean.CodingBean();
        DicionsBean.CodingBean bean3 = new DicionsBean.CodingBean();
        DicionsBean.CodingBean bean4 = new DicionsBean.CodingBean();
        DicionsBean.CodingBean bean5 = new DicionsBean.CodingBean();
        // Each item writes its code into the same index of both arrays, so the card address seeds
        // household and current residence alike. Levels outside 0 to 4 are ignored, and when a
        // level appears twice the later item wins.
        for (DicionsBean.CodingBean bean : adCodeInforBean.getItems()) {
                if (bean.getAdlevel() == 0) {
                    String coding_idOne = bean.getCoding_id();
                    houseHoldAddressCodes[0] = coding_idOne;
                    addressCodes[0] = bean.getCoding_id();
                    // The site check runs only while the signing flow is still unmatched. For
                    // example, if level 0 has another site and level 1 has doctorSiteId,
                    // equalSiteId becomes true at level 1 and levels 2 to 4 skip the check. An
                    // empty siteid counts as a mismatch.
                    if (isDOSign && !equalSiteId){
                        if (!TextUtils.isEmpty(bean.getSiteid())){
                            equalSiteId = this.doctorSiteId.equals(bean.getSiteid());
                        }else {
                            equalSiteId =false;
                        }
                    }
                    bean1 = bean;
                } else if (bean.getAdlevel() == 1) {
                    String coding_idTwo = bean.getCoding_id();
                    houseHoldAddressCodes[1] = coding_idTwo;
                    addressCodes[1] = coding_idTwo;
                    if (isDOSign && !equalSiteId){
                        if (!TextUtils.isEmpty(bean.getSiteid())){
                            equalSiteId = this.doctorSiteId.equals(bean.getSiteid());
                        }else {
                            equalSiteId =false;
                        }
                    }
                    bean2 = bean;
                } else if (bean.getAdlevel() == 2) {
                    String coding_idThree = bean.getCoding_id();
                    houseHoldAddressCodes[2] = coding_idThree;
                    addressCodes[2] = coding_idThree;
                    if (isDOSign && !equalSiteId){
                        if (!TextUtils.isEmpty(bean.getSiteid())){
                            equalSiteId = this.doctorSiteId.equals(bean.getSiteid());
                        }else {
                            equalSiteId =false;
                        }
                    }
                    bean3 = bean;
                } else if (bean.getAdlevel() == 3) {
                    String coding_idFour = bean.getCoding_id();
                    houseHoldAddressCodes[3] = coding_idFour;
                    addressCodes[3] = coding_idFour;
                    if (isDOSign && !equalSiteId){
                        if (!TextUtils.isEmpty(bean.getSiteid())){
                            equalSiteId = this.doctorSiteId.equals(bean.getSiteid());
                        }else {
                            equalSiteId =false;
                        }
                    }
                    bean4 = bean;
                } else if (bean.getAdlevel() == 4) {
                    String coding_idFive = bean.getCoding_id();
                    houseHoldAddressCodes[4] = coding_idFive;
                    addressCodes[4] = coding_idFive;
                    if (isDOSign && !equalSiteId){
                        if (!TextUtils.isEmpty(bean.getSiteid())){
                            equalSiteId = this.doctorSiteId.equals(bean.getSiteid());
                        }else {
                            equalSiteId =false;
                        }
                    }
                    bean5 = bean;
                }
        }
        // Area text joins the names of levels 0 to 3, and level 4's name becomes the neighbourhood
        // text shared by both addresses.
        String coding_name = bean1.getCoding_name() + bean2.getCoding_name() + bean3.getCoding_name() + bean4.getCoding_name();
        String coding_name_remark = bean5.getCoding_name();
        addressDesc = coding_name;
        residents = coding_name_remark;
        houseHoldAddressDesc = coding_name;
        houseHoldResidents = coding_name_remark;
        tvHouseholdArea.setText(coding_name);
        tvHouseholdNeigh.setText(coding_name_remark);
        tvArea.setText(coding_name);
        tvNeigh.setText(coding_name_remark);
        // The remark overwrites both detailed addresses only when it is non-empty. Otherwise the
        // household field keeps the card address that recIDCard wrote.
        if (!TextUtils.isEmpty(adCodeInforBean.getRemark())) {
            tvHouseholdAddress.setText(adCodeInforBean.getRemark());
            tvAddress.setText(adCodeInforBean.getRemark());
        }
        // Alerts at once after the scan when the signing flow still has no site match; the menu
        // shows the same alert again on submit.
        if(isDOSign && !equalSiteId){
            noOpenService();
        }
    }

    private void noOpenService() {
        HSelector.alert(context, getResources().getString(R.string.noOpenService));
    }

    @Override
    public void uploadImageSuccess(String u_id) {
        // Builds the request in the constructor's positional order. Gender becomes a code through
        // TypeCodeUtils, and the nation text, including the appended suffix, becomes an id through
        // the nation options. Each address is sent as five codes, the joined area and
        // neighbourhood text, and the detailed text.
        upId = u_id;
        presenter.authentication(new AuthenticationRequestBean(u_id, HUtil.ValueOf(tvCardName),
                TypeCodeUtils.getGenderCodeFromGenderName(HUtil.ValueOf(tvCardSex)),
                OptionsUtils.getFamilyId(HUtil.ValueOf(tvCardNation), OptionsUtils.fillNationOption()),
                HUtil.ValueOf(tvCardBirthday), HUtil.ValueOf(tvCardNumber), HUtil.ValueOf(tvCardOffice),
                HUtil.ValueOf(tvCardTime), addressCodes[0], addressCodes[1],addressCodes[2],addressCodes[3],addressCodes[4], addressDesc + residents, HUtil.ValueOf(tvAddress), outpatient_record_id,
                houseHoldAddressCodes[0], houseHoldAddressCodes[1], houseHoldAddressCodes[2], houseHoldAddressCodes[3],houseHoldAddressCodes[4], houseHoldAddressDesc + houseHoldResidents, HUtil.ValueOf(tvHouseholdAddress)
        ));
    }

    @Override
    public void fastsubmitSuccess(FastAuthentionActivity activity) {
        showMessage("提交认证成功");
        App.getInstance().updateUserInfoByAPI();
        if (TextUtils.equals(jump, "sign")) {
            Intent intent = new Intent(this.activity, SignSureActivity.class);
            intent.putExtra("org_id", orgId);
            intent.putExtra("doctor_id", doctorId);
            intent.putExtra("siteid", doctorSiteId);
            backHelper.forwardAndFinish(intent);
        } else {
            finish();
        }
    }


    @Override
    public void setSiteidInfo(List<SiteidinfoBean> siteidInfo) {
        // Caching comes first so that a later tap on the site name can reopen the chooser without
        // a new request.
        siteInfo = siteidInfo;
        setSiteInfo(siteidInfo);
    }

    @Override
    public void setSiteidInformation(SitePersonalizationBean siteidInformation) {
        // The fast mode is chosen only when a row with id "21" has a child with id "82". Null
        // data, a total of 0, or no such child all lead to the full mode.
        boolean isFace = false;
        if (siteidInformation != null) {
            if (siteidInformation.getTotal() > 0) {
                List<SitePersonalizationBean.RowsBean> rows = siteidInformation.getRows();
                for (SitePersonalizationBean.RowsBean row : rows) {
                    if (row.getId().equals("21")) {
                        List<SitePersonalizationBean.RowsBean.ChildrenBean> children = row.getChildren();
                        for (SitePersonalizationBean.RowsBean.ChildrenBean child : children) {
                            // 站点开启此项时使用快速实名认证
                            if (child.getId().equals("82")) {
                                isFace = true;
                            }
                        }
                    }
                }
            }
        }
        switchtype(isFace);

    }

    // 建立弹窗
    private void setSiteInfo(List<SiteidinfoBean> siteInfo) {
        // When no sites are configured, only a confirmation dialog appears, and no personalization
        // request is made.
        if (siteInfo == null || siteInfo.size() <= 0) {
            // 后台个性化信息待完善
            new XPopup.Builder(this).asConfirm("需完善配置", "请联系管理员检查<站点个性化功能>配置是否完善", "", "确定", null, null, true).show();

        } else {
            ArrayList<String> siteInfoList = new ArrayList<>();
            for (SiteidinfoBean site : siteInfo) {
                siteInfoList.add(site.getName());
            }
            // Preselects the site whose id equals App's ad map code; if several match, the last
            // one wins.
            if (App.getInstance().getAdMapCode()!=null){
                for(int i=0;i<siteInfo.size();i++){
                    if (siteInfo.get(i).getId().equals(App.getInstance().getAdMapCode())){
                        pos = i;
                    }
                }
            }
            HSelector.chooseSingleText(context, "请选择实名站点", siteInfoList, pos, new HSelector.TransparentDialogListener.onChooseSingleText() {
                @Override
                public void onChooseSingeText(String text) {
                    // Maps the chosen name back to its site. Every site with that name triggers a
                    // personalization request, and each reply goes to setSiteidInformation.
                    tvSitename.setText(text);
                    // 根据站点集合比较，选择名字，获取站点Id
                    for (SiteidinfoBean site : siteInfo) {
                        if (site.getName().equals(text)) {
                            presenter.getSitePersonInformation(site.getId());
                        }
                    }
                }
            });
        }

    }

    // 发起切换不同页面
    private void switchtype(boolean isFace) {
        if (isFace) {
            // The fast mode prefills the phone from the stored user and hides the menu, so the
            // full-mode submission cannot be reached from here.
            etPhone.setText(App.getInstance().getUser_2().getPhone());
            llAuthention.setVisibility(View.GONE);
            llFastAuthention.setVisibility(View.VISIBLE);
            titleBar.setMenuVisible(View.GONE);
            tvNotice.setText(R.string.fastverified_str);
        } else {
            llAuthention.setVisibility(View.VISIBLE);
            llFastAuthention.setVisibility(View.GONE);
            titleBar.setMenuVisible(View.VISIBLE);
            tvNotice.setText(R.string.verified_str);
        }
    }

    @Override
    public MyPresenterContract.AuthenticcationPresenter initPresenter() {
        return new MyPresenterContract.AuthenticcationPresenter();
    }


    // region 水印
    private Bitmap addWaterMark(Bitmap bitmap) {
        // Places the watermark drawable at the center of the card image before it is shown and
        // uploaded.
        return WaterMarkUtils.createWaterMaskCenter(bitmap, ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_water_mark)));
    }
    // endregion

    // region 身份证OCR

    /**
     * 身份证识别
     *
     * @param idCardSide 身份证正反面
     * @param filePath   图片路径
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Recognizes one side of the card from the saved file, with direction detection and
        // quality 80. The callback fills the fields for that side only after its checks pass.
        File file = new File(filePath);
        IDCardParams param = new IDCardParams();
        param.setImageFile(file);
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长
        param.setImageQuality(80);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                hideLoading();
                if (result != null) {
                    if (TextUtils.equals(idCardSide, IDCardParams.ID_CARD_SIDE_FRONT)) {
                        // All six portrait fields must be present, and the ID number must pass the
                        // 18-digit regex; otherwise nothing on screen changes.
                        if (result.getName() == null || result.getAddress() == null || result.getBirthday() == null || result.getEthnic() == null || result.getIdNumber() == null || result.getGender() == null) {
                            showMessage("识别失败，请重试！");
                        } else {
                            // 验证身份证有效性
                            if (!RegexUtils.isIDCard18Exact(result.getIdNumber().toString())) {
                                ToastUtils.showLong("请重新扫描身份证人像面");
                                return;
                            }
                            String strBirthday = result.getBirthday().getWords();
                            // Only an 8-character birthday is accepted; for example, "19900102" is
                            // shown as "1990/01/02".
                            if (strBirthday.length() == 8) {
                                tvCardBirthday.setText(strBirthday.substring(0, 4) + "/" + strBirthday.substring(4, 6) + "/" + strBirthday.substring(6, 8));
                            } else {
                                showMessage("识别失败，请重试！");
                                return;
                            }
                            cardZheng = addWaterMark(BitMapUtils.getZoomImage(BitMapUtils.getBitmapFromSDCard(filePath), 300));
                            ivCardZheng.setImageBitmap(cardZheng);
                            tvCardName.setText(result.getName().toString());
                            tvCardAddress.setText(result.getAddress().toString());
                            tvHouseholdAddress.setText(result.getAddress().toString());

                            // The appended suffix is part of the text later looked up by
                            // OptionsUtils.getFamilyId in uploadImageSuccess.
                            tvCardNation.setText(result.getEthnic() + "族");
                            tvCardNumber.setText(result.getIdNumber().toString());
                            // Starts the region-code lookup whose reply arrives in
                            // setAdcodeByAddess.
                            presenter.getAdCodeByAddress(result.getAddress().toString());
                            tvCardSex.setText(result.getGender().toString());
                            linearZheng.setVisibility(View.VISIBLE);
                            btnSubmitZheng.setText("重新扫描身份证人像面");
                        }

                    } else {
                        // The sign date, expiry date and issuing authority are checked for null.
                        if (result.getSignDate() == null || result.getExpiryDate() == null || result.getIssueAuthority() == null || TextUtils.isEmpty(result.getSignDate().toString())){
                            showMessage("识别失败，请重试！");
                        }else
                        {
                            // The emblem bitmap is set before the date check, so a malformed date
                            // can leave cardFan set while tvCardTime stays empty; the menu's field
                            // check then asks for a new scan.
                            cardFan = addWaterMark(BitMapUtils.getZoomImage(BitMapUtils.getBitmapFromSDCard(filePath), 300));
                            ivCardFan.setImageBitmap(cardFan);
                            //签发日期+"-"+失效日期
                            String str_signDate = result.getSignDate().getWords();
                            String str_expiryDate = result.getExpiryDate().getWords();
                            if (str_signDate.length() == 8 && str_expiryDate.length() == 8){
                                // Joins the issue and expiry dates; for example, "20150301" and
                                // "20350301" become "2015.03.01-2035.03.01".
                                String time = str_signDate.substring(0, 4)+"."+str_signDate.substring(4, 6)+"."+str_signDate.substring(6, 8)+"-"
                                        +str_expiryDate.substring(0, 4)+"."+str_expiryDate.substring(4, 6)+"."+str_expiryDate.substring(6, 8);
                                tvCardTime.setText(time);
                            }else
                            {
                                showMessage("识别失败，请重试！");
                                return;
                            }
                            tvCardOffice.setText(result.getIssueAuthority().toString());
                            linearFan.setVisibility(View.VISIBLE);
                            btnSubmitFan.setText("重新扫描身份证国徽面");
                        }
                    }
                }else
                {
                    showMessage("识别失败，请重试！");
                }
            }
            @Override
            public void onError(OCRError error) {
                hideLoading();
                // Shows the SDK's error message and leaves the fields for this side as they were.
                showMessage(error.getMessage());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR SDK when the screen is destroyed.
        OCR.getInstance(context).release();
    }
    // endregion

}
