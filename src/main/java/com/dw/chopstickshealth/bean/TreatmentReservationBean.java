/*
 * Bundles five parts taken from other bean types: a list of OrgAllPackageBean.PackagesBean, a
 * DoctorInfoBean defined here, an AddressBean.MyaddressBean, a FamilyBean.RowDataBean and a list
 * of DoctorWorkPlanBean. Its getters and setters only store and return references, so every part
 * is null until set, and lists stay shared with whoever passed them in. Only the nested
 * DoctorInfoBean implements Serializable and maps null strings to empty ones; the outer class does
 * neither.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

public class TreatmentReservationBean {

    private List<OrgAllPackageBean.PackagesBean> packages;
    private DoctorInfoBean doctor_info;
    private AddressBean.MyaddressBean address;
    private FamilyBean.RowDataBean member;
    /**
     * Never initialised here, so callers iterating the plan must handle null until setWork_plan
     * has been called.
     */
    private List<DoctorWorkPlanBean> work_plan;

    public AddressBean.MyaddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean.MyaddressBean address) {
        this.address = address;
    }

    public List<OrgAllPackageBean.PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<OrgAllPackageBean.PackagesBean> packages) {
        this.packages = packages;
    }

    public DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    public FamilyBean.RowDataBean getMember() {
        return member;
    }

    public void setMember(FamilyBean.RowDataBean member) {
        this.member = member;
    }


    public List<DoctorWorkPlanBean> getWork_plan() {
        return work_plan;
    }

    public void setWork_plan(List<DoctorWorkPlanBean> work_plan) {
        this.work_plan = work_plan;
    }

    /**
     * Implements Serializable on its own, so an instance can be written with standard Java
     * serialization apart from the outer bean; all ten of its fields are Strings.
     */
    public static class DoctorInfoBean implements Serializable {
        private String doctor_id;
        private String doctor_name;
        private String doctor_org;
        private String doctor_mobile;
        private String doctor_role;
        private String team_id;
        private String doctor_photo;
        private String siteid;
        private String doctor_org_id;
        private String doctor_org_address;

        /**
         * Every getter in this type copies the field to a local and returns it, or an empty string
         * when it is null; for example a doctor with no siteid set yields an empty string, which
         * callers can test with isEmpty().
         */
        public String getSiteid() {
            String str = siteid;
            return str == null ? "" : str;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getDoctor_id() {
            String str = doctor_id;
            return str == null ? "" : str;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            String str = doctor_name;
            return str == null ? "" : str;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_photo() {
            String str = doctor_photo;
            return str == null ? "" : str;
        }

        public void setDoctor_photo(String doctor_photo) {
            this.doctor_photo = doctor_photo;
        }

        public String getDoctor_mobile() {
            String str = doctor_mobile;
            return str == null ? "" : str;
        }

        public void setDoctor_mobile(String doctor_mobile) {
            this.doctor_mobile = doctor_mobile;
        }

        public String getDoctor_org() {
            String str = doctor_org;
            return str == null ? "" : str;
        }

        public void setDoctor_org(String doctor_org) {
            this.doctor_org = doctor_org;
        }

        public String getDoctor_org_id() {
            String str = doctor_org_id;
            return str == null ? "" : str;
        }

        public void setDoctor_org_id(String doctor_org_id) {
            this.doctor_org_id = doctor_org_id;
        }

        public String getDoctor_role() {
            String str = doctor_role;
            return str == null ? "" : str;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getTeam_id() {
            String str = team_id;
            return str == null ? "" : str;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        /**
         * An address never set comes back as an empty string, the same as one set to an empty
         * string, so the two cases cannot be told apart from here.
         */
        public String getDoctor_org_address() {
            String str = doctor_org_address;
            return str == null ? "" : str;
        }

        public void setDoctor_org_address(String doctor_org_address) {
            this.doctor_org_address = doctor_org_address;
        }
    }

}
