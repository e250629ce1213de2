/*
 * Loads an organisation's service packages through the presenter, groups them into one tab per
 * "shortcode(level)" key, and always appends a final custom-combination tab. Each tab fragment
 * reports its subtotal back through modifyTotalPrice, which keeps the shown total. On submit it
 * gathers the chosen packages from every tab and forwards them to ChosenServicePackagesActivity.
 * If the custom tab has items, the user first names them in a dialog and they are added as one
 * more package. initView sends the request with orgId and siteid, so initData must have run first;
 * the reply arrives in setPersonOrgAllPackageData, which builds the tabs.
 */
package com.dw.chopstickshealth.ui.service;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.PersonOrgAllPackage;
import com.dw.chopstickshealth.iview.ServicePackageContract;
import com.dw.chopstickshealth.presenter.ServicePackagePresenterContract;
import com.dw.chopstickshealth.ui.home.community.hospital.ChoseRoleActivity;
import com.dw.chopstickshealth.utils.CalculateUtils;
import com.dw.chopstickshealth.utils.CommonUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 购买服务包页面
 */

public class BuyServicePackagesActivity extends BaseMvpActivity<ServicePackageContract.PersonOrgAllPackageView, ServicePackagePresenterContract.ServicePackagePresenter> implements ServicePackageContract.PersonOrgAllPackageView {


    /**
     * Serves the initial load and the retry in noNetWork.
     */
    @Override
    public ServicePackagePresenterContract.ServicePackagePresenter initPresenter() {
        return new ServicePackagePresenterContract.ServicePackagePresenter();
    }
    /**
     * Filled by BuyServicePackagesActivity_ViewBinding and set back to null by its unbind.
     */
    TabLayout servicePackagesTabLayout;
    ViewPager servicePackagesViewPager;
    TextView tvTotalPrice;
    LinearLayout servicePackagesPayPrice;
    TextView servicePackagesTvSubmit;

    private String orgId;//机构ID
    private String siteid;//签约街道id
    private boolean isSigned;//是否签约用户（非游客）
    private boolean needSign;
    /**
     * Decides whether an unsigned user gets offered the doctor-signing dialog on submit; it is
     * also passed on to ChoseRoleActivity.
     */
    private boolean needChoseDoctor;
    private String titleText;

    /**
     * Parallel to fragmentList, so index i of each refers to the same tab; the last entry is "Z",
     * the composite tab.
     */
    private List<String> typeList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Maps a shortcode to the set of its "shortcode(level)" tab titles.
     */
    private Map<String,HashSet<String>> titlesMap;
    /**
     * Maps a "shortcode(level)" key to the packages in that tab.
     */
    private Map<String,ArrayList<PersonOrgAllPackage.PackagesBean>> listMap;

    private double allPrice;//总价
    /**
     * Read from the intent and passed on unchanged to the next page.
     */
    private int paymentcode = 0;
    /**
     * Returns a TreeMap copy ordered by MapKeyComparator, or null for null or empty input, so
     * callers must check emptiness before iterating.
     */
    public static Map<String,ArrayList<PersonOrgAllPackage.PackagesBean>> sortMapByKey(Map<String,ArrayList<PersonOrgAllPackage.PackagesBean>> map){
        if (map == null || map.isEmpty()){
            return null;
        }
        Map<String, ArrayList<PersonOrgAllPackage.PackagesBean>> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_servicepackage;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        presenter.getPersonOrgAllPackageData(orgId,siteid);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Offers a retry with the same ids, or leaves the page.
        HSelector.choose(context, false, "网络请求超时，请重试", "返回", "刷新", new HSelector.TransparentDialogListener.OnClick() {
            @Override
            public void onClick() {
                presenter.getPersonOrgAllPackageData(orgId,siteid);
            }
        }, new HSelector.TransparentDialogListener.OnClick() {
            @Override
            public void onClick() {
                backHelper.backward();
            }
        });
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        isSigned = getIntent().getBooleanExtra("isSigned", false);
        // A signed user's street comes from the logged-in user; a guest's comes from the intent.
        if (isSigned) {
            siteid = App.getInstance().user.getRegister_site();
        }else{
            siteid = getIntent().getStringExtra("siteid");
        }

        needSign = getIntent().getBooleanExtra("needsign", false);
        needChoseDoctor = getIntent().getBooleanExtra("needchosedoctor",false);
        titleText = getIntent().getStringExtra("titletext");
        paymentcode = getIntent().getIntExtra("PAYMENTCODE",0);

    }

