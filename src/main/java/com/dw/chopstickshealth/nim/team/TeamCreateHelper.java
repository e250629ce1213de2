/*
 * Creates an advanced NIM team named "高级群" through TeamService and reports the outcome only
 * through the callback, as a short toast for success, failure or exception.
 */
package com.dw.chopstickshealth.nim.team;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Creates an advanced IM group with the chosen accounts.
 */
public class TeamCreateHelper {

    public static void createAdvancedTeam(Context context, ArrayList<String> memberAccounts) {
        // A null or empty member list returns without a request and without a toast.
        if (memberAccounts == null || memberAccounts.isEmpty()) {
            return;
        }
        // Only the team name is set in the field map; every other team field is left to the
        // service.
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, "高级群");
        NIMClient.getService(TeamService.class)
                .createTeam(fields, TeamTypeEnum.Advanced, "", memberAccounts)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        ToastUtils.showShort("创建高级群成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        // The failure toast appends the numeric code that onFailed receives.
                        ToastUtils.showShort("创建失败，错误码：" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception gets a plain failure toast without its details.
                        ToastUtils.showShort("创建失败");
                    }
                });
    }
}
