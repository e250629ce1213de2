/*
 * Draws systolic and diastolic blood pressure as two smoothed lines on a supplied MPAndroidChart
 * LineChart. Each showLineChart overload restyles the chart through initLineChart and builds one
 * entry per reading, with the reading's list index as X. It then styles both sets through
 * initLineDataSet, installs an X formatter that maps an index back to that reading's time, and
 * hands the data to the chart. The axes are cached and shared between calls. Limit lines and the Y
 * range set by the BloodPressureBean overload therefore stay on the axis for a later
 * HealthMonitoring call, which does not reset them.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BloodPressureBean;
import com.dw.chopstickshealth.bean.HealthMonitoringBloodPressureBean;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LineChartBloodPressureManager {

    private LineChart lineChart;
    private Context context;
    private YAxis leftAxis; //左侧Y轴
    private XAxis xAxis;        //X轴

    public LineChartBloodPressureManager(Context context, LineChart lineChart) {
        this.lineChart = lineChart;
        this.context = context;
        // The axes are fetched once, and every later method changes these same instances, so axis
        // settings persist from one call to the next.
        leftAxis = lineChart.getAxisLeft();
        xAxis = lineChart.getXAxis();
    }

    /**
     * 初始化Linechart
     */
    private void initLineChart() {
        // Runs at the start of every showLineChart call, so dragging and all zooming stay off and
        // the one-second entry animations replay each time data is shown.
        lineChart.setDrawGridBackground(false);         //是否显示表格颜色
        lineChart.setDrawBorders(false);                //是否画边框,如果true，chart边框框起来
        lineChart.getAxisRight().setEnabled(false);                 //是否显示右边的轴线
        lineChart.setDragEnabled(false);                                //是否可以拖拽
        lineChart.setScaleEnabled(false);                               //是否可以缩放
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
        // Whole-number steps keep labels on entry indices, which the formatters rely on because
        // they truncate the axis value to a list index.
        xAxis.setGranularity(1f);//设置轴间的间隔，使得即使放大，标签也不会重复
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setTextColor(ContextCompat.getColor(context,R.color.colorTextGray));

        xAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//虚线
        leftAxis.setAxisLineWidth(1.0f);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
        // Forcing exactly four labels spaces them evenly from the axis minimum to its maximum.
        leftAxis.setLabelCount(4, true);
    }

    /**
     * Styles one data set: the given color on the line and its circles, 2-wide lines, hollow
     * radius-3 points and cubic smoothing. The mode flag turns on fill under the line, and both
     * callers pass false.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        //设置曲线值的圆点是实心还是空心
        lineDataSet.setDrawCircleHole(true);
        // A zero text size keeps each point's numeric value from being drawn beside it.
        lineDataSet.setValueTextSize(0f);
        //设置折线图填充
        lineDataSet.setDrawFilled(mode);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * Shows readings from a HealthMonitoringBloodPressureBean. The data and its item list must be
     * non-null, and each item's time is read as yyyy/MM/dd HH:mm:ss. No limit lines or Y range are
     * set here, so the left axis keeps whatever an earlier call left on it.
     */
    public void showLineChart(HealthMonitoringBloodPressureBean data) {

        List<HealthMonitoringBloodPressureBean.XitemsBean> items = data.getXitems();

        //1. 控件属性初始化
        initLineChart();

        //2.给线条赋值
        ArrayList<Entry> yValues = new ArrayList<>();    //收缩压
        ArrayList<Entry> lowYValues = new ArrayList<>();//舒张压

        // Both lists get an entry at the same X for each item, so a reading's two points line up
        // vertically. Each entry also carries its source item as data.
        for (int i = 0; i < items.size(); i++) {
            HealthMonitoringBloodPressureBean.XitemsBean item = items.get(i);
            Entry entry = new Entry();
            entry.setData(item);
            entry.setX(i);
            entry.setY((float) item.getSystolic_index_value());
            yValues.add(entry);

            //低压线
            Entry lowEntry = new Entry();
            lowEntry.setData(item);
            lowEntry.setX(i);
            lowEntry.setY((float) item.getDiastolic_index_value());
            lowYValues.add(lowEntry);
        }

        LineDataSet lineDataSet1 = new LineDataSet(yValues, "收缩压（mmHg）");

        LineDataSet lineDataSet2 = new LineDataSet(lowYValues, "舒张压（mmHg）");

        initLineDataSet(lineDataSet1, ContextCompat.getColor(context, R.color.colorAccent), false);
        initLineDataSet(lineDataSet2, ContextCompat.getColor(context, R.color.colorOrange), false);

        // 设置X轴数据格式
        IAxisValueFormatter xValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncating the axis position gives the item index. For example, 2.0 labels the
                // third item, whose time is reformatted from yyyy/MM/dd HH:mm:ss to MM/dd HH:mm.
                int intValue = (int) value;
                // The value >= 0 test catches small negatives that the index bound alone would let
                // through, since (int) -0.5 is 0.
                if (intValue < items.size() && value >= 0) {
                    String time = items.get(intValue).getTime();
                    Date date = DateUtils.parseDate(time, "yyyy/MM/dd HH:mm:ss");
                    return DateUtils.parseDate(date, "MM/dd HH:mm");
                }
                return "";
            }
        };
        xAxis.setValueFormatter(xValueFormatter);
        // Forcing one label per item puts one label on each index; for example, five readings give
        // labels at 0 through 4.
        xAxis.setLabelCount(items.size(), true);

        //将数据插入
        LineData mLineData = new LineData(lineDataSet1, lineDataSet2);
        //3.设置数据
        lineChart.setData(mLineData);
    }

    /**
     * Shows readings from a BloodPressureBean and returns with the chart untouched when the data
     * is null. basic_data needs at least two entries whose a1 parses as a float, with entry 1 as
     * the lower and entry 0 as the upper normal bound. Each reading's pressures are parsed the
     * same way.
     */
    public void showLineChart(BloodPressureBean data) {
        if (data == null) {
            return;
        }
        List<BloodPressureBean.BloodChartBean> bloods = data.getBlood_chart();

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

        // The Y range runs from three quarters of the lower bound up to four thirds of the upper
        // bound, which is the last maximum set. For example, bounds of 90 and 140 give 67.5 to
        // about 186.7.
        leftAxis.setAxisMinimum(Float.parseFloat(data.getBasic_data().get(1).getA1()) * 3f / 4f);
        leftAxis.setAxisMaximum(Float.parseFloat(data.getBasic_data().get(0).getA1()) * 5f / 4f);
        leftAxis.setAxisMaximum(Float.parseFloat(data.getBasic_data().get(0).getA1()) * 4f / 3f);

        //2.给线条赋值
        ArrayList<Entry> yValues = new ArrayList<>();    //收缩压
        ArrayList<Entry> lowYValues = new ArrayList<>();//舒张压

        // Readings sit at their list index rather than their time, so uneven gaps between
        // measurements are drawn evenly spaced. Values outside the Y range are not clamped.
        for (int i = 0; i < bloods.size(); i++) {
            BloodPressureBean.BloodChartBean blood = bloods.get(i);
            Entry entry = new Entry();
            entry.setData(blood);
            entry.setX(i);
            entry.setY(Float.parseFloat(blood.getSystolic_pressure()));
            yValues.add(entry);

            //低压线
            Entry lowEntry = new Entry();
            lowEntry.setData(blood);
            lowEntry.setX(i);
            lowEntry.setY(Float.parseFloat(blood.getDiastolic_pressure()));
            lowYValues.add(lowEntry);
        }

        LineDataSet lineDataSet1 = new LineDataSet(yValues, "收缩压（mmHg）");

        LineDataSet lineDataSet2 = new LineDataSet(lowYValues, "舒张压（mmHg）");

        initLineDataSet(lineDataSet1, ContextCompat.getColor(context, R.color.colorAccent), false);
        initLineDataSet(lineDataSet2, ContextCompat.getColor(context, R.color.colorOrange), false);

        // 设置X轴数据格式
        IAxisValueFormatter xValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (bloods == null) {
                    return "" + value;
                }
                int intValue = (int) value;
                // Labels here are the reading's time string exactly as supplied, with no
                // reformatting.
                if (intValue < bloods.size() && value >= 0) {
                    return bloods.get(intValue).getTime();
                }
                return "";
            }
        };
        xAxis.setValueFormatter(xValueFormatter);
        xAxis.setLabelCount(bloods.size(), true);

        //将数据插入
        LineData mLineData = new LineData(lineDataSet1, lineDataSet2);
        //3.设置数据
        lineChart.setData(mLineData);
    }

    /**
     * 设置描述
     */
    public void setDescription(String string) {
        // A new Description replaces any earlier text, and invalidate redraws at once so the text
        // shows even without a data change.
        Description description = new Description();
        description.setText(string);
        description.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        lineChart.setDescription(description);
        lineChart.invalidate();
    }
}