    /**
     * 创建fragment
     */
    private void initFragments() {
        //先创建titlesList

        List<String> titlesList = new ArrayList<>();
        // Both maps are built together in setPersonOrgAllPackageData, so both are empty or both
        // hold data.
        if (listMap != null && !listMap.isEmpty()) {
            if (titlesMap != null && !titlesMap.isEmpty()) {

                // Fragments are taken in sorted key order.
                for (Map.Entry<String, ArrayList<PersonOrgAllPackage.PackagesBean>> entry : sortMapByKey(listMap).entrySet()) {
                    typeList.add(entry.getKey());
                    fragmentList.add(ServicePackagesFragment.newInstance(entry.getKey(), entry.getValue()));
                }

                    // The titles are the same "shortcode(level)" strings as the listMap keys, so
                    // after the same sort the i-th title matches the i-th fragment. For example,
                    // packages A level 1, A level 2 and B level 1 give keys and titles "A(1)",
                    // "A(2)", "B(1)".
                    for (HashSet<String> value : titlesMap.values()) {
                        titlesList.addAll(value);
                    }
                    Collections.sort(titlesList, new MapKeyComparator());


            }
        }

            // The composite tab is always appended last, even when nothing was loaded;
            // onViewClicked depends on it being the final fragment.
            typeList.add("Z");
            fragmentList.add(CompositeServicePackagesFragment.newInstance(0,orgId,siteid));
            titlesList.add("Z(自定义)");


        // If the counts differ, no adapter is set and priceMap stays null, so modifyTotalPrice
        // does nothing.
        if (fragmentList.size() == titlesList.size()) {
            // 　setOffscreenPageLimit用于在减少重复从而减少创建所带来的消耗，如果页面较多，也会成为一个问题，将其限制在一定范围内
            servicePackagesViewPager.setOffscreenPageLimit(fragmentList.size());

            ViewPagerAdapter vpAdapter = new ViewPagerAdapter(context, getSupportFragmentManager());
            vpAdapter.setmFragments(fragmentList, titlesList);
            servicePackagesViewPager.setAdapter(vpAdapter);
            //将tabLayout与viewPager连接起来
            servicePackagesTabLayout.setupWithViewPager(servicePackagesViewPager);
            servicePackagesViewPager.setCurrentItem(0);
            // Each tab key starts at 0, so only known keys can later take a subtotal.
            priceMap = new HashMap<>(typeList.size());
            for (String string : typeList) {
                priceMap.put(string, 0d);
            }
        }
    }
    /**
     * Stays null until initFragments has attached the pager.
     */
    private Map<String, Double> priceMap;

