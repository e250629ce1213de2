/*
 * Carries one event tagged with an int type code from the constants below, plus either a list of
 * service-package entries or an unread-message count. The constructor chosen decides which payload
 * is filled: the list form leaves unReadNum at 0, and the count form leaves info null. A receiver
 * should read the payload that matches the type.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class MessageEvent {

    /**
     * The codes are plain ints from 101 to 104, and nothing in this class checks that a given type
     * is one of them.
     */
    public static final int TYPE_CLOSE_PAYLINE = 101;// 关闭支付链
    public static final int TYPE_STICKY_SERVICEPACKAGE = 102; // 粘性事件--服务包信息
    public static final int TPYE_STICKY_CANCEL = 103; // 粘性事件--取消
    public static final int TYPE_UPDATE_UNREAD_NUM = 104;  // 医生待办消息 未读消息数



    private int type; // 类型
    private List<ServicePackageInfo> info; // 实体信息
    private int unReadNum; // 消息未读条数

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list without a null fallback; it is null for events built with the count
     * constructor.
     */
    public List<ServicePackageInfo> getInfo() {
        return info;
    }

    /**
     * type has no setter, so it is fixed here, while unReadNum can still be changed after
     * construction through setUnReadNum.
     */
    public MessageEvent(int type,List<ServicePackageInfo> info) {
        this.type = type;
        this.info = info;
    }

    public MessageEvent(int type,int unReadNum) {
        this.type = type;
        this.unReadNum = unReadNum;
    }

    public static class ServicePackageInfo {
        /**
         * service_package_orgId
         */
        private String service_package_orgId;

        public String getService_package_orgId() {
            return service_package_orgId==null?"":service_package_orgId;
        }

        public void setService_package_orgId(String service_package_orgId) {
            this.service_package_orgId = service_package_orgId;
        }

        /**
         * service_package_id : 服务包id
         */
        private String service_package_id;
        /**
         * service_package_name : 服务包名称
         */
        private String service_package_name;

        public String getService_package_id() {
            return service_package_id==null?"":service_package_id;
        }

        public void setService_package_id(String service_package_id) {
            this.service_package_id = service_package_id;
        }

        public String getService_package_name() {
            return service_package_name==null?"":service_package_name;
        }

        public void setService_package_name(String service_package_name) {
            this.service_package_name = service_package_name;
        }
    }
}
