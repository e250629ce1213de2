package com.dw.chopstickshealth.bean.response

/**
 * Every field has a default, so a no-argument instance can be built.
 */
data class OrgWaiterInfo(
    var doctor_id: String = "", //小二id
    var im_status: Int = 0, // 服务状态
    var imaccount: String = "", //小二im用户id
    var imgurl: String = "", //头像
    var nick: String = "", //小二昵称
    var orgid: String = "",
    var siteid: String = "", //小二站点id
)
