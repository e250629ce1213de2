/*
 * Lists the doctors of one group in a RecyclerView and turns taps into navigation. newInstance
 * packs the group into the fragment arguments, and initData reads it back into doctorRoleList.
 * onViewCreated builds the adapter from that list. It sends row taps to the doctor page and button
 * taps to chat or signing.
 */
package com.dw.chopstickshealth.ui.home.community.hospital

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.hospitalmain.DoctorRoleAdapter
import com.dw.chopstickshealth.bean.response.DoctorChoose
import com.dw.chopstickshealth.nim.session.SessionHelper
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity
import com.dw.chopstickshealth.utils.CommonUtils
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.base.ui.BaseFragment
import com.loper7.base.utils.DisplayUtil
import kotlinx.android.synthetic.main.fragment_doctor_role.*
import java.io.Serializable
import java.util.ArrayList

class DoctorRoleFragment : BaseFragment() {

    /**
     * onViewCreated reads this when it builds the adapter, so initData must have run first or the
     * adapter gets an empty list.
     */
    private var doctorRoleList: List<DoctorChoose> = ArrayList()
    override fun getLayout(): Int {
        return R.layout.fragment_doctor_role
    }

    override fun initView() {

    }


    private lateinit var doctorRoleAdapter: DoctorRoleAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doctorRoleAdapter = DoctorRoleAdapter(doctorRoleList)
        recyclerView.layoutManager =
            LinearLayoutManager(context)
        // Draws a line between rows, 1dp converted to pixels, in the background colour.
        recyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context, R.color.colorBackGround), DisplayUtil.dip2px(
                    context,
                    1f
                )
            )
        )
        recyclerView.adapter = doctorRoleAdapter
        // A row tap opens DoctorActivity with the row's doctor id, site and org. The nullable
        // casts turn a missing item into null arguments.
        doctorRoleAdapter.setOnItemClickListener { adapter, view, position ->
            DoctorActivity.start(
                context,
                (doctorRoleAdapter.getItem(position) as DoctorChoose?)?.doctor_id,
                (doctorRoleAdapter.getItem(position) as DoctorChoose?)?.doctor_site,
                (doctorRoleAdapter.getItem(position) as DoctorChoose?)?.org_id
            )
        }
        doctorRoleAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as DoctorChoose
            when (view.id) {
                R.id.tv_chat -> {
                    if (CommonUtils.isLogin(backHelper)) {
                        // An empty im_account means no chat session can start, so a not-online
                        // message is shown instead.
                        if (bean.im_account.isEmpty())
                            showMessage(getString(R.string.doctor_is_not_online))
                        else
                            SessionHelper.startP2PSession(context, bean.im_account)
                    }
                }
                R.id.tv_sign -> {
                    if (CommonUtils.isLogin(backHelper)) {
                        // When isSigning reports true, the handler stops here and no sign page
                        // opens.
                        if (CommonUtils.isSigning(context, backHelper)) return@setOnItemChildClickListener
                        // Verified users go straight to SignSureActivity, and the site is passed
                        // under the key siteid.
                        if (CommonUtils.isVerified()) {
                            var intent = Intent(context, SignSureActivity::class.java)
                            intent.putExtra("org_id", bean.org_id)
                            intent.putExtra("doctor_id", bean.doctor_id)
                            intent.putExtra("siteid", bean.doctor_site)
                            backHelper.forward(intent)
                        } else {
                            // Unverified users go to authentication only when notRequireVerified
                            // allows it; otherwise the tap does nothing. jump=sign and
                            // doctorSiteId carry the target, and forwardAndFinish also closes the
                            // host screen.
                            if (CommonUtils.notRequireVerified(context)) {
                                var intent = Intent(context, AuthenticationActivity::class.java)
                                intent.putExtra("org_id", bean.org_id)
                                intent.putExtra("jump", "sign")
                                intent.putExtra("doctor_id", bean.doctor_id)
                                intent.putExtra("doctorSiteId", bean.doctor_site)
                                backHelper.forwardAndFinish(intent)
                            }
                        }
                    }
                }
            }

        }
    }

    override fun initListener() {

    }

    override fun initData() {
        val serializable = arguments?.getSerializable(LIST)
        // This cast is unchecked, and the arguments must hold the list that newInstance stored
        // under LIST, or it throws.
        serializable as List<DoctorChoose>
        doctorRoleList = serializable
    }

    companion object {
        private const val TYPE = "type"
        private const val LIST = "list"

        /**
         * type is stored under TYPE next to the list. The list is cast to Serializable, so it must
         * be a serializable List such as ArrayList.
         */
        fun newInstance(
            type: String,
            list: List<DoctorChoose>
        ): DoctorRoleFragment {
            val fragment = DoctorRoleFragment()
            val args = Bundle()
            args.putString(TYPE, type)
            args.putSerializable(LIST, list as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

}
