/*
 * Lets the user enter one health reading by hand on a ruler widget, chosen by the integer "type"
 * extra, and then uploads it through the presenter. initData reads the type and title. initView
 * sets each ruler and its starting text for that type, and initListener copies every ruler
 * movement into the value text. On submit, onViewClicked parses the number back out of that text
 * and sends an IM alert to the user's doctor when the reading falls outside fixed limits. It then
 * calls the blood-pressure upload or the generic one, and upLoadResidentsIndicatorsSuccess closes
 * the screen once that upload succeeds.
 */
package com.dw.chopstickshealth.ui.home.healthmanage.healthmonitor;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.RefreshMeasureData;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.utils.DateUtils;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qindachang.widget.RulerView;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.interceptor.ParamsInterceptor;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HealthMonitorManualInputActivity extends BaseMvpActivity<HealthManageContract.HealthMonitorManualInputView, HealthManagePresenterContract.HealthMonitorManualInputPresenter> implements HealthManageContract.HealthMonitorManualInputView {
    TitleBar titleBar;
    SuperTextView stvMonitorTime;
    SuperTextView stvMonitorState;
    TextView tvUnit;
    TextView tvInputValue;
    RulerView rulerView;
    TextView btnSubmit;
    TextView tvSubUnit;
    TextView tvSubInputValue;
    RulerView subRulerView;
    LinearLayout linearSub;

    /**
     * Indicator code from the launching intent, defaulting to 1 when the extra is absent. Types 3,
     * 1, 8, 5 and 6 each get their own ruler setup in initView, and 3, 1, 8 and 5 each get alert
     * limits on submit.
     */
    private int type;
    /**
     * Used as the screen title and, for every type except 3, as the label placed before "值" above
     * the value.
     */
    private String typeName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_monitor_manual_input;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        typeName = getIntent().getStringExtra("typeName");
    }

    @Override
    protected void initView() {
        titleBar.setNameText(typeName);
        // For type 3 the main ruler holds the lower reading and the second ruler holds the higher
        // one.
        tvUnit.setText(type == 3 ? "舒张压( 低压 )" : typeName + "值");
        stvMonitorTime.setRightString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));
        switch (type) {
            case 3: // blood pressure
                linearSub.setVisibility(View.VISIBLE);
                // Whole-number steps, matching the int cast the listeners apply to both rulers for
                // type 3.
                rulerView.setValue(75f, 20, 200, 1f);
                subRulerView.setValue(100f, 20, 200, 1f);
                tvInputValue.setText("75 " + Constants.IndicatorUint.getIndicatorUint(type));
                tvSubInputValue.setText("100 " + Constants.IndicatorUint.getIndicatorUint(type));
                break;
            case 1: // blood sugar
                // The measurement-state row is made visible only for type 1. It starts on the
                // first entry of the list the state picker offers.
                stvMonitorState.setVisibility(View.VISIBLE);
                stvMonitorState.setRightString("空腹");
                rulerView.setValue((float) 6.6, 0, 29, (float) 0.1);
                tvInputValue.setText("6.6 " + Constants.IndicatorUint.getIndicatorUint(type));
                break;
            case 8: // blood oxygen
                rulerView.setValue(98, 0, 99, (float) 0.1);
                tvInputValue.setText("98.0 " + Constants.IndicatorUint.getIndicatorUint(type));
                break;
            case 5: // body temperature
                rulerView.setValue((float) 36.5, 35, 42, (float) 0.1);
                tvInputValue.setText("36.5 " + Constants.IndicatorUint.getIndicatorUint(type));
                break;
            case 6:
                // Type 6 gets a ruler here but has no alert check on submit.
                rulerView.setValue(50, 0, 300, (float) 0.1);
                tvInputValue.setText("50.0 " + Constants.IndicatorUint.getIndicatorUint(type));
                break;
            // Any other type leaves the rulers and value text as the layout defines them.
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Non-blood-pressure values print the float as it is, so 36.5f gives "36.5 " plus
                // the unit. Type 3 truncates to an int, so 75.0 shows as "75".
                if (type != 3) {
                    tvInputValue.setText(value + " " + Constants.IndicatorUint.getIndicatorUint(type));
                } else {
                    tvInputValue.setText((int) value + " " + Constants.IndicatorUint.getIndicatorUint(type));
                }
            }
        });
        subRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // This ruler is made visible only for type 3, so it always uses the integer form.
                tvSubInputValue.setText((int) value + " " + Constants.IndicatorUint.getIndicatorUint(type));
            }
        });
    }

    @Override
    public HealthManagePresenterContract.HealthMonitorManualInputPresenter initPresenter() {
        return new HealthManagePresenterContract.HealthMonitorManualInputPresenter();
    }

    /**
     * The binding class calls this for the time row, the state row and the submit button, and the
     * view id picks the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.healthMonitorManualInput_btn_submit:
                // Blocks the submit while the time row still shows the placeholder prompt instead
                // of a time.
                if (TextUtils.equals(stvMonitorTime.getRightString(), "请选择")) {
                    showMessage("请选择测试时间");
                    return;
                }
                if (type == 1) {
                    if (TextUtils.equals(stvMonitorState.getRightString(), "请选择")) {
                        showMessage("请选择测试状态");
                        return;
                    }
                }
                // The number is read back from the displayed text, not from the ruler. Removing
                // the unit leaves, for example, "6.6 ", and parseDouble ignores surrounding
                // whitespace, which yields 6.6.
                double value = Double.parseDouble(HUtil.ValueOf(tvInputValue).replace(Constants.IndicatorUint.getIndicatorUint(type), ""));
                // Out-of-range readings notify the doctor over IM
                switch (type) {
                    // Alerts when the lower reading is outside 60–90 or the higher one is outside
                    // 90–140. The message puts the higher reading first, for example 150.0/80.0.
                    case 3:
                        double value2 = Double.parseDouble(HUtil.ValueOf(tvSubInputValue).replace(Constants.IndicatorUint.getIndicatorUint(type), ""));
                        if (value < 60 || value > 90 || value2 < 90 || value2 > 140) {
                            sendNIMMessage("平台预警：" + stvMonitorTime.getRightString() + "自助测量血压值" + value2 + "/" + value + ";" + "已超过平台设定的预警阈值，请予关注!");
                        }
                        break;
                    case 1:
                        // Bounds are inclusive: 6.1 sends nothing, while 6.2 sends an alert.
                        if (value < 3.89 || value > 6.1) {
                            sendNIMMessage("平台预警：" + stvMonitorTime.getRightString() + "自助测量血糖值" + value + ";" + "已超过平台设定的预警阈值，请予关注!");
                        }
                        break;
                    case 8:
                        //当血氧饱和度低于94%则提供血氧预警
                        if (value < 94) {
                            sendNIMMessage("平台预警：" + stvMonitorTime.getRightString() + "自助测量血氧值" + value + ";" + "已超过平台设定的预警阈值，请予关注!");
                        }
                        break;
                    case 5:
                        // Readings from 36.1 to 37 send nothing, and 37.1 sends an alert.
                        if (value < 36.1 || value > 37) {
                            sendNIMMessage("平台预警：" + stvMonitorTime.getRightString() + "自助测量体温值" + value + ";" + "已超过平台设定的预警阈值，请予关注!");
                        }
                        break;
                    default:
                        break;
                }
                // Runs on every submit that passes the checks, just before the upload request is
                // made.
                ParamsInterceptor.addTokenParam("second");
                // The alert above is issued before the upload and independently of it, so it goes
                // out even if the upload later fails.
                if (type == 3) {
                    // The state row's text is mapped to a period code for every type, even though
                    // only type 1 shows that row.
                    presenter.uploadResidentsBloodPressure(type,
                            HUtil.ValueOf(tvInputValue).replace(Constants.IndicatorUint.getIndicatorUint(type), ""),
                            HUtil.ValueOf(tvSubInputValue).replace(Constants.IndicatorUint.getIndicatorUint(type), ""),
                            stvMonitorTime.getRightString(),
                            Constants.RecordingPeriod.getRecordingPeriodCode(stvMonitorState.getRightString()));
                } else {
                    presenter.uploadResidentsIndicators(type,
                            HUtil.ValueOf(tvInputValue).replace(Constants.IndicatorUint.getIndicatorUint(type), ""),
                            stvMonitorTime.getRightString(),
                            Constants.RecordingPeriod.getRecordingPeriodCode(stvMonitorState.getRightString()));
                }
                break;
            case R.id.healthMonitorManualInput_stv_monitorTime:
                // The picked time replaces the row text as given. That same string is uploaded and
                // also quoted in alert messages.
                HSelector.chooseTime(true, context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String singleTime) {
                        stvMonitorTime.setRightString(singleTime);
                    }
                });
                break;
            case R.id.healthMonitorManualInput_stv_monitorState:
                ArrayList<String> onChooseSingeTexts = new ArrayList<>();
                onChooseSingeTexts.add("空腹");
                onChooseSingeTexts.add("早餐前");
                onChooseSingeTexts.add("早餐后");
                onChooseSingeTexts.add("午餐前");
                onChooseSingeTexts.add("午餐后");
                onChooseSingeTexts.add("晚餐前");
                onChooseSingeTexts.add("晚餐后");
                onChooseSingeTexts.add("睡前");
                onChooseSingeTexts.add("凌晨1-3时");
                // Offers the nine fixed states with the first one preselected. The chosen label is
                // later converted by getRecordingPeriodCode on submit.
                HSelector.chooseSingleText(context, "请选择测量状态", onChooseSingeTexts, 0, new HSelector.TransparentDialogListener.onChooseSingleText() {
                    @Override
                    public void onChooseSingeText(String singeText) {
                        stvMonitorState.setRightString(singeText);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void upLoadResidentsIndicatorsSuccess() {
        showMessage("录入成功");
        EventBus.getDefault().post(new RefreshMeasureData());
        setResult(1024);
        backHelper.backward();
    }

    /**
     * Sends the text as a one-to-one IM message to the doctor account stored on the logged-in
     * user's record. The send result is not checked here.
     */
    private void sendNIMMessage(String message) {
        IMMessage msg = MessageBuilder.createTextMessage(App.getInstance().getUser_2().getDoctor_im_account(), SessionTypeEnum.P2P, message);
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
    }
}
