/*
 * Gatekeeping helpers that read the login, verification and signing codes held by App and either
 * answer yes or no or steer the user with dialogs and screen changes. They also hold shared paging
 * glue for BaseQuickAdapter lists and a web data wipe. The gates build on each other: isLogin runs
 * first in allVerify, jumpGotoVerified and jumpAuthentiWithSign, and it opens the login screen
 * itself when it fails, so callers only need to stop on false. Verification code 1 means done, 2
 * under review and anything else not started; sign code 1 means signed and 3 in progress.
 * initRecyclerView is called once per list, and then each page load ends in onSuccess or onFailed.
 */
package com.dw.chopstickshealth.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dw.chopstickshealth.App
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.bean.DoctorBean
import com.dw.chopstickshealth.ui.home.appointment.SeeDoctorActivity
import com.dw.chopstickshealth.ui.home.community.hospital.HealthAssessmentReportActivity
import com.dw.chopstickshealth.ui.home.community.hospital.SignSureActivity
import com.dw.chopstickshealth.ui.login.LoginActivity
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity
import com.dw.chopstickshealth.widget.HSelector
import com.loper7.base.utils.BackHelper
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebStorage

object CommonUtils {

    /**
     * 接口数据请求页大小
     */
    const val PAGE_SIZE = 10

    /**
     * 是否登录
     * @param backHelper backHelper
     */
    @JvmStatic
    fun isLogin(backHelper: BackHelper): Boolean {
        // This is not a pure query: when the user is logged out it also forwards to LoginActivity
        // before returning false, so every gate built on it redirects as a side effect.
        return if (App.getInstance().isLogin()) true
        else {
            backHelper.forward(LoginActivity::class.java)
            false
        }
    }

    /**
     * 是否进行了实名认证
     */
    @JvmStatic
    fun isVerified(): Boolean {
        // Only code 1 counts, so under review (2) and any other value both give false.
        return App.getInstance().isVerified() == 1
    }

    /**
     * 不需要认证状态
     * @param context 上下文
     */
    @JvmStatic
    fun notRequireVerified(context: Context): Boolean {
        val verified = App.getInstance().isVerified()
        // Only the under-review code blocks, with an alert, while every other code, unverified
        // included, passes; so this is not the opposite of isVerified.
        return if (verified == 2) {
            HSelector.alert(context, "实名认证审核中...")
            return false
        } else true
    }

    /**
     * 是否正在签约
     * @param context 上下文
     * @param backHelper backHelper
     */
    @JvmStatic
    fun isSigning(context: Context, backHelper: BackHelper): Boolean {
        val sign = App.getInstance().isSign()
        // Returns true only for sign code 3, after showing a dialog whose second button opens
        // HealthAssessmentReportActivity; callers treat true as stop here, since the user has
        // already been told.
        if (sign == 3) {
            HSelector.choose(context, "您的签约信息正在处理中", "取消", "查看签约信息",
                object : HSelector.TransparentDialogListener.OnClick {
                    override fun onClick() {
                        backHelper.forward(HealthAssessmentReportActivity::class.java)
                    }
                }
            )
            return true
        }
        return false
    }

    /**
     * 是否签约
     */
    @JvmStatic
    fun isSigned(): Boolean {
        return App.getInstance().isSign() == 1
    }

    /**
     * 是否完成实名认证
     * @param context 上下文
     * @param backHelper backHelper
     */
    @JvmStatic
    fun allVerify(context: Context, backHelper: BackHelper): Boolean {
        if (isLogin(backHelper)) {
            // It starts false so the under-review and unverified branches, which only show
            // dialogs, fall through to return false.
            var state = false
            when (App.getInstance().isVerified()) {
                // 是
                1 -> state = true
                // 审核中
                2 -> HSelector.alert(context, "实名认证审核中...")
                // 否
                else -> {
                    HSelector.choose(context, "您还未进行实名认证，是否前往认证？",
                        "取消", "前往",
                        object : HSelector.TransparentDialogListener.OnClick {
                            override fun onClick() {
                                val intent = Intent(context,
                                    AuthenticationActivity::class.java)
                                backHelper.forward(intent)
                            }
                        }
                    )
                }
            }
            return state
        }
        return false
    }

