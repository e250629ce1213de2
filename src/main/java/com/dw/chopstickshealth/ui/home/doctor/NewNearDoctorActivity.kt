/*
 * Shows a paged list of nearby doctors for consultation or signing, filtered by an area code, a
 * hospital and a search keyword, and opens a doctor page or a chat on tap. Area picking is a
 * three-level cascade: each selection asks the presenter for the child dictionary entries, and
 * setDicisionsList sends the reply to a popup column chosen by currentType, so currentType must
 * hold the right level when the reply arrives. Choosing the last level loads that area's hospitals
 * and reloads the doctors, and choosing a hospital narrows the doctors by orgid. Every doctor
 * request passes the shared page, doctortype, searchText, searchcodingid and orgid fields, and
 * setDoctorList uses page and total to decide whether to clear, append or stop paging.
 */
package com.dw.chopstickshealth.ui.home.doctor

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dw.chopstickshealth.App
import com.dw.chopstickshealth.R
import com.dw.chopstickshealth.adapter.NearDoctorAdapter
import com.dw.chopstickshealth.bean.DicionsBean
import com.dw.chopstickshealth.bean.MessageEvent
import com.dw.chopstickshealth.bean.NearCommunityBean
import com.dw.chopstickshealth.bean.NearDoctorBean
import com.dw.chopstickshealth.iview.CommunityContract
import com.dw.chopstickshealth.nim.session.SessionHelper
import com.dw.chopstickshealth.presenter.CommunityPresenterContract
import com.dw.chopstickshealth.widget.HSelector
import com.dw.chopstickshealth.widget.neardoctor.ChoseAreaAttachPopupView
import com.dw.chopstickshealth.widget.neardoctor.NearHospitalAttachPopupView
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.loper7.base.adapter.EasyRecyclerAdapter
import com.loper7.base.utils.DisplayUtil
import com.lxj.xpopup.XPopup
import com.rxmvp.basemvp.BaseMvpActivity
import com.xw.repo.XEditText

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_new_doctor.*

import org.greenrobot.eventbus.EventBus

/**
 * 选择附近医生页
 */
class NewNearDoctorActivity : BaseMvpActivity<CommunityContract.NearDoctorView, CommunityPresenterContract.NearDoctorPresenter>(), CommunityContract.NearDoctorView, ChoseAreaAttachPopupView.OnChoseListener,NearHospitalAttachPopupView.OnChoseListener{

    /**
     * Comes from the intent, or else from App's adMapCode; it is used for the first area name and
     * the first hospital request.
     */
    private var adCode: String?=null
    private var doctortype = 0//0=咨询医生，1=签约医生
    /**
     * Takes 0, 1 or 2 from the choose callbacks; setDicisionsList reads it to pick the popup
     * column that receives the next dictionary reply.
     */
    private var currentType = 0//记录当前选择的字典列表
    /**
     * Filled only by replies that arrive while currentType is 0; it is handed to the area popup
     * when that popup is first built.
     */
    private val firstdicisionsList: MutableList<DicionsBean.CodingBean> = ArrayList()//字典父数据
    /**
     * -1 means nothing is chosen yet, so the first click at any position counts as a change and
     * triggers a request.
     */
    private var firstcurrentposition = -1//上一Item position
    private var secondposition = -1
    private var leftString: String = ""//上级行政区划
    private var middlestring: String = ""//中级行政区划
    private var rightString: String = ""//下级行政区划
    private var jump//来源，用以区分跳转医生页面
            : String ?= null
    /**
     * Both popups are built on the first tap and then reused, so later data reaches them through
     * their set, refresh and clear methods.
     */
    private var choseAreaAttachPopupView:ChoseAreaAttachPopupView?=null
    private var nearHospitalAttachPopupView: NearHospitalAttachPopupView? =null
    private val nearDoctorAdapter = NearDoctorAdapter(context)
    /**
     * True while a keyword search is under way; pull-to-refresh does nothing while it is set, and
     * setDoctorList replaces it with the mSearch value of each reply.
     */
    private var isSearch=false
    private var nearDoctorList: MutableList<NearDoctorBean.ItemsBean> = mutableListOf()
    /**
     * Set by the two-argument setNearCommunity; onLoadMore asks for more hospitals only while it
     * is true.
     */
    private var canLoadMore: Boolean=false
    private var nearCommunityBean: NearCommunityBean?=null
    /**
     * An empty value means no hospital filter; it starts as the logged-in user's doctor_org_id and
     * is cleared when a new area is chosen.
     */
    private var orgid=""
    private var searchText: String=""
    /**
     * tv_org shows a toast instead of the hospital popup unless the last hospital reply had items.
     */
    private var hasHospitalDatas = false
    /**
     * The area code sent with doctor and paged hospital requests; it starts as adCode, or "" when
     * adCode is null.
     */
    private var searchcodingid=""

