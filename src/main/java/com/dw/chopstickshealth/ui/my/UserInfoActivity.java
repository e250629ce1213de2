/*
 * Shows and edits the signed-in user's profile through a presenter. On first open, if a user is
 * present, it requests profile data by the user's ID-card number. setPersonalInfo fills the rows
 * and clears isFirst, after which the loading and no-network states no longer cover the screen.
 * Picking an avatar saves a processed copy, shows it, and uploads it; on upload success the
 * returned URL is saved as the "avatar" field, which ends in editSuccess. Nickname edits come back
 * from EditPersonalInfoActivity with result code 1024 and update the row directly.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.my.address.AddressMangeActivity;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.CircleImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseMvpActivity<MyContract.PersonalInfoView, MyPresenterContract.PersonalPresenter>
        implements MyContract.PersonalInfoView {


    /**
     * These views are assigned by UserInfoActivity_ViewBinding. Only ivHead, stvNickName and
     * stvAddress also forward clicks.
     */
    CircleImageView ivHead;
    SuperTextView stvNickName;
    SuperTextView stvPhone;
    SuperTextView stvAddress;
    SuperTextView stvRealName;
    SuperTextView stvSex;
    SuperTextView stvAge;
    SuperTextView stvCardNumber;
    SuperTextView stvNation;
    SuperTextView stvUserAddress;
    LoadingLayout loadingLayout;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        if (isFirst) {
            // With no user there is no ID-card number to query, so nothing is requested and the
            // layout keeps its current state.
            if (App.getInstance().getUser_2() == null) return;
            presenter.getPersonalInfo(App.getInstance().getUser_2().getIcard());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Retry uses the same lookup and the same null guard as the first load.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (App.getInstance().getUser_2() == null) return;
                presenter.getPersonalInfo(App.getInstance().getUser_2().getIcard());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userInfo_iv_head:
                ImageSelectorTool.openGallery(this, 1, 1, true);
                break;
            case R.id.userInfo_stv_nickName:
                // The row's current text is passed so the editor can start from the displayed
                // nickname.
                EditPersonalInfoActivity.startTo(this, "nickname", stvNickName.getRightString());
                break;
            case R.id.userInfo_stv_address:
                backHelper.forward(AddressMangeActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar branch needs RESULT_OK, a non-null Intent and request code 1024, which is the
        // code the gallery result is checked against.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1024) {
                    List<LocalMedia> extra_result_media = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                    // Only the first selected item is used; openGallery is called with 1 and 1,
                    // which matches a single selection.
                    Bitmap bitmap = ImageUtils.getImage(extra_result_media.get(0).getPath());
                    // The save name is the prefix "kzyl" joined to the original path, and the
                    // returned savePath is the file that is displayed and uploaded.
                    String savePath = ImageUtils.saveCroppedImage(bitmap, "kzyl" + extra_result_media.get(0).getPath());
                    //回显保存后的头像
                    File file = new File(savePath);
                    ImageLoadTool.picassoLoadFile(context, ivHead, file, R.mipmap.ic_default_head);
                    //上传到服务端
                    presenter.uploadImage(file, 2);
                }
            }
        }

        // The nickname editor signals its result with result code 1024 rather than RESULT_OK, so
        // this check is separate from the avatar branch above.
        if (resultCode == 1024) {
            String variable = data.getStringExtra("type");
            String value = data.getStringExtra("value");
            if (TextUtils.equals(variable, "nickname")) {
                stvNickName.setRightString(value);
            }
        }

    }

    @Override
    public void setPersonalInfo(MyInfoBean personalBean) {
        // Clearing isFirst here means later presenter calls, such as the avatar upload, no longer
        // switch the page to the loading or no-network layouts.
        isFirst = false;
        stvNickName.setRightString(personalBean.getUser_name());
        stvPhone.setRightString(personalBean.getTel());
        stvRealName.setRightString(personalBean.getName());
        if (!TextUtils.isEmpty(personalBean.getGender()))
            stvSex.setRightString(TextUtils.equals("2", personalBean.getGender()) ? "女" : "男");
        stvAge.setRightString(personalBean.getAge());
        // HUtil.idMask is given 4 and 2 as arguments, so the ID-card number is masked before it is
        // shown.
        stvCardNumber.setRightString(HUtil.idMask(personalBean.getIcard(), 4, 2));
        stvNation.setRightString(personalBean.getFamous_family());
        stvUserAddress.setCenterString(personalBean.getAddress());
        // With no avatar URL, the image already shown, such as a freshly picked one, is kept.
        if (!TextUtils.isEmpty(personalBean.getAvatar()))
            ImageLoadTool.picassoLoad(context, ivHead, personalBean.getAvatar(), R.mipmap.ic_default_head);
    }

    @Override
    public void editSuccess(String type) {
        // Only avatar edits show a message here; the nickname is updated in onActivityResult
        // without one.
        if (TextUtils.equals(type, "avatar")) showMessage("修改头像成功");
    }

    @Override
    public void uploadImageSuccess(String imgUrl) {
        // This is the second step of the avatar change: the uploaded image's URL is saved to the
        // profile.
        presenter.editPersonInfo("avatar", imgUrl);
    }

    @Override
    public MyPresenterContract.PersonalPresenter initPresenter() {
        return new MyPresenterContract.PersonalPresenter();
    }

    /**
     * 网络加载数据异常
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        // After the first successful load, network errors fall through to the base handling only
        // and keep the filled-in page visible.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    /**
     * 加载数据时显示
     */
    @Override
    public void showLoading() {
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
    }

    /**
     * 加载完成后隐藏掉
     */
    @Override
    public void hideLoading() {
        // Runs on every request, not just the first, so the layout always ends in its content
        // state.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

}
