/*
 * Shows one hospital's doctors in tabs, one tab per doctor_code. initData reads the org, site and
 * filter extras, and initView asks the presenter for the roles. The getDoctorRoleSuccess callback
 * then groups the returned entries by code and sorts the groups by code. It builds one
 * DoctorRoleFragment per group inside a ViewPager that is bound to the TabLayout. doctorRoleList
 * stays empty until that callback gets data, and the search box forwards it only after that.
 */
package com.dw.chopstickshealth.ui.home.community.hospital

import android.content.Intent
import android.content.res.ColorStateList
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.response.DoctorChoose
import com.dw.chopstickshealth.bean.response.DoctorRole
import com.dw.chopstickshealth.iview.CommunityContract
import com.dw.chopstickshealth.presenter.CommunityPresenterContract
import com.from.view.swipeback.ISwipeBack
import com.loper7.base.adapter.ViewPagerAdapter
import com.rxmvp.basemvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_chose_role.*
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeMap

class ChoseRoleActivity :
    BaseMvpActivity<CommunityContract.DoctorRoleView, CommunityPresenterContract.DoctorRolePresenter>(),
    CommunityContract.DoctorRoleView, ISwipeBack {

    private lateinit var orgId: String
    private lateinit var siteId: String
    private lateinit var titletext: String
    /**
     * When true, only entries whose doctor_code is "1" get a tab, but doctorRoleList and the
     * search screen still receive every entry.
     */
    private var needChoseDoctor: Boolean = false
    private var doctorRoleList: List<DoctorChoose> = emptyList()

    override fun initPresenter(): CommunityPresenterContract.DoctorRolePresenter {
        return CommunityPresenterContract.DoctorRolePresenter()
    }

    override fun getContentViewId() = R.layout.activity_chose_role

    override fun isEnableGesture() = false

    override fun initData() {
        // org_id, siteid and titletext are stored in non-null lateinit fields, so the starting
        // intent is expected to carry all three.
        orgId = intent.getStringExtra("org_id")
        siteId = intent.getStringExtra("siteid")
        titletext = intent.getStringExtra("titletext")
        needChoseDoctor = intent.getBooleanExtra("needchosedoctor", false)
    }

    override fun initView() {
        // orgId and siteId are already set by initData here, and the answer arrives through
        // getDoctorRoleSuccess.
        presenter.getDoctorRole(orgId, siteId)
        titleBar.setNameText("医生选择")
    }

    override fun initListener() {
        edt_search_doctor.setOnClickListener {
            // Clicks before a successful load, or after an empty result, do nothing.
            if (doctorRoleList.isNotEmpty()) {
                var intent = Intent(this, SearchDoctorWithRoleActivity::class.java)
                intent.putExtra("list", doctorRoleList as Serializable)
                backHelper.forward(intent)
            }
        }
    }

    override fun getDoctorRoleSuccess(role: DoctorRole?) {
        // A null or empty result leaves the screen without tabs and leaves doctorRoleList as it
        // was.
        if (role == null || role.doctor_choose.isEmpty())
            return
        doctorRoleList = role.doctor_choose
        var mTitles: ArrayList<String> = arrayListOf()
        // This is an insertion-ordered set of distinct codes, so duplicates collapse: codes 2, 1,
        // 2 give {2, 1}.
        var mSets: LinkedHashSet<String> = linkedSetOf()
        var map = mutableMapOf<String, List<DoctorChoose>>()
            val fragments = ArrayList<Fragment>()
            // 需要选择医生时只保留 doctor_code 为 "1" 的分组
            if (needChoseDoctor) {
                for (bean in role.doctor_choose) {
                    if (bean.doctor_code == "1") {
                        mSets.add(bean.doctor_code)
                    }
                }
            } else {
                for (bean in role.doctor_choose) {
                    mSets.add(bean.doctor_code)
                }
            }
            // Each pass scans the whole list for one code. Every group is non-empty because its
            // key came from an entry.
            for (key: String in mSets) {
                var list: ArrayList<DoctorChoose> = arrayListOf()
                list.clear()
                for (bean in role.doctor_choose) {
                    if (TextUtils.equals(bean.doctor_code, key)) {
                        list.add(bean)
                    }
                }
                map[key] = list
            }
            // This is null when map is empty, for example when needChoseDoctor is true and no
            // entry has code "1"; then no tab is built.
            val versionCodeMap: Map<String, List<DoctorChoose>>? = sortMapByKey(map)
            if (versionCodeMap != null) {
                for ((key, value) in versionCodeMap) {
                    if (value.isNotEmpty()) {
                        // The tab title is the first entry's doctor_role, so entries that share a
                        // code are taken to share a role name.
                        mTitles.add(value.get(0).doctor_role)
                        fragments.add(DoctorRoleFragment.newInstance(key, value))
                    }
                }
            }
            if (fragments != null && fragments.size > 0) {
                var adapter: ViewPagerAdapter = ViewPagerAdapter(context, supportFragmentManager)
                // The pager keeps at most five neighbouring pages alive: 3 groups give a limit of
                // 3, and 8 groups give 5.
                adapter.setmFragments(fragments, mTitles)

                //设置viewPager
                viewPager.offscreenPageLimit = if (fragments.size <= 5) fragments.size else 5
                viewPager.currentItem = 0
                viewPager.adapter = adapter

                //绑定
                tabLayout.setTabIndicatorFullWidth(false)
                tabLayout.setTabRippleColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                )
                tabLayout.setupWithViewPager(viewPager)
            }
    }
    fun sortMapByKey(map: Map<String, List<DoctorChoose>>): Map<String, List<DoctorChoose>>? {
        if (map.isEmpty()) {
            return null
        }
        // A TreeMap iterates in comparator order, so the tabs follow the sorted codes.
        val sortMap: Map<String, List<DoctorChoose>> = TreeMap<String, List<DoctorChoose>>(MapKeyComparator())
        (sortMap as TreeMap<String, List<DoctorChoose>>).putAll(map)
        return sortMap
    }

    // 按key升序比较
    class MapKeyComparator : Comparator<String> {
        override fun compare(str1: String, str2: String): Int {
            // Plain String comparison is lexicographic, not numeric: codes 1, 10, 2 sort as 1, 10,
            // 2.
            return str1.compareTo(str2)
        }
    }
}
