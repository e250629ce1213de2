/*
 * Edits one personal-info field chosen by the "type" extra: "nickname", "height" or "weight", with
 * the current "value" filled in. initView sets the title, hint, input type and unit label for the
 * type; any other type leaves the layout defaults. The title-bar menu sends the type and the
 * edited text to the presenter. On editSuccess the screen shows a message for the type, returns
 * type and new value under result code 1024, and goes back. startTo packs both extras.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

public class EditPersonalInfoActivity extends BaseMvpActivity<MyContract.PersonalInfoView, MyPresenterContract.PersonalPresenter> implements MyContract.PersonalInfoView {
    TitleBar titleBar;
    XEditText edit;
    TextView unit;
    private String value;
    private String type;

    @Override
    public MyPresenterContract.PersonalPresenter initPresenter() {
        return new MyPresenterContract.PersonalPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_person;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        value = getIntent().getStringExtra("value");
    }

    @Override
    protected void initView() {
        // Nickname is shown unchanged and has no unit label.
        if (TextUtils.equals(type, "nickname")) {
            titleBar.setNameText("修改昵称");
            edit.setHint("请输入昵称");
            edit.setText(value);
            edit.setMaxLines(1);
            unit.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "height")) {
            titleBar.setNameText("修改身高");
            edit.setHint("请输入身高");
            // strip the two-character unit suffix
            if (!TextUtils.isEmpty(value) && value.length() >= 2)
                edit.setText(value.substring(0, value.length() - 2));
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setMaxLines(1);
            unit.setVisibility(View.VISIBLE);
            unit.setText("cm");
        } else if (TextUtils.equals(type, "weight")) {
            titleBar.setNameText("修改体重");
            edit.setHint("请输入体重");
            // The weight text loses its last two characters the same way, e.g. "62.5kg" becomes
            // "62.5". Values shorter than two characters are not filled in.
            if (!TextUtils.isEmpty(value) && value.length() >= 2)
                edit.setText(value.substring(0, value.length() - 2));
            // Weight accepts decimals; height above allows whole numbers only.
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edit.setMaxLines(1);
            unit.setVisibility(View.VISIBLE);
            unit.setText("kg");
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Sends the text without the unit label.
                presenter.editPersonInfo(type, HUtil.ValueOf(edit));
            }
        });
    }

    @Override
    public void editSuccess(String type) {
        // The message is chosen from the type the presenter reports. It covers "avatar" too, which
        // initView never sets up.
        if (TextUtils.equals(type, "avatar")) {
            showMessage("修改头像成功");
        } else if (TextUtils.equals(type, "nickname")) {
            showMessage("修改昵称成功");
        } else if (TextUtils.equals(type, "height")) {
            showMessage("修改身高成功");
        } else if (TextUtils.equals(type, "weight")) {
            showMessage("修改体重成功");
        }

        // Reuses the launching intent, overwriting its extras. The caller receives the entered
        // number without a unit, e.g. "170" rather than "170cm".
        Intent intent = getIntent();
        intent.putExtra("type", type);
        intent.putExtra("value", HUtil.ValueOf(edit));
        setResult(1024, intent);
        backHelper.backward();
    }

    /**
     * Callers must pass the value as displayed, including its two-character unit for height and
     * weight, because initView removes the last two characters.
     */
    public static void startTo(BaseActivity activity, String type, String value) {
        Intent intent = new Intent(activity, EditPersonalInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("value", value);
        activity.backHelper.forward(intent, 0);
    }

    @Override
    public void setPersonalInfo(MyInfoBean bean) {

    }

    @Override
    public void uploadImageSuccess(String remotePath) {

    }
}
