/*
 * Lets the user rate with stars, selectable labels and free text, then posts the rating. With type
 * 0 the screen first loads existing evaluation data for the message's key, showing the doctor
 * title and its labels; with type 1 it skips that load, and labels can instead arrive through
 * onLabelSuccess. Labels are TextViews in a FluidLayout whose tags hold the label bean, and
 * tapping one flips the bean's chosen flag and its look. On submit, the chosen label ids, star
 * count, text and type go to the presenter, and success returns result 1024 to the caller.
 */
package com.dw.chopstickshealth.ui.message;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.network.bean.LabelBean;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.StarBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

public class EvaluationActivity extends BaseMvpActivity<MessageContract.EvaluationView, MessagePresenterContract.EvaluationPresenter> implements MessageContract.EvaluationView {

    /**
     * 标题
     */
    TextView tvTitle;
    /**
     * 加载布局
     */
    LoadingLayout loadingLayout;
    /**
     * 评价
     */
    StarBar star;
    /**
     * 流式布局
     */
    FluidLayout fluidLayout;
    /**
     * 评论内容
     */
    EditText etContent;
    /**
     * 确认评价
     */
    TextView btnSubmit;
    /**
     * The message the evaluation belongs to, read from the "message" extra. Its keystr fetches the
     * data, and its id and keystr are sent with the rating.
     */
    private MessageBean.ItemsBean message;
    /**
     * 类型：（0 | 1）
     */
    private int type = 0;

    @Override
    protected void initView() {
        // Relies on initData having already read type and message from the intent. Type 1 skips
        // fetching existing data and only asks the presenter to hide loading.
        if (type == 1) {
            presenter.hideLoad();
        } else {
            presenter.getEvaluationData(message.getKeystr());
        }
    }

    @Override
    protected void initData() {
        message = (MessageBean.ItemsBean) getIntent().getSerializableExtra("message");
        // A missing "type" extra defaults to 0, the path that loads evaluation data.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getEvaluationData(message.getKeystr());
            }
        });
    }

    public void onViewClicked() {
        // Builds a comma-terminated id list from the chosen tags: chosen ids 3 and 7 give "3,7,"
        // with the trailing comma kept, and with nothing chosen it stays an empty string.
        String labels = "";
        for (int i = 0; i < fluidLayout.getChildCount(); i++) {
            TextView view = (TextView) fluidLayout.getChildAt(i);
            // A child may carry either label bean type, depending on which callback built it, so
            // both types are checked.
            if (view.getTag() instanceof LabelBean.ItemsBean) {
                LabelBean.ItemsBean childAt = (LabelBean.ItemsBean) view.getTag();
                if (childAt.isChoose)
                    labels += childAt.id + ",";
            }
            if (view.getTag() instanceof EvaluationBean.LablesBean) {
                EvaluationBean.LablesBean childAt = (EvaluationBean.LablesBean) view.getTag();
                if (childAt.isChoose())
                    labels += childAt.getId() + ",";
            }
        }

        // A missing message sends an empty id and key instead of failing here.
        String id = (message != null) ? message.getId() : "";
        String keyStr = (message != null) ? message.getKeystr() : "";
        // The star mark is cast to int, so 4.5 stars is sent as 4.
        presenter.addEvaluation(id, keyStr, HUtil.ValueOf(etContent), (int) star.getStarMark(), labels, type);
    }

    @Override
    public MessagePresenterContract.EvaluationPresenter initPresenter() {
        return new MessagePresenterContract.EvaluationPresenter();
    }

    @Override
    public void setEvaluationData(EvaluationBean bean) {
        // After the first data, loading uses the base indicator and network errors stop replacing
        // the page.
        isFirst = false;
        if (bean.getDoctor() != null) {
            tvTitle.setText(bean.getDoctor().getName() + "-" + bean.getDoctor().getOrg_name());
        }
        // Every tag gets wrap-content size with 10dp gaps to the right and below, and no left or
        // top margin.
        FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(
                FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));

        if (fluidLayout != null) {
            // Old tags are removed so a reload does not duplicate them. A null label list hides
            // the layout, while an empty list leaves it visible but empty.
            fluidLayout.removeAllViews();
            if (bean.getLables() == null) {
                fluidLayout.setVisibility(View.GONE);
            } else {
                for (EvaluationBean.LablesBean lable : bean.getLables()) {
                    TextView textView = createTag(lable, null);
                    fluidLayout.addView(textView, lp);
                }
            }
        }
    }

    @Override
    public void evaluationSuccess() {
        showMessage("评价成功");
        // Result 1024 is set before going back, so the caller can tell a submitted rating from a
        // plain return.
        setResult(1024);
        backHelper.backward();
    }

    @Override
    public void onLabelSuccess(LabelBean bean) {
        FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(
                FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));

        if (fluidLayout != null) {
            fluidLayout.removeAllViews();
            if (bean.items == null) {
                fluidLayout.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < bean.items.size(); i++) {
                    LabelBean.ItemsBean items = bean.items.get(i);
                    TextView textView = createTag(null, items);
                    fluidLayout.addView(textView, lp);
                }
            }
        }
    }

    /**
     * Builds one tag from whichever bean is given. If both are given, the LabelBean item wins for
     * text and tag; with neither, it returns null.
     */
    private TextView createTag(EvaluationBean.LablesBean lable, LabelBean.ItemsBean items) {
        if (lable == null && items == null) return null;
        TextView tv = new TextView(context);
        if (lable != null) {
            tv.setText(lable.getTitle());
            tv.setTag(lable);
        }
        if (items != null) {
            tv.setText(items.title);
            tv.setTag(items);
        }
        // Unselected look: accent text on a hollow accent outline, one line, cut with an ellipsis
        // past 120dp.
        tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        tv.setTextSize(11);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxWidth(DisplayUtil.dip2px(context, 120));
        tv.setPadding(DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5));
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        // Taps toggle the chosen flag on the bean stored in the tag, and onViewClicked later reads
        // that same flag, so the highlighted tags and the submitted ids stay in step.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv.getTag() instanceof LabelBean.ItemsBean) {
                    LabelBean.ItemsBean items = (LabelBean.ItemsBean) tv.getTag();
                    if (!items.isChoose) {
                        items.isChoose = true;
                        tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.shape_btn_round_accent);
                    } else {
                        items.isChoose = false;
                        tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                        tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
                    }
                }
                if (tv.getTag() instanceof EvaluationBean.LablesBean) {
                    EvaluationBean.LablesBean items = (EvaluationBean.LablesBean) tv.getTag();
                    if (!items.isChoose()) {
                        items.setChoose(true);
                        tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.shape_btn_round_accent);
                    } else {
                        items.setChoose(false);
                        tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                        tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
                    }
                }
            }
        });
        return tv;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page shows only while no evaluation data has arrived yet.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        if (isFirst) loadingLayout.setStatus(LoadingLayout.Loading);
        else super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Success is set every time, which clears any loading or error page.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
