/*
 * Draws one health indicator as a single smoothed line on a supplied MPAndroidChart LineChart,
 * with the caller choosing the legend label and color. Both showLineChart overloads restyle the
 * chart through initLineChart and turn each reading into an entry whose X is its list index. They
 * lift empty or too-low values to a floor of three quarters of the lower normal bound, style the
 * set through initLineDataSet, and install an X formatter that maps indices back to reading times.
 * The blood sugar overload also draws dashed lines at both normal-range bounds and fixes the Y
 * range on the axis, which is cached and shared between calls.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.HealthMonitoringStandardBean;
import com.dw.chopstickshealth.utils.DateUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.loper7.base.utils.HUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LineChartKeyIndicatorsManager {

    private LineChart lineChart;
    private Context context;
    private YAxis leftAxis;    //左侧Y轴
    private XAxis xAxis;        //X轴

    /**
     * The axes are looked up once, and every later method changes these same instances, so
     * settings persist between calls.
     */
    public LineChartKeyIndicatorsManager(Context context, LineChart lineChart) {
        this.lineChart = lineChart;
        this.context = context;
        leftAxis = lineChart.getAxisLeft();
        xAxis = lineChart.getXAxis();
    }

    /**
     * 初始化Linechart
     */
    private void initLineChart() {
        // Runs at the start of each show call. Unlike the blood pressure chart, dragging is on
        // here, while all zooming stays off.
        lineChart.setDrawGridBackground(false);                 //是否显示表格颜色
        lineChart.setDrawBorders(false);                          // 是否画边框,如果true，chart边框框起来
        lineChart.getAxisRight().setEnabled(false);             // 是否显示右边的轴线
        lineChart.setDragEnabled(true);                             // 是否可以拖拽
        lineChart.setScaleEnabled(false);                           // 是否可以缩放
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);

        // 设置动画
        lineChart.animateY(1000, Easing.EasingOption.Linear);
        lineChart.animateX(1000, Easing.EasingOption.Linear);

        //图例样式
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置轴的位置在底部
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);//设置轴间的间隔，使得即使放大，标签也不会重复
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));

        xAxis.setDrawGridLines(false);
        // Drawing limit lines behind the data keeps the normal-range bounds from covering the
        // curve where they cross it.
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//虚线
        leftAxis.setAxisLineWidth(1.0f);
        // Without forcing, the count is only a hint, so the chart may choose a nearby number of
        // rounded, evenly spaced labels.
        leftAxis.setLabelCount(2);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));

    }

    /**
     * Uses the same styling as the blood pressure chart: the caller's color on the line and
     * circles, hollow radius-3 points, cubic smoothing and hidden value text. Fill is drawn only
     * when mode is true, and both callers pass false.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        //设置曲线值的圆点是实心还是空心
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setValueTextSize(0f);
        //设置折线图填充
        lineDataSet.setDrawFilled(mode);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * Shows readings from a HealthMonitoringStandardBean, with nodes as the legend label. When the
     * data or either list is null, it only sets the no-data message, which the chart shows only
     * while it holds no data. yitems must hold at least two entries, with a numeric a1 at index 1.
     */
    public void showLineChart(HealthMonitoringStandardBean data, String nodes, int color) {
        if (data == null || data.getXitems() == null || data.getYitems() == null) {
            lineChart.setNoDataText("暂无健康监测数据");
            return;
        }
        List<HealthMonitoringStandardBean.XitemsBean> items = data.getXitems();

        //1. 控件属性初始化
        initLineChart();

        //2.给线条赋值
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            HealthMonitoringStandardBean.XitemsBean item = items.get(i);
            Entry entry = new Entry();
            entry.setData(item);
            entry.setX(i);
            // 空值或过低的值画在Y轴下限处
            if (TextUtils.isEmpty(item.getIndex_value()) || (Float.parseFloat(data.getYitems().get(1).getA1()) * 3f / 4f) >= Float.parseFloat(item.getIndex_value())) {
                entry.setY(Float.parseFloat(data.getYitems().get(1).getA1()) * 3f / 4f);
            } else {
                entry.setY(Float.parseFloat(item.getIndex_value()));
            }
            yValues.add(entry);
        }
        LineDataSet lineDataSet1 = new LineDataSet(yValues, nodes);

        initLineDataSet(lineDataSet1, color, false);

        //将数据插入
        ArrayList<ILineDataSet> dataSet = new ArrayList<>();
        dataSet.add(lineDataSet1);
        LineData mLineData = new LineData(dataSet);

        // 设置X轴数据格式
        IAxisValueFormatter xValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncation maps an axis position to a list index. Indices below zero or past the
                // end get no label, and in-range times are reformatted from yyyy/MM/dd HH:mm:ss to
                // MM/dd HH:mm.
                int intValue = (int) value;
                if (intValue < 0 || intValue >= items.size()) {
                    return "";
                }
                String time = items.get(intValue).getTime();
                Date date = DateUtils.parseDate(time, "yyyy/MM/dd HH:mm:ss");
                return DateUtils.parseDate(date, "MM/dd HH:mm");
            }

        };
        xAxis.setValueFormatter(xValueFormatter);
        // One forced label per reading puts a label on each index; for example, six readings give
        // labels at 0 through 5.
        xAxis.setLabelCount(items.size(), true);

        //3.设置数据
        lineChart.setData(mLineData);
    }

    /**
     * 血糖数据折线图
     */
    public void showLineChart(BloodSugarBean data, String nodes, int color) {
        // Shows blood sugar readings and returns with the chart untouched when the data is null.
        // basic_data needs at least two entries with numeric a1 values, with index 1 as the lower
        // and index 0 as the upper normal bound.
        if (data == null) {
            return;
        }
        List<BloodSugarBean.BloodGlucoseBean> bloods = data.getBlood_glucose();

        //1. 控件属性初始化
        initLineChart();

        // Clearing first keeps repeated calls from stacking duplicate bound lines on the shared
        // axis.
        leftAxis.removeAllLimitLines();
        LimitLine llXAxis = new LimitLine(Float.parseFloat(data.getBasic_data().get(1).getA1()), "正常范围最低值：" + data.getBasic_data().get(1).getA1());
        llXAxis.setLineColor(ContextCompat.getColor(context, R.color.colorRedLight));
        llXAxis.setLineWidth(1f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setTextColor(ContextCompat.getColor(context, R.color.colorRedLight));
        leftAxis.addLimitLine(llXAxis);

        LimitLine llXAxis2 = new LimitLine(Float.parseFloat(data.getBasic_data().get(0).getA1()), "正常范围最高值：" + data.getBasic_data().get(0).getA1());
        llXAxis2.setLineColor(ContextCompat.getColor(context, R.color.colorRedLight));
        llXAxis2.setLineWidth(1f);
        llXAxis2.enableDashedLine(10f, 10f, 0f);
        llXAxis2.setTextColor(ContextCompat.getColor(context, R.color.colorRedLight));
        leftAxis.addLimitLine(llXAxis2);

        // The Y range runs from three quarters of the lower bound to five quarters of the upper
        // bound. For example, bounds of 3.9 and 6.1 give 2.925 to 7.625, and the same lower value
        // is the floor used for clamping below.
        leftAxis.setAxisMinimum(Float.parseFloat(data.getBasic_data().get(1).getA1()) * 3f / 4f);
        leftAxis.setAxisMaximum(Float.parseFloat(data.getBasic_data().get(0).getA1()) * 5f / 4f);

        //2.给线条赋值
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < bloods.size(); i++) {
            BloodSugarBean.BloodGlucoseBean blood = bloods.get(i);
            Entry entry = new Entry();
            entry.setData(blood);
            entry.setX(i);
            // Empty or low readings plot at the axis minimum; for example, with a lower bound of
            // 3.9, a reading of 2.0 plots at 2.925. Readings above the axis maximum are kept as
            // they are.
            if (TextUtils.isEmpty(blood.getBlood_sugar()) || (Float.parseFloat(data.getBasic_data().get(1).getA1()) * 3f / 4f) >= Float.parseFloat(blood.getBlood_sugar())) {
                entry.setY(Float.parseFloat(data.getBasic_data().get(1).getA1()) * 3f / 4f);
            } else {
                entry.setY(Float.parseFloat(blood.getBlood_sugar()));
            }
            yValues.add(entry);
        }
        LineDataSet lineDataSet1 = new LineDataSet(yValues, nodes);

        initLineDataSet(lineDataSet1, color, false);

        //将数据插入
        ArrayList<ILineDataSet> dataSet = new ArrayList<>();
        dataSet.add(lineDataSet1);
        LineData mLineData = new LineData(dataSet);

        // 设置X轴数据格式
        IAxisValueFormatter xValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Negative positions and positions past the last reading get no label. In range,
                // the reading's time string is returned unchanged.
                int intValue = (int) value;
                if (intValue >= 0) {
                    if (bloods == null) {
                        return "" + value;
                    }
                    if (intValue < bloods.size()) {
                        return bloods.get(intValue).getTime();
                    }
                }
                return "";
            }

        };
        xAxis.setValueFormatter(xValueFormatter);
        xAxis.setLabelCount(bloods.size(), true);

        //3.设置数据
        lineChart.setData(mLineData);
    }

    /**
     * 设置描述
     */
    public void setDescription(String string) {
        Description description = new Description();
        description.setText(string);
        description.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        lineChart.setDescription(description);
        // Replaces any earlier description and redraws at once, so the text shows without a data
        // change.
        lineChart.invalidate();
    }

    /**
     * Formats Y-axis values through HUtil.float2String. This is an inner, non-static class, so
     * creating one needs an enclosing manager instance.
     */
    public class YFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return HUtil.float2String(value);
        }
    }
}
