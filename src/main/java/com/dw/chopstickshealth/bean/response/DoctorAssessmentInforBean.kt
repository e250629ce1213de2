package com.dw.chopstickshealth.bean.response

//doctor_assessment_infor doctor_phone idcard im_account person_name phone questionnaire reside_im_account servicepack sign_doctor_id sign_doctor_name sign_location sign_org_name sign_time site_id
data class DoctorAssessmentInforBean(
        val doctor_assessment_infor: String = "",
        val doctor_phone: String = "",
        val idcard: String = "",
        val im_account: String = "",
        val person_name: String = "",
        val phone: String = "",
        val questionnaire: String = "",
        val reside_im_account: String = "",
        val servicepack: String = "",
        val sign_doctor_id: String = "",
        val sign_doctor_name: String = "",
        val sign_location: String = "",
        val sign_org_name: String = "",
        val sign_time: String = "",
        val site_id: String = ""
)
