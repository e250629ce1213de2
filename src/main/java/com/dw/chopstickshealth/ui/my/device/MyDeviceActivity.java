/*
 * Shows a device screen with a translucent status bar, a rippling image and a list of devices. The
 * list is filled with three blank entries, and tapping the search label swaps it for a progress
 * bar. MyDeviceActivity_ViewBinding binds the views and sends the clicks to onViewClicked.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DeviceAdapter;
import com.dw.chopstickshealth.widget.RippleImageView;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.DisplayUtil;

public class MyDeviceActivity extends BaseActivity {


    RippleImageView rippleImageView;
    LinearLayout linearNoPermission;
    TextView tvConnectName;
    TextView tvConnectType;
    TextView tvUnConnect;
    ProgressBar progressBar;
    TextView tvSearchDevice;
    RecyclerView recyclerView;
    LinearLayout linearConnect;
    private DeviceAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_device;
    }

    /**
     * Overrides the base status bar colouring, so the color argument is ignored and the content
     * draws under a translucent bar.
     */
    @Override
    protected void setStatusBar(int color) {
        // 设置透明状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rippleImageView.startWaveAnimation();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider is 0.5 dp high, inset 16 dp on the left and not at all on the right, with
        // the sizes turned into pixels for this screen.
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context,0.5f),DisplayUtil.dip2px(context,16f),0));

        recyclerView.setAdapter(adapter = new DeviceAdapter(context));

        // Three empty strings make the adapter show three rows.
        adapter.add("");
        adapter.add("");
        adapter.add("");

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The bound disconnect label also calls this method,
        // but no case matches it, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.device_tv_searchDevice:
                tvSearchDevice.setVisibility(View.GONE);
                // The search label is hidden and the progress bar shown in its place; nothing here
                // turns them back.
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }
}
