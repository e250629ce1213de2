/*
 * Shows a list of doctors handed over by the launching screen and lets the user filter it by name,
 * open a doctor's page, start a chat or begin signing up with a doctor. The full list comes from
 * the "list" extra in initData and is kept in doctorRoleList. The adapter is built on that list,
 * and searches swap in filtered copies. Clearing the search box puts the full list back. The tap
 * handlers read each row's DoctorChoose fields, such as doctor_id, doctor_site, org_id and
 * im_account, to decide where to go next.
 */
package com.dw.chopstickshealth.ui.home.community.hospital

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.hospitalmain.DoctorRoleAdapter
import com.dw.chopstickshealth.bean.response.DoctorChoose
import com.dw.chopstickshealth.nim.session.SessionHelper
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity
import com.dw.chopstickshealth.utils.CommonUtils
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.base.ui.BaseActivity
import com.loper7.base.utils.HUtil
import kotlinx.android.synthetic.main.activity_search_doctor_with_role.*

class SearchDoctorWithRoleActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_search_doctor_with_role
    }

    override fun initView() {
        doctorRoleAdapter = DoctorRoleAdapter(doctorRoleList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(
                    context,
                    R.color.colorBackGround
                ), SizeUtils.dp2px(1f)
            )
        )
        recyclerView.adapter = doctorRoleAdapter

        // A whole-row tap opens the doctor page with the row's id, site and org. The nullable
        // getItem means these values go through as null if there is no item at the position.
        doctorRoleAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, i ->
            DoctorActivity.start(
                context,
                doctorRoleAdapter.getItem(i)?.doctor_id,
                doctorRoleAdapter.getItem(i)?.doctor_site,
                doctorRoleAdapter.getItem(i)?.org_id
            )
        }

        // Child taps come from views the adapter registers for child clicks, here tv_chat and
        // tv_sign, and the view id picks the branch.
        doctorRoleAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            val item = adapter.getItem(i) as DoctorChoose
            when (view.id) {
                R.id.tv_chat ->
                    if (CommonUtils.isLogin(backHelper)) {
                        if (item.im_account.isEmpty()) {
                            showMessage("医生暂时不能提供咨询服务")
                        } else {
                            SessionHelper.startP2PSession(context, item.im_account)
                        }
                    }

                // The && chain short-circuits, so the signing and verification checks run only
                // once login passes. All three must pass before the authentication screen opens
                // with the doctor and org extras. forwardAndFinish then closes this screen.
                R.id.tv_sign ->
                    if (CommonUtils.isLogin(backHelper) && !CommonUtils.isSigning(context, backHelper) && CommonUtils.notRequireVerified(
                            context
                        )
                    ) {
                        val intent = Intent(context, AuthenticationActivity::class.java)
                        intent.putExtra("org_id", item.org_id)
                        intent.putExtra("jump", "sign")
                        intent.putExtra("doctor_id", item.doctor_id)
                        intent.putExtra("doctorSiteId", item.doctor_site)
                        backHelper.forwardAndFinish(intent)
                    }
            }
        }
    }

    override fun initListener() {
        edt_search_doctor.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The name match is a plain substring test. For example, with doctors 张三 and 李四,
                // searching 张 shows only 张三. No matches leaves the list unchanged and shows a
                // toast. An empty full list makes the search do nothing.
                if (doctorRoleList.isNotEmpty()) {
                    val list = ArrayList<DoctorChoose>()
                    for (doctorChoose in doctorRoleList) {
                        if (doctorChoose.doctor_name.contains(HUtil.ValueOf(edt_search_doctor))) {
                            list.add(doctorChoose)
                        }
                    }
                    if (list.isNotEmpty()) {
                        KeyboardUtils.hideSoftInput(this)
                        doctorRoleAdapter.setNewData(list)
                    } else {
                        ToastUtils.showShort("暂无此医生,请重新搜索")
                    }
                }
                // Returning true consumes the search action whether or not anything matched. Every
                // other IME action returns false and is left to default handling.
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        edt_search_doctor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { //s变化前的字符串

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A blank box, including whitespace only, restores the full list. Any non-blank
                // edit keeps the current filtered view until the next search.
                if (s.toString().isBlank()) {
                    doctorRoleAdapter.setNewData(doctorRoleList)
                }
            }
        })
    }

    private lateinit var doctorRoleAdapter: DoctorRoleAdapter

    // Starts as an empty list so it is never null before initData replaces it.
    private var doctorRoleList: List<DoctorChoose> = emptyList()
    override fun initData() {
        // The launching screen must put a serializable List<DoctorChoose> under "list". A missing
        // extra gives null, and the cast to a non-null List then throws.
        doctorRoleList = intent.getSerializableExtra("list") as List<DoctorChoose>
    }


}
