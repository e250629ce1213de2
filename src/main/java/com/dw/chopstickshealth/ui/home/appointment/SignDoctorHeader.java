/*
 * Shows one doctor's summary card as a header item of an easy-recycler adapter and lets the user
 * pick that doctor. The adapter calls onCreateView to inflate the card and onBindView to bind its
 * widgets through Butter Knife. setData then fills in the name, role, score, sign count, latest
 * post and a flow of work-plan tags, so it only works after onBindView has run. Clicks on the card
 * reach onViewClicked through the binding class, which returns the chosen doctor to the calling
 * activity unless the header was built with type "zy".
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;

public class SignDoctorHeader implements RecyclerArrayAdapter.ItemView {

    CircleImageView ivHead;
    TextView tvName;
    TextView tvType;
    StarBar doctorStar;
    TextView tvStar;
    TextView tvNumber;
    FluidLayout fluidLayout;
    MarqueeTextView tvMarquee;
    LinearLayout homeLinearDoctor;
    LinearLayout homeLinearDoctorInfo;
    TextView tvListTitle;
    private Context context;
    private BackHelper backHelper;
    private View view;
    private Activity activity;
    private HomeDataBean.DoctorInfoBean doctorInfoBean;
    private String type;

    /**
     * Type "zy" changes the title text in setData and turns off choosing the doctor in
     * onViewClicked; any other value, including null, keeps the default behaviour.
     */
    public SignDoctorHeader(Activity activity, BackHelper backHelper, String type) {
        this.activity = activity;
        this.context = activity;
        this.backHelper = backHelper;
        this.type = type;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sign_doctor, null);
    }

    @Override
    public void onBindView(View headerView) {
        // The adapter may bind the header many times; binding the widgets only on the first call
        // keeps a single set of listeners.
        if (view == null) {
            view = headerView;
            ButterKnife.bind(this, view);
            // The star bar is display-only and just shows the score set in setData.
            doctorStar.setIsCanChange(false);
        }
    }

    public void setData(HomeDataBean.DoctorInfoBean doctor) {
        if (type != null && type.equals("zy")) {
            tvListTitle.setText("知名中医推荐                                                                                                            ");
        }
        doctorInfoBean = doctor;
        // When the photo or role is empty, the previous image or role text is left as it was
        // rather than cleared.
        if (!TextUtils.isEmpty(doctor.getDoctor_photo()))
            ImageLoadTool.picassoLoad(context, ivHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
        tvName.setText(doctor.getDoctor_name());
        if (!TextUtils.isEmpty(doctor.getDoctor_role()))
            tvType.setText("(" + doctor.getDoctor_role() + ")");
        doctorStar.setStarMark(doctor.getDoctor_score());
        tvStar.setText(String.valueOf(doctor.getDoctor_score()));
        tvNumber.setText("签约人数：" + doctor.getSign_count());
        // A missing blog id shows the no-recent-updates placeholder even if a title is present.
        tvMarquee.setText(TextUtils.isEmpty(doctor.getBlog_id()) ? "医生暂无最新动态。" : doctor.getBlog_title());
        // -2 is WRAP_CONTENT for both width and height; every tag shares these params, with 10dp
        // right and bottom margins spacing the rows.
        FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));
        if (fluidLayout != null) {
            // Old tags are removed first so that calling setData again replaces them instead of
            // appending.
            fluidLayout.removeAllViews();
            // A null plan hides the tag area and returns; an empty list keeps it visible with no
            // tags.
            if (doctor.getWork_plan() == null) {
                fluidLayout.setVisibility(View.GONE);
                return;
            }
            fluidLayout.setVisibility(View.VISIBLE);
            for (HomeDataBean.DoctorInfoBean.WorkPlanBean workPlanBean : doctor.getWork_plan()) {
                // Interval "1" maps to morning, "2" to afternoon and "0" to all day; any other
                // value keeps the unscheduled label. For example, interval "2" yields
                // "<date_short> 下午".
                String time = "未排班";
                if (TextUtils.equals(workPlanBean.getTime_interval(), "1"))
                    time = "上午";
                if (TextUtils.equals(workPlanBean.getTime_interval(), "2"))
                    time = "下午";
                if (TextUtils.equals(workPlanBean.getTime_interval(), "0"))
                    time = "全天";
                fluidLayout.addView(createTag(workPlanBean.getDate_short() + " " + time), layoutParams);
            }
        }
    }

    /**
     * The marquee text is also routed here but matches no case, so only the doctor row does
     * anything.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_linear_doctor:
                if (type != null && type.equals("zy")) {
                    return;
                }
                // The activity's own launch intent is reused as the result, carrying the doctor
                // from the last setData call under "doctor" with result code 1024.
                Intent intent = activity.getIntent();
                intent.putExtra("doctor", doctorInfoBean);
                activity.setResult(1024, intent);
                backHelper.backward();
                break;
        }
    }


    private TextView createTag(String content) {
        // The caller always passes text containing a space, so this guard does not trigger there.
        if (TextUtils.isEmpty(content)) return null;

        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTag(content);
        textView.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        textView.setTextSize(11);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Long labels stay on one line and end with an ellipsis once they reach 120dp.
        textView.setMaxWidth(DisplayUtil.dip2px(context, 120));
        textView.setPadding(DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5));
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        return textView;
    }
}