    /**
     * 是否需要实名认证
     * @param context 上下文
     * @param backHelper 跳转帮助类
     * @return 完成了实名认证 true  否则 false
     */
    @JvmStatic
    fun jumpGotoVerified(context: Context, backHelper: BackHelper): Boolean {
        // The checks match allVerify, but the verified branch returns at once and the prompt text
        // differs; every other path, logged out included, reaches the final false.
        if (isLogin(backHelper)) {
            when (App.getInstance().isVerified()) {
                // 是
                1 -> return true
                // 审核中
                2 -> HSelector.alert(context, "实名认证审核中...")
                // 否
                else -> {
                    HSelector.choose(context, "此功能需要实名认证！",
                        "取消", "去认证",
                        object : HSelector.TransparentDialogListener.OnClick {
                            override fun onClick() {
                                val intent = Intent(context,
                                    AuthenticationActivity::class.java)
                                backHelper.forward(intent)
                            }
                        }
                    )
                }
            }
        }
        return false
    }

    /**
     * 签约
     * @param context 上下文
     * @param backHelper 跳转帮助类
     * @param doctorInfo 医生信息
     * @param showChoice 未认证时是否先弹出确认框
     */
    @JvmStatic
    fun jumpAuthentiWithSign(
        context: Context,
        backHelper: BackHelper,
        doctorInfo: DoctorBean?,
        showChoice: Boolean) {
        if (isLogin(backHelper)) {
            // The order matters: a signed user goes to booking, a signing in progress is handled
            // by isSigning's dialog, and only after that are the doctor details and the
            // verification code looked at.
            if (isSigned()) {
                // 是否有预约功能
                val communityList = App.getInstance().getFunction()
                // Booking needs the area's function set from App to allow appointment visits; if
                // it does not, a toast is shown and nothing else happens.
                if (!communityList.isCanAppointmentVisit()) {
                    ToastUtils.showShort("该区域未开通此功能")
                    return
                }
                val intent = Intent(context, SeeDoctorActivity::class.java)
                intent.putExtra("type", 1)
                backHelper.forward(intent)
            } else if (!isSigning(context, backHelper)) {
                // Both the bean and its doctor info must be present, since every branch below
                // reads the org, doctor and site ids from it; otherwise a toast asks the user to
                // retry.
                if (doctorInfo != null && doctorInfo.getDoctor_info() != null)
                    when (App.getInstance().isVerified()) {
                        1 -> {
                            // A verified user goes straight to SignSureActivity carrying the
                            // doctor's org, doctor and site ids.
                            val intent = Intent(context, SignSureActivity::class.java)
                            intent.putExtra("org_id", doctorInfo.getDoctor_info().getOrg_id())
                            intent.putExtra("doctor_id", doctorInfo.getDoctor_info().getDoctor_id())
                            intent.putExtra("siteid", doctorInfo.getDoctor_info().getSiteid())
                            backHelper.forward(intent)
                        }
                        2 -> HSelector.alert(context, "实名认证审核中...")
                        else -> {
                            // 未进行认证
                            if (showChoice)
                                // With showChoice true the user is asked first; with false the
                                // same authentication screen opens at once. Both pass jump=sign
                                // and the doctor ids, with the site id under doctorSiteId rather
                                // than the siteid key that SignSureActivity gets.
                                HSelector.choose(context, "此功能需要签约家庭医生！",
                                    "取消", "去签约",
                                    object : HSelector.TransparentDialogListener.OnClick {
                                        override fun onClick() {
                                            val intent = Intent(context, AuthenticationActivity::class.java)
                                            intent.putExtra("jump", "sign")
                                            intent.putExtra("org_id", doctorInfo.getDoctor_info().getOrg_id())
                                            intent.putExtra("doctor_id", doctorInfo.getDoctor_info().getDoctor_id())
                                            intent.putExtra("doctorSiteId", doctorInfo.getDoctor_info().getSiteid())
                                            backHelper.forward(intent, 0)
                                        }
                                    }
                                )
                            else {
                                val intent = Intent(context, AuthenticationActivity::class.java)
                                intent.putExtra("jump", "sign")
                                intent.putExtra("org_id", doctorInfo.getDoctor_info().getOrg_id())
                                intent.putExtra("doctor_id", doctorInfo.getDoctor_info().getDoctor_id())
                                intent.putExtra("doctorSiteId", doctorInfo.getDoctor_info().getSiteid())
                                backHelper.forward(intent, 0)
                            }
                        }
                    }
                else ToastUtils.showShort("当前医生信息不完善，请稍后重试")
            }
        }
    }

