/*
 * Lets the user build a custom package by picking service items from a catalogue fetched through
 * the presenter, then editing them in a second, selected list. Both lists hold the same item
 * objects, so marking, count edits and cancelling in one list show in the other. Picking,
 * cancelling or changing a count reruns modifyPrice. That method totals the selected list, shows
 * the sum and the item count, and passes the sum to the hosting BuyServicePackagesActivity.
 * getChooseData and getChooseProjectsPrice expose the selected items and the displayed total.
 */
package com.dw.chopstickshealth.ui.service;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.response.CompositeServicePackageBean;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.iview.ServicePackageContract;
import com.dw.chopstickshealth.presenter.ServicePackagePresenterContract;
import com.dw.chopstickshealth.utils.CalculateUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class CompositeServicePackagesFragment extends BaseMvpFragment<ServicePackageContract.SelectServicePackageView,
        ServicePackagePresenterContract.SelectServicePackagePresenter>
        implements ServicePackageContract.SelectServicePackageView {

    @BindView(R.id.composite_package_tv_name_composite_package)
    TextView tvNameCompositePackage;//预置服务包名称
    @BindView(R.id.composite_package_tv_total_price_composite_package)
    TextView tvTotalPriceCompositePackage;//预置服务包原总价，*****没有使用，注意*******
    @BindView(R.id.composite_package_iv_more_composite_package)
    ImageView ivMoreCompositePackage;//是右侧的向下箭头
    @BindView(R.id.composite_package_linear_composite_package)
    LinearLayout linearCompositePackage;//预置服务包title这一行的按钮
    @BindView(R.id.composite_package_recyclerview_sub_composite_package)
    EasyRecyclerView recyclerviewCompositePackageSub;//预置服务包作为服务包的子项目显示

    //自定义服务包
    @BindView(R.id.composite_package_tv_count_selected)
    TextView tvCountSelected;//自定义服务包选项下选定的项目总数
    @BindView(R.id.composite_package_tv_total_price_selected)
    TextView tvTotalPriceSelected;//自定义服务包选项下选定的项目总价
    @BindView(R.id.composite_package_easyRecyclerView_package_project_selected)
    EasyRecyclerView recyclerViewPackageProjectSelected;//自定义服务包列表
    @BindView(R.id.composite_package_easyRecyclerView_package_project)
    EasyRecyclerView recyclerViewPackageProject;//自定义服务包所有项目列表
    @BindView(R.id.tv_hasChosen)
    TextView tvHasChosen;//已选择的item

    private List<OrgAllPackageBean> packProjects;
    /**
     * Adapter in selected mode; it holds the chosen items newest first, because each pick is
     * inserted at index 0.
     */
    private PackProjectAdapter adapterCompositePackageSelected;
    /**
     * Adapter in catalogue mode; it holds every item the presenter returned, and each item's
     * isChose flag tells whether it is also in the selected list.
     */
    private PackProjectAdapter adapterPackageProject;
    private String siteId;
    private String org_id = "";
    private int isSrowd;
    private int type;


    /**
     * Packs the three values under the keys that initData reads back, so the key strings must
     * match on both sides.
     */
    public static CompositeServicePackagesFragment newInstance(int isSrowd, String orgId, String siteId) {

        Bundle args = new Bundle();
        args.putInt("is_srowd", isSrowd);
        args.putString("orgid", orgId);
        args.putString("siteid", siteId);
        CompositeServicePackagesFragment fragment = new CompositeServicePackagesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        packProjects = new ArrayList<>();
        // isSrowd falls back to 0 when the argument is absent, while the two strings come back
        // null in that case, which overrides the "" initializer of org_id.
        isSrowd = getArguments().getInt("is_srowd", 0);
        org_id = getArguments().getString("orgid");
        siteId = getArguments().getString("siteid");
    }


    @Override
    protected int getLayout() {

        return R.layout.fragment_composite_service_packages;
    }

    @Override
    protected void initView() {


        // Tints the check icon with the accent color before placing it at the left of the chosen
        // label.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_service_package_selected);
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(context.getResources().getColor(R.color.colorAccent)));

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first, or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHasChosen.setCompoundDrawables(drawable, null, null, null);


        recyclerViewPackageProjectSelected.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPackageProjectSelected.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, .5f)));
        // true selects the editable rows with delete and count buttons; the false passed below
        // gives plain catalogue rows.
        adapterCompositePackageSelected = new PackProjectAdapter(context, true);
        recyclerViewPackageProjectSelected.setAdapter(adapterCompositePackageSelected);
        recyclerViewPackageProject.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPackageProject.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, .5f)));
        adapterPackageProject = new PackProjectAdapter(context, false);
        recyclerViewPackageProject.setAdapter(adapterPackageProject);
        // Requests the catalogue with the values read in initData; the response arrives in
        // setCompositeServicePackageData.
        presenter.getServicePackProject(org_id, isSrowd, siteId);

    }

    @Override
    protected void initListener() {

        adapterPackageProject.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping an item that is already picked only shows an alert, so this path adds
                // each item to the selected list at most once.
                if (adapterPackageProject.getItem(position).isChose()) {
                    HSelector.alert(context, "该服务项目您已经选中");
                } else {
                    // Marks the shared bean and refreshes the catalogue so its name turns the
                    // accent color, then inserts the same object at the top of the selected list
                    // and scrolls there so the new row is visible.
                    adapterPackageProject.getItem(position).setChose(true);
                    adapterPackageProject.notifyDataSetChanged();
                    adapterCompositePackageSelected.insert(adapterPackageProject.getItem(position), 0);
                    recyclerViewPackageProjectSelected.scrollToPosition(0);
                    modifyPrice();

                }
            }
        });

        adapterCompositePackageSelected.setOnHandlerListener(new PackProjectAdapter.OnHandlerListener() {
            @Override
            public void onModifyPrice() {
                modifyPrice();
            }

            @Override
            public void onCancel(PersonOrgAllPackage.PackagesBean.ItemsBean bean) {
                // The selected adapter has already removed the row and cleared the flag; this
                // finds the same object in the catalogue and refreshes it so its name goes back to
                // grey.
                adapterPackageProject.getItem(adapterPackageProject.getPosition(bean)).setChose(false);
                adapterPackageProject.notifyDataSetChanged();
            }
        });
    }

    @Override
    public ServicePackagePresenterContract.SelectServicePackagePresenter initPresenter() {
        return new ServicePackagePresenterContract.SelectServicePackagePresenter();
    }


    @Override
    public void showLoading() {

        // The base class's loading indicator is shown only when its isFirst flag is false.
        if (!isFirst) {
            super.showLoading();
        }
    }

    //重新修改价格
    private void modifyPrice() {
        // Rebuilds the total from zero over every selected item, folding each unit price and
        // item_limit_use count into the running sum with CalculateUtils; with nothing selected,
        // both the total and the count come out as 0.
        double price = 0;
        for (int i = 0; i < adapterCompositePackageSelected.getCount(); i++) {

            price = CalculateUtils.modifyNoOffer(price, adapterCompositePackageSelected.getItem(i).getUnit_price(),
                    adapterCompositePackageSelected.getItem(i).getItem_limit_use());

        }

        // The ￥ prefix is a single character, which getChooseProjectsPrice drops when it parses
        // this text back.
        tvTotalPriceSelected.setText(String.format("￥%s", price));
        tvCountSelected.setText(String.valueOf(adapterCompositePackageSelected.getCount()));

        // getActivity returns null once the fragment is detached, and in that case the total is
        // not pushed to the host.
        BuyServicePackagesActivity activity = (BuyServicePackagesActivity) getActivity();
        if (activity != null) {
            activity.modifyTotalPrice("Z", price);
        }
    }

    public List<PersonOrgAllPackage.PackagesBean.ItemsBean> getChooseData() {
        return adapterCompositePackageSelected.getAllData();
    }

    /**
     * Gets the total by reading the label that modifyPrice wrote, dropping its first character and
     * parsing the rest; for example "￥35.0" gives 35.0.
     */
    public double getChooseProjectsPrice() {
        return Double.valueOf(HUtil.ValueOf(tvTotalPriceSelected).substring(1));
    }

    @Override
    public void setCompositeServicePackageData(CompositeServicePackageBean bean) {

        // addAll appends to whatever the catalogue already holds, so a repeated response adds its
        // items again instead of replacing them.
        adapterPackageProject.addAll(bean.getPackagesDetail());
    }

}
