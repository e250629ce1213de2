/*
 * Collects a new family member's name, sex, relationship and ID card number, and submits them
 * through the family presenter. The card number can be typed, and sex is then derived once 18
 * characters are entered. It can also be read from a picked image, which is saved and uploaded for
 * recognition, and setCardInfo fills the form from the result. The relationship comes back from
 * SocialRelationshipActivity with result code 1024 and is kept in relationId until the title-bar
 * menu submits. On success the activity returns result 1024 to its caller and closes.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.utils.CodeTranslationUtils;
import com.dw.chopstickshealth.utils.IDCardUtils;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.List;

public class AddFamilyActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {


    /**
     * These view fields are never assigned in this class; AddFamilyActivity_ViewBinding fills them
     * from the layout when ButterKnife.bind runs and sets them to null on unbind.
     */
    TitleBar titleBar;
    TextView tvRelation;
    XEditText etName;
    TextView tvSex;
    XEditText etCardNumber;
    TextView tvScanCard;
    LinearLayout linearRelation;
    private String sex;
    /**
     * Id of the relationship picked in SocialRelationshipActivity; it is null until one is chosen
     * and is passed unchanged to addFamily.
     */
    private String relationId;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_family;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {

                // Submits the form as it reads at click time: the current user's family id, the
                // name and card text, the gender code translated from the sex label, and
                // relationId; the constant first and trailing arguments are passed unchanged.
                presenter.addFamily("1", App.getInstance().getUser_2().getFamily_id(), HUtil.ValueOf(etName), CodeTranslationUtils.getGenderCodeFromGenderName(HUtil.ValueOf(tvSex)), relationId, HUtil.ValueOf(etCardNumber), "", "");

            }
        });

        etCardNumber.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("timo", "s" + s.toString());

                // Only a full 18-character number is checked: typing the 18th character validates
                // it and, if valid, fills the sex label from the number, while any other length,
                // for example after deleting one character, clears the label.
                if (s.toString().length() == 18) {
                    if (!IDCardUtils.checkIDCard(s.toString())) {
                        showMessage("请输入正确的身份证号");
                    } else {
                        tvSex.setText(IDCardUtils.getGender(s.toString()));
                    }
                } else {
                    tvSex.setText("");
                }

            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setCardInfo(int type, File file, YoutuCardBean cardBean) {

        // A null recognition result is ignored and shows no message.
        if (cardBean != null) {
            // For a type 0 scan, a recognised id that fails the ID check gets error code -7002, so
            // the switch below reports it through that case instead of the form being filled.
            if (type == 0 && !IDCardUtils.checkIDCard(cardBean.getId())) {
                cardBean.setErrorcode(-7002);
            }
            if (cardBean.getErrorcode() == 0) {
                if (type == 0) {
                    etName.setText(cardBean.getName());
                    etCardNumber.setText(cardBean.getId());
                    tvSex.setText(cardBean.getSex());
                    // Stores "1" when the recognised sex is 男 and "2" for any other value,
                    // including an empty one.
                    sex = (TextUtils.equals(cardBean.getSex(), "男") ? "1" : "2");
                    tvScanCard.setText("重新扫描身份证");
                }
            } else {
                // Each listed negative code maps to its own hint; any other nonzero code gets the
                // generic retry message.
                switch (cardBean.getErrorcode()) {
                    case -7006:
                        showMessage("请避开灯光直射在证件表面");
                        break;
                    case -7005:
                        showMessage("确保扫描证件图像清晰");
                        break;
                    case -7004:
                        showMessage("不是身份证国徽面照片(请使用带国徽的一面进行扫描)");
                        break;
                    case -7003:
                        showMessage("不是身份证人像照片(请使用带证件照的一面进行扫描)");
                        break;
                    case -7002:
                        showMessage("请使用第二代身份证件进行扫描");
                        break;
                    case -7001:
                        showMessage("未检测到身份证，请对准边框(请避免拍摄时倾角和旋转角过大、摄像头)");
                        break;
                    default:
                        showMessage("识别失败，请稍后重试");
                        break;
                }
            }
        }
    }

    /**
     * Called by the debounced click listeners that the binding class sets; a click on the sex
     * label also arrives here but matches no case, so it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.addFamily_tv_scanCard:
                ImageSelectorTool.openGallery(activity, 16, 9, false);
                break;
            case R.id.addFamily_linear_relation:
                // onActivityResult reads the choice from a reply with result code 1024 and a
                // "relation" extra.
                backHelper.forward(SocialRelationshipActivity.class, 0);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reply without an Intent is ignored, so both branches below can read extras from data.
        if (data == null) {
            return;
        }
        // This branch tests only the result code, not the request code; because RESULT_OK is -1,
        // this branch and the next one never both run.
        if (resultCode == 1024) {
            SocialRelationshipBean.ItemBean relation = (SocialRelationshipBean.ItemBean) data.getSerializableExtra("relation");
            tvRelation.setText(relation.getName());
            relationId = relation.getId();
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1024) {


                List<LocalMedia> localMediaList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                // Only the first picked entry is used: its decoded image and a name made of a
                // fixed prefix plus its path go to saveCroppedImage, and the file at the returned
                // path is uploaded as type 0, the type for which setCardInfo fills the form.
                File realFile = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(localMediaList.get(0).getPath()), "kzyl" + localMediaList.get(0).getPath()));
                //身份证识别
                presenter.uploadIdCard(realFile, 0);

            }
        }
    }

    @Override
    public void addFamilySuccess() {
        showMessage("信息已提交，平台审核中");
        // FamilyActivity.onActivityResult takes result code 1024 as the signal to reload its list.
        setResult(1024);
        backHelper.backward();
    }

    @Override
    public void changeFamilyMemberSuccess(UserBean userBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout views into the fields above so the listeners and callbacks can use
        // them.
        ButterKnife.bind(this);

    }

    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setFamilyList(FamilyBean bean) {

    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean bean) {

    }

}