    /**
     * Gives the refresh spinner the accent colour and the list a vertical LinearLayoutManager plus
     * the adapter, using the application context so the list keeps no Activity reference.
     */
    fun <T> initRecyclerView(recyclerView: RecyclerView,
                             refreshLayout: SwipeRefreshLayout,
                             adapter: BaseQuickAdapter<T, *>) {
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(Utils.getApp().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(Utils.getApp().applicationContext, R.color.colorAccent)
        )
        val context = Utils.getApp().applicationContext
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    /**
     * Applies one loaded page. A refresh replaces the list, or on an empty or null result clears
     * it and inflates view_empty into the RecyclerView's parent, while a load-more appends. A page
     * shorter than PAGE_SIZE ends paging: 7 items call loadMoreEnd(false), while 10 call
     * loadMoreComplete so that another page can be requested.
     */
    fun <T> onSuccess(adapter: BaseQuickAdapter<T, *>,
                      data: List<T>?,
                      recyclerView: RecyclerView,
                      refreshLayout: SwipeRefreshLayout,
                      isRefresh: Boolean) {
        val size = data?.size ?: 0
        if (isRefresh) {
            // An empty refresh result clears the data and sets the empty view.
            if (size > 0) adapter.setNewData(data)
            else {
                adapter.setNewData(null)
                val context = Utils.getApp().applicationContext
                adapter.setEmptyView(
                    LayoutInflater.from(context)
                        .inflate(R.layout.view_empty, recyclerView.parent as ViewGroup, false))
            }
            // Load more is re-enabled and the spinner stopped after every refresh, whatever the
            // result.
            adapter.setEnableLoadMore(true)
            refreshLayout.isRefreshing = false
        } else data?.let { adapter.addData(it) }
        // A null page counts as size 0, so it also ends load more.
        if (size < PAGE_SIZE) adapter.loadMoreEnd(false)
        else adapter.loadMoreComplete()
    }

    fun <T> onFailed(adapter: BaseQuickAdapter<T, *>,
                     refreshLayout: SwipeRefreshLayout,
                     refresh: Boolean) {
        // A failed refresh keeps the old data and only stops the spinner, while a failed load-more
        // marks the load-more as failed.
        if (refresh) {
            adapter.setEnableLoadMore(true)
            refreshLayout.isRefreshing = false
        } else adapter.loadMoreFail()
    }

    /**
     * 清除缓存
     */
    @JvmStatic
    fun clearWevViewCache(context: Context){
        // It is created first so that CookieSyncManager.getInstance() in the pre-21 branch has an
        // instance to return.
        CookieSyncManager.createInstance(context.applicationContext)
        val instance = CookieManager.getInstance()
        // API 21 and up commit the cookie removal with flush; older levels use
        // CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= 21) {
            instance.removeSessionCookies(null)
            instance.removeAllCookie()
            instance.flush()
        } else {
            instance.removeSessionCookies(null)
            instance.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        // Web storage is wiped as well, not only cookies.
        WebStorage.getInstance().deleteAllData()
    }

}