    override fun initPresenter() = CommunityPresenterContract.NearDoctorPresenter()

    override fun getContentViewId() = R.layout.activity_new_doctor

    override fun initData() {
        jump = intent.getStringExtra("jump")
        // doctortype is 1 only when jump equals "sign"; a null or any other value gives 0.
        doctortype = if (TextUtils.equals(jump, "sign")) 1 else 0
    }

    override fun initView() {
        //按构建渠道区分标题和默认地区
        if("nanan" == "qijiang"){
            titleBar.setNameText(if (doctortype == 1) "选择签约医生" else "选择咨询医生")
            tv_area.visibility=View.INVISIBLE
        }else{
            titleBar.setNameText(if (doctortype == 1) "签约附近医生" else "咨询附近医生")
        }
        easyRecyclerView.layoutManager = LinearLayoutManager(context)
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent)
        easyRecyclerView.addItemDecoration(DividerDecoration(resources.getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context,16f), 0))
        easyRecyclerView.adapter = nearDoctorAdapter

        //上一页传入的adCode，用于请求对应的医院列表
        adCode = intent.getStringExtra("adCode")
        if (App.getInstance().isLogin) {
            var user = App.getInstance().user_2
            orgid = user.doctor_org_id
        }
        if ("nanan" == "linyi") {
            adCode="371302000000"
        } else if ("nanan" == "qijiang") {
            adCode="500110000000"
        }
        //没有adCode时使用App中保存的定位地址code
        if (adCode.isNullOrEmpty()) {
            adCode = App.getInstance().adMapCode
        }
        searchcodingid= adCode ?: ""
        // currentType is still 0 here, so the reply to this empty-code request is stored in
        // firstdicisionsList.
        presenter.getDicisions("")
        presenter.getNearDoctorListV2(page,doctortype,searchText,searchcodingid,orgid,isSearch)
        if(adCode.isNullOrEmpty()){
            tv_area.text="请选择"
        }else{
            //有adCode，获取该地区信息，顶部展示地区名称
            presenter.getAdInfoByAdcode(adCode)
        }

    }

    override fun initListener() {
        // The search action sends a request only when searchText is non-empty, but it returns true
        // and consumes the action either way; other actions return false.
        edt_search_doctor.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    //处理搜索事件

                    if (!TextUtils.isEmpty(searchText)) {
                        if (nearDoctorAdapter.getAllData().isNotEmpty()) {
                            nearDoctorList = nearDoctorAdapter.getAllData() //用nearDoctorList来缓存旧数据
                        }
                        isSearch = true
                        // Page 1 is passed directly; setDoctorList then sets the page field to 1
                        // because isSearch is true.
                        presenter.getNearDoctorListV2(1,doctortype,searchText,searchcodingid,orgid,true)
                        KeyboardUtils.hideSoftInput(this@NewNearDoctorActivity)
                    }
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        edt_search_doctor.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the text ends the search and reloads page 1 with no keyword, so the
                // list returns to the filtered area or hospital.
                if (s.toString().isBlank()) {
                    isSearch = false
                    page = 1
                    searchText =
                        ""
                    presenter.getNearDoctorListV2(page,doctortype,searchText,searchcodingid,orgid,isSearch)
                } else {
                    searchText =
                        s.toString()
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        easyRecyclerView.setRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (isSearch) return
                page = 1
                presenter.getNearDoctorListV2(page,doctortype,searchText,searchcodingid,orgid,false)
            }
        })
        // In sign mode a sticky event is posted before the doctor page opens; otherwise a chat
        // opens only if the doctor has an im_account, and an alert is shown if not.
        nearDoctorAdapter.setOnItemClickListener { position ->
            if (TextUtils.equals(jump, "sign")) {
                val event = MessageEvent(103, null)
                EventBus.getDefault().postSticky(event)
                DoctorActivity.start(context, nearDoctorAdapter.getItem(position)?.id, nearDoctorAdapter.getItem(position).doctor_site, nearDoctorAdapter.getItem(position).orgid)
            } else {
                val accid = nearDoctorAdapter.getItem(position).im_account
                if(TextUtils.isEmpty(accid)){
                    HSelector.alert(context,getString(R.string.doctor_is_not_online))
                }else{
                    SessionHelper.startP2PSession(context, nearDoctorAdapter.getItem(position).im_account)
                }

            }
        }

        tv_area.setOnClickListener {
            if (choseAreaAttachPopupView == null) {
                choseAreaAttachPopupView = XPopup.Builder(context).atView(tv_area).moveUpToKeyboard(false).enableDrag(false).asCustom(
                    ChoseAreaAttachPopupView(context).setLeftData(firstdicisionsList)
                        .setOnChoseListener(this)) as ChoseAreaAttachPopupView
            }
            // Clearing the text fires onTextChanged with blank text, which resets the search and
            // reloads page 1 before the popup shows.
            edt_search_doctor.setText("")
            choseAreaAttachPopupView?.show()
        }
        tv_org.setOnClickListener {
            if(!hasHospitalDatas){
                ToastUtils.showShort("请重新选择地区")
                return@setOnClickListener
            }
            // The popup can be built only after a hospital reply has set nearCommunityBean; later
            // replies reach it through refreshData.
            if(nearHospitalAttachPopupView==null && nearCommunityBean!=null){
                nearHospitalAttachPopupView = XPopup.Builder(context).atView(tv_org).moveUpToKeyboard(false).enableDrag(false).asCustom(NearHospitalAttachPopupView(context).setData(nearCommunityBean!!).setOnChoseListener(this)) as NearHospitalAttachPopupView
            }
            nearHospitalAttachPopupView?.show()
        }
    }

    /**
     * A new first-level position resets secondposition and requests that entry's children;
     * currentType is updated after the request call, and the reply is routed by whatever
     * currentType holds when it arrives.
     */
    override fun choseLeft(type: Int, position: Int, data: DicionsBean.CodingBean) {
        if (firstcurrentposition != position) {// 当上一个的position不等于现在的，就清除所有选项，从第一级开始选
            firstcurrentposition = position
            secondposition = -1
            presenter.getDicisions(data.coding_id)
            if (currentType != 2) {
                choseAreaAttachPopupView?.clearRightData()//如果不是三级
            }
        }
        currentType = type//千万别漏记录type
        leftString = data.coding_name
    }

    /**
     * A new second-level position empties the third column and requests the children of the chosen
     * entry.
     */
    override fun choseMiddle(type: Int, position: Int, data: DicionsBean.CodingBean) {
        currentType = type
        if (secondposition != position) {
            secondposition = position
            choseAreaAttachPopupView?.clearRightData()
            presenter.getDicisions(data.coding_id)//切换二级城市
        }
        middlestring = data.coding_name
    }

    /**
     * Joins the three chosen names, for example "A", "B" and "C" give "A·B·C". It then loads that
     * area's hospitals as a refresh, drops the hospital filter, and reloads page 1 of doctors for
     * the new code.
     */
    override fun choseRight(type: Int, position: Int, data: DicionsBean.CodingBean) {
        currentType = type
        rightString = data.coding_name//获取选择的地址，前两个已经记录
        tv_area.text="$leftString·$middlestring·$rightString"
        presenter.getNearCommunityLoadMore(data.coding_id,"",true)
        searchcodingid= data.coding_id
        orgid=""
        page=1
        presenter.getNearDoctorListV2(page,doctortype,searchText,searchcodingid,"",false)
        choseAreaAttachPopupView?.dismiss()
        nearHospitalAttachPopupView?.clearData()
        tv_org.text="请选择"
    }

    /**
     * isFirst is cleared even when the reply is null or empty; such replies are otherwise ignored.
     */
    override fun setDicisionsList(coding: MutableList<DicionsBean.CodingBean>?) {
        isFirst=false
        if(coding==null || coding.isEmpty()) return
        when (currentType) {
            0 -> {
                firstdicisionsList.addAll(coding)
            }
            1 -> {
                choseAreaAttachPopupView?.setMiddleData(coding)
            }
            2 -> {
                choseAreaAttachPopupView?.setrightData(coding)
            }
        }
    }

    /**
     * A null result leaves tv_area unchanged; a found area shows its name and loads that area's
     * hospitals.
     */
    override fun setAdInfoByAdcode(data: DicionsBean.CodingBean?) {
        if(data!=null){
            tv_area.text=data.coding_name
            presenter.getNearCommunityLoadMore(adCode,"",true)
        }
    }

    /**
     * Left empty; hospital replies are handled by the overload that also takes isRefresh.
     */
    override fun setNearCommunity(data: NearCommunityBean?) {

    }

    override fun onSelectNearHospital(position: Int, data: NearCommunityBean.ItemsBean) {
        tv_org.text=if(data.orgname.isNullOrEmpty()){""} else{data.orgname}
        orgid=data.orgid
        page=1
        presenter.getNearDoctorListV2(page,doctortype,searchText,searchcodingid,orgid,false)
    }

    /**
     * Asks for the next hospital page of the current area with isRefresh false.
     */
    override fun onLoadMore() {
        if(canLoadMore){
            presenter.getNearCommunityLoadMore(searchcodingid,"",false)
        }
    }

    /**
     * A null reply closes the area popup and clears the hospital popup. An empty item list turns
     * off hospital picking and load-more. Otherwise it stores the data, resets tv_org and passes
     * the items to the hospital popup.
     */
    override fun setNearCommunity(data: NearCommunityBean?, isRefresh:Boolean) {
        if(data==null){
            choseAreaAttachPopupView?.dismiss()
            nearHospitalAttachPopupView?.clearData()
        }
        data?.let {
            if(it.items==null || it.items.isEmpty()){
                hasHospitalDatas=false
                canLoadMore=false
                nearHospitalAttachPopupView?.clearData()
                return
            }
            canLoadMore=true
            nearCommunityBean=it
            choseAreaAttachPopupView?.dismiss()
            hasHospitalDatas=true
            tv_org.text="请选择"
            nearHospitalAttachPopupView?.refreshData(it, isRefresh)
        }
    }

    /**
     * Paging uses ten items per page. With total 25: page 1 gets 10 items, and 25 > 10, so they
     * are added and the more-listener is set; page 2 gets 10 more, and 25 > 20; page 3 gets 5, and
     * 25 > 30 fails, so no-more is shown and the 5 are added. A page with fewer than 10 items also
     * stops paging.
     */
    override fun setDoctorList(data: NearDoctorBean?,mSearch:Boolean) {
        isFirst=false
        // After a search reply, the page is reset to 1 and isSearch takes the reply's mSearch
        // value.
        if(isSearch){
            page=1
            isSearch=mSearch
        }
        data?.let {
            // An empty result clears the previous list and shows a toast.
            if (it.total == 0) {
                nearDoctorAdapter.clear()
                ToastUtils.showShort("暂无相关数据")
                return
            }
            // The first page replaces the old list, so a new filter never appends to old results.
            if (page <= 1) {
                nearDoctorAdapter.clear()
            }
            if (it.total > page * 10 && it.items.size >= 10) {
                nearDoctorAdapter.addAll(it.items)
                // The listener is set again after each full page; it raises page and requests the
                // next page with the current filters and the reply's mSearch.
                nearDoctorAdapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                    override fun onMoreShow() {
                        isRefresh=false
                        page++
                        presenter.getNearDoctorListV2(page,doctortype,searchText,searchcodingid,orgid,mSearch)
                    }
                })
            } else {
                nearDoctorAdapter.showNoMore()
                nearDoctorAdapter.addAll(it.items)
                nearDoctorAdapter.addAll()
            }
        }

    }

    /**
     * A failed doctor request shows the list's empty view.
     */
    override fun loadDoctorListError() {
        easyRecyclerView.showEmpty()
    }

    /**
     * The first load shows the full progress view; later loads turn on the pull spinner only for
     * page 1 when it is not already spinning, so loading more pages shows no spinner.
     */
    override fun showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress()
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing && page == 1) {
                easyRecyclerView.getSwipeToRefresh().isRefreshing = true
            }
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // Stops the pull spinner after any request ends.
        easyRecyclerView?.setRefreshing(false)
    }

    override fun noNetWork() {
        super.noNetWork()
        // The error view replaces the list only on the first load; later network failures keep the
        // current items.
        if (isFirst) easyRecyclerView.showError()
    }
}
