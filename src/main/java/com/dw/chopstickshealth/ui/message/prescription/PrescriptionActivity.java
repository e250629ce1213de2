/*
 * Lists the user's prescription requests and shows one request's details in a dialog. onResume
 * asks the presenter for the list every time the screen shows, so a request added in
 * AddPrescriptionActivity appears on return; pull-to-refresh makes the same call. A row click
 * requests that row's details by pres_id, and the answer arrives in setPrescriptionDetails, which
 * builds the dialog. The remaining view callbacks are empty here.
 */
package com.dw.chopstickshealth.ui.message.prescription;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.PrescriptionAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.PrescriptionBean;
import com.dw.chopstickshealth.bean.PrescriptionDetailsBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.List;

/**
 * My prescription requests, newest first; a row opens its details. The title bar menu opens
 * AddPrescriptionActivity, and the list is reloaded each time this screen shows again.
 */
public class PrescriptionActivity extends BaseMvpActivity<MessageContract.PrescriptionView, MessagePresenterContract.PrescriptionPresenter>
        implements MessageContract.PrescriptionView {

    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;

    /**
     * Created in initView and given its click listener in initListener.
     */
    private PrescriptionAdapter adapter;

    @Override
    public MessagePresenterContract.PrescriptionPresenter initPresenter() {
        return new MessagePresenterContract.PrescriptionPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar.setNameText("我的处方");
        titleBar.setMenuText("申请处方");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(ContextCompat.getColor(context, R.color.colorBackGround), DisplayUtil.dip2px(context, 1)));
        easyRecyclerView.setAdapter(adapter = new PrescriptionAdapter(context));
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(AddPrescriptionActivity.class);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same call as onResume; setPrescriptionList then replaces the rows.
                presenter.getPrescriptionList();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the id is sent, and the dialog is built from the server's answer rather
                // than from the row.
                presenter.getPrescriptionDetails(adapter.getItem(position).getPres_id());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers both the first load and returns from other screens, which is why initView does
        // not load.
        presenter.getPrescriptionList();
    }

    @Override
    public void setPrescriptionList(List<PrescriptionBean.ItemBean> list) {
        // Replaces the rows instead of appending; a null list leaves the list empty.
        adapter.clear();
        if (list != null) {
            adapter.addAll(list);
        }
    }

    @Override
    public void setPrescriptionDetails(PrescriptionDetailsBean bean) {
        PrescriptionDetailsBean.PrescriptionBean p = bean.getPrescription();
        // Counts the attached images, treating a missing list as 0.
        int images = bean.getImgdata() == null ? 0 : bean.getImgdata().size();
        // The dialog shows the patient and relation, the formatted ID card number, the request
        // time, the status name and the image count. Its only button closes it.
        new AlertDialog.Builder(context)
                .setTitle("处方详情")
                .setMessage("就诊人：" + p.getMember_name() + "（" + p.getMember_relation() + "）"
                        + "\n身份证号：" + HUtil.idCardFormat(p.getMember_id_card())
                        + "\n申请时间：" + p.getPres_time()
                        + "\n状态：" + PrescriptionAdapter.getStatusName(p.getPres_status())
                        + "\n处方图片：" + images + "张")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Not called on this screen: requests are made in AddPrescriptionActivity.
     */
    @Override
    public void addPrescriptionSuccess() {
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean bean) {
    }

    @Override
    public void uploadImageSuccess(String imageUrl) {
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Shows the error view on every failure, even over rows already listed.
        easyRecyclerView.showError();
    }
}
