/*
 * Shows report rows on a timeline, each with its month, year, a bracketed type label, the title
 * and, when present, the checking organisation. The type given to the constructor picks the mode:
 * 1 adds a mission status line to each row, and any other value leaves it off. The connecting
 * lines above and below each dot are set per position by showLine from the TimelineAdapter parent.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 报告 / 自助报告（解读任务）时间线。type 0 lists reports, 1 lists analysis missions with their
 * status.
 */
public class HealthManageReportAdapter extends TimelineAdapter<ReportListBean.RowDataBean> {

    /**
     * Fixed at construction; only the value 1 changes what setData shows.
     */
    private int type;

    public HealthManageReportAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(parent);
    }

    class ReportViewHolder extends BaseViewHolder<ReportListBean.RowDataBean> {

        TextView lineMonth;
        TextView lineYear;
        TextView lineTop;
        ImageView lineDot;
        TextView lineBottom;
        TextView tvName;

        public ReportViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_healthmanage_report);
            lineMonth = $(R.id.line_month);
            lineYear = $(R.id.line_year);
            lineTop = $(R.id.line_top);
            lineDot = $(R.id.line_dot);
            lineBottom = $(R.id.line_bottom);
            tvName = $(R.id.item_report_tv_type);
        }

        @Override
        public void setData(ReportListBean.RowDataBean data) {
            super.setData(data);
            // Uses the row's position within the data list, so the line segments follow the row's
            // place among the reports.
            showLine(getDataPosition(), lineTop, lineBottom);
            // A null or empty month shows nothing instead of a bare 月 suffix; e.g. "3" shows as
            // 3月.
            lineMonth.setText(TextUtils.isEmpty(data.getCreate_month()) ? "" : data.getCreate_month() + "月");
            lineYear.setText(data.getCreate_year());
            StringBuilder text = new StringBuilder();
            // Builds e.g. "[门诊报告] title" for report_type "2"; an unknown type falls back to the
            // generic 报告 label.
            text.append("[").append(formatType(data.getReport_type())).append("] ").append(data.getReport_title());
            if (!TextUtils.isEmpty(data.getCheck_org())) text.append("\n").append(data.getCheck_org());
            // The status line is added only in mode 1; an unknown status code adds an empty line.
            if (type == 1) text.append("\n").append(formatStatus(data.getTask_status()));
            tvName.setText(text.toString());
        }
    }

    /**
     * 1 化验报告，2 门诊报告，3 检验报告 (the options of the add screens)
     */
    private String formatType(String reportType) {
        // Maps null to the empty string, because a switch on a null String throws; the empty
        // string falls through to the generic label.
        switch (reportType == null ? "" : reportType) {
            case "1":
                return "化验报告";
            case "2":
                return "门诊报告";
            case "3":
                return "检验报告";
        }
        return "报告";
    }

    /**
     * The states of MissionDetailsActivity: 0 未支付，1 待解析，2 医生解析中，3 解析完成，4 任务完成
     */
    private String formatStatus(String status) {
        // Same null guard as formatType; any code outside 0 to 4 yields an empty string.
        switch (status == null ? "" : status) {
            case "0":
                return "未支付";
            case "1":
                return "待解析";
            case "2":
                return "医生解析中";
            case "3":
                return "解析完成";
            case "4":
                return "任务完成";
        }
        return "";
    }
}
