/*
 * Shows a heart rate reading with a unit label and explanatory text, over the temperature fragment
 * layout. Tapping the number hides it and plays the heartbeat animation, and when the animation
 * ends the listener shows the number again. The host passes in readings through setHeartbeat.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.beat.DigitalGroupView;
import com.dw.chopstickshealth.widget.beat.HeartbeatView;
import com.loper7.base.ui.BaseFragment;

public class HeartbeatFragment extends BaseFragment {



    DigitalGroupView heartbeatResult;

    HeartbeatView heartbeatView;

    TextView tvUnit;

    TextView tvContent;

    TextView tvType;


    @Override
    protected int getLayout() {
        // The fragment reuses the temperature layout; HeartbeatFragment_ViewBinding binds its
        // views by their temperature_* ids.
        return R.layout.fragment_temperature;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvType.setText("心率");
        tvUnit.setText("次/分钟");
        tvContent.setText("        心率是指正常人安静状态下每分钟心跳的次数，也叫安静心率，一般为60～100次/分，可因年龄、性别或其他生理因素产生个体差异。一般来说，年龄越小，心率越快，老年人心跳比年轻人慢，女性的心率比同龄男性快，这些都是正常的生理现象。安静状态下，成人正常心率为60～100次/分钟，理想心率应为55～70次/分钟（运动员的心率较普通成人偏慢，一般为50次/分钟左右）。");
        // The readout shows two digits.
        heartbeatResult.setFigureCount(2);
    }

    @Override
    protected void initListener() {
        heartbeatResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                heartbeatView.startAnim();
                hideResult();
            }
        });
        heartbeatView.setHeartBeatAnimListener(new HeartbeatView.HeartBeatAnimImpl() {
            @Override
            public void onAnimFinished() {
                // Restores the views that the click hid, so each tap hides the result and brings
                // it back when the animation finishes.
                showResult();
            }
        });
    }

    public void setHeartbeat(int heartbeat) {
        // Zero or negative readings are dropped, and so are readings that arrive before the views
        // are bound or after they are cleared, because heartbeatResult is then null.
        if (heartbeat > 0 && heartbeatResult != null) {
            heartbeatResult.setDigits(heartbeat);
        }
    }

    private void hideResult() {

        // One 400 ms fade from opaque to transparent is shared by the unit, type and number views
        // so they fade together.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(400l);
        tvUnit.setAnimation(alphaAnimation);
        tvType.setAnimation(alphaAnimation);
        heartbeatResult.setAnimation(alphaAnimation);
        // The views go GONE straight after the animation is attached; the explanatory text stays
        // on screen throughout.
        tvUnit.setVisibility(View.GONE);
        heartbeatResult.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
    }

    private void showResult() {
        // Views reappear at once, with no fade in.
        tvUnit.setVisibility(View.VISIBLE);
        heartbeatResult.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
    }
}
