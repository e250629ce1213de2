/*
 * A request that identifies a team by team_id together with org_id and team_orgid, on top of the
 * BaseRequestBean fields. All three getters return "" for null.
 */
package com.dw.chopstickshealth.bean.request;

public class TeamInfoRequestBean extends BaseRequestBean{
    /**
     * 团队ID
     */
    private String team_id;
    /**
     * org_id and team_orgid are independent fields. Nothing here copies one into the other, so
     * each must be set on its own.
     */
    private String org_id;
    private String team_orgid;

    public String getTeam_orgid() {
        return team_orgid==null?"":team_orgid;
    }

    public void setTeam_orgid(String team_orgid) {
        this.team_orgid = team_orgid;
    }

    public String getOrg_id() {
        return org_id==null?"":org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }


    public String getTeam_id() {
        return team_id==null?"":team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