    /**
     * 子页面设置数据
     *
     * @param key
     * @param pack
     */
    public void modifyTotalPrice(String key, double pack) {
        if (priceMap != null) {
            if (priceMap.containsKey(String.valueOf(key))) {
                priceMap.put(String.valueOf(key), pack);
            }
            allPrice = 0;
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                allPrice = CalculateUtils.addPrice(entry.getValue(), allPrice);
            }
            tvTotalPrice.setText(String.format("￥%s", allPrice));
        }
    }

    @Override
    public void setPersonOrgAllPackageData(PersonOrgAllPackage PersonOrgAllPackage) {
        // A null or empty response still reaches initFragments, which leaves only the composite
        // tab.
        if (PersonOrgAllPackage != null && PersonOrgAllPackage.getPackages() != null && PersonOrgAllPackage.getPackages().size()>0){
            listMap = new TreeMap<>();
            titlesMap = new TreeMap<>();
            for (PersonOrgAllPackage.PackagesBean item : PersonOrgAllPackage.getPackages()) {
                String shortcode = item.getPackage_level_shortcode();
                item.getPackage_level();

                // Packages with an empty shortcode are skipped and appear on no tab.
                if (!TextUtils.isEmpty(shortcode)) {
                    // The key joins shortcode and level; shortcode "A" with level 2 gives "A(2)".
                    ArrayList<PersonOrgAllPackage.PackagesBean> value = listMap.get(shortcode+"("+item.getPackage_level()+")");
                    if (value == null) {
                        value = new ArrayList<>();
                        listMap.put(shortcode+"("+item.getPackage_level()+")", value);
                    }

                    value.add(item);

                    HashSet<String> titles = titlesMap.get(shortcode);
                    if (titles == null){
                        titles = new HashSet<>();
                        titlesMap.put(shortcode,titles);
                    }
                    titles.add(shortcode+"("+item.getPackage_level()+")");
                }

            }
            initFragments();
        }else {
            initFragments();
        }
    }

    /**
     * Plain String order, compared by character code, so "A(10)" sorts before "A(2)".
     */
    static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {

            return str1.compareTo(str2);
        }
    }


    /**
     * Runs from the submit button wired in the view binding. It returns early at the login,
     * verification, signing-in-progress and signed checks.
     */
    public void onViewClicked() {
        if (!CommonUtils.isLogin(backHelper))return;
        if (!CommonUtils.notRequireVerified(context))return;
        if (CommonUtils.isSigning(context,backHelper))return;
        if (!CommonUtils.isSigned()){
            // When needChoseDoctor is false, an unsigned user gets no dialog, and the method still
            // returns below.
            if (needChoseDoctor)
            HSelector.choose(context, "是否去签约家庭医生", "否", "是", new HSelector.TransparentDialogListener.OnClick() {
                @Override
                public void onClick() {

                    Intent intent = new Intent(context, ChoseRoleActivity.class);
                    intent.putExtra("org_id", orgId);
                    intent.putExtra("siteid", siteid);
                    intent.putExtra("titletext",titleText);
                    intent.putExtra("needchosedoctor",needChoseDoctor);
                    backHelper.forwardAndFinish(intent);
                }
            });
            return;
        }
        List<PersonOrgAllPackage.PackagesBean> packages = new ArrayList<>();
        packages.clear();
        // Every fragment except the last is a ServicePackagesFragment, following the order
        // initFragments used to add them.
        for (int i = 0; i < fragmentList.size() - 1; i++) {
            ServicePackagesFragment servicePackagesFragmentNew = (ServicePackagesFragment) fragmentList.get(i);
            packages.addAll(servicePackagesFragmentNew.getChooseData());
        }

        final CompositeServicePackagesFragment compositeServicePackagesFragmentNew = (CompositeServicePackagesFragment) fragmentList.get(fragmentList.size() - 1);
        // With no custom items, only standard packages are forwarded, and at least one must be
        // chosen.
        if (null == compositeServicePackagesFragmentNew.getChooseData() || compositeServicePackagesFragmentNew.getChooseData().size() <= 0) {
            if (packages.size() == 0) {
                ToastUtils.showShort("请至少选择一项服务包");
                return;
            }
            Intent intent = new Intent(this, ChosenServicePackagesActivity.class);
            intent.putExtra("packages", (Serializable) packages);
            intent.putExtra("PAYMENTCODE",paymentcode);
            backHelper.forward(intent);
        } else {
            // The default name is the user's name followed by "的自由组合包"; the confirmed name becomes
            // a synthetic package.
            HSelector.edit(context, "输入自由组合包的名字", String.format("%s的自由组合包", App.getInstance().getUser_2().getUser_name()), new HSelector.TransparentDialogListener.OnEdit() {
                @Override
                public void onEdit(AlertDialog rootDialog, String string) {
                    PersonOrgAllPackage.PackagesBean packagesBean = new PersonOrgAllPackage.PackagesBean();
                    packagesBean.setPackage_name(string);
                    // Type 3 and ids of "-1" mark the package as a custom combination rather than
                    // a catalogue package.
                    packagesBean.setSing_pack_type(3);
                    packagesBean.setChose(true);
                    packagesBean.setPackage_id("-1");
                    packagesBean.setPackage_bid("-1");
                    packagesBean.setAgre_effe_time(TimeUtils.getNowString());
                    // Expiry is 365 days after now, that is 365 × 86400000 ms added to the current
                    // time.
                    packagesBean.setQgre_expi_time(TimeUtils.getString(TimeUtils.getNowMills(),365L,86400000));
                    packagesBean.setPrice(compositeServicePackagesFragmentNew.getChooseProjectsPrice());
                    packagesBean.setItems(compositeServicePackagesFragmentNew.getChooseData());
                    // The package is appended to the standard choices and sent with them.
                    packages.add(packagesBean);

                    Intent intent = new Intent(BuyServicePackagesActivity.this, ChosenServicePackagesActivity.class);
                    intent.putExtra("packages", (Serializable) packages);
                    intent.putExtra("PAYMENTCODE",paymentcode);
                    backHelper.forward(intent);
                    rootDialog.dismiss();
                }
            });
        }
    }
}
