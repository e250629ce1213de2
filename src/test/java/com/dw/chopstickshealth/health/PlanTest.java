/*
 * Robolectric tests for health plans: the task calendar, the plan list, a plan's progress page, a
 * custom plan form, and how list adapters rebind reused rows. setUp fixes the clock at 18:00 local
 * time, resets the backend, logs in a resident and generates template plan R1. That gives a week
 * of blood-pressure tasks at 08:00 and 20:00, so today's two tasks can both be run. tearDown puts
 * back the time zone saved in setUp. rows() filters visible list rows by their state text, done()
 * counts stored tasks with task_state "1", and tomorrow() clicks the next day's cell in a month
 * calendar. These three helpers are shared by the tests.
 */
package com.dw.chopstickshealth.health;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.adapter.plan.HealthPlanCalendarSectionAdapter;
import com.dw.chopstickshealth.adapter.plan.HealthPlanSystemAdapter;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.response.HealthTaskDetail;
import com.dw.chopstickshealth.bean.response.RecommendationPlan;
import com.dw.chopstickshealth.bean.response.TimeWithHealthTask;
import com.dw.chopstickshealth.ui.health.plan.CustomHealthPlanActivity;
import com.dw.chopstickshealth.ui.health.plan.HealthPlanCalendarActivity;
import com.dw.chopstickshealth.ui.health.plan.HealthPlanProgressActivity;
import com.dw.chopstickshealth.ui.health.plan.HealthPlanSystemTaskFragment;
import com.dw.chopstickshealth.ui.health.plan.HealthPlanTaskFragment;
import com.dw.chopstickshealth.ui.health.plan.HealthPlanlistActivity;
import com.dw.chopstickshealth.ui.health.plan.PlanProgressFragment;
import com.google.gson.JsonObject;
import com.rxmvp.http.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The task calendar, the plan list, a plan's progress, a custom plan. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    private BackendServer server;
    /**
     * Set from Ui.eveningClock() and restored as the default in tearDown, so the changed clock
     * does not leak into later tests.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        // Today's tasks may be run only in the last 12 hours of the day: the tests run at 18:00 local time
        zone = Ui.eveningClock();
        server = TestBackend.fresh();
        TestBackend.loggedIn("13800000051", "周八", "500108199005051234", "500108000000");
        // a week of blood-pressure checks at 08:00 and 20:00, added as the overview's 添加 does
        ServiceFactory.createService(FactoryInters.class).generateTemplatePlan("R1", App.getInstance().getUser_2().getPerson_id())
                .toBlocking().first();
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, to restore the default time zone.
        TimeZone.setDefault(zone);
    }

    /**
     * Lays the list out first so its children exist. Only attached children are checked, and rows
     * without the state view, such as headers, are skipped.
     */
    private static List<View> rows(RecyclerView list, int stateView, String state) {
        Ui.layout(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(stateView);
            if (t != null && state.contentEquals(t.getText())) out.add(list.getChildAt(i));
        }
        return out;
    }

    private static List<JsonObject> done(BackendServer server) {
        List<JsonObject> l = new ArrayList<>();
        // Only task_state "1" counts as carried out.
        for (JsonObject t : server.all("plan_tasks")) if ("1".equals(t.get("task_state").getAsString())) l.add(t);
        return l;
    }

    /** Clicks tomorrow in a month calendar (moving to the next month when needed). */
    private static void tomorrow(View calendar) {
        // Tomorrow is taken in the default time zone set by eveningClock. For example, on 31
        // January c becomes 1 February. Its day is 1, so the calendar is first moved on by
        // clicking the control with that text.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        if (c.get(Calendar.DAY_OF_MONTH) == 1) Ui.click(Ui.find(calendar, "\u203a"));
        // Gathers the calendar and all its descendants, because day cells are tagged views nested
        // at any depth.
        List<View> cells = new ArrayList<>();
        collect(calendar, cells);
        for (View v : cells) {
            Object tag = v.getTag();
            // Calendar.MONTH counts from 0, while the tag's month is compared after adding 1, so
            // February is 1 + 1 = 2. Matching the month as well keeps a same-numbered day from
            // another month from being picked.
            if (tag instanceof com.haibin.calendarview.Calendar && ((com.haibin.calendarview.Calendar) tag).getDay() == c.get(Calendar.DAY_OF_MONTH)
                    && ((com.haibin.calendarview.Calendar) tag).getMonth() == c.get(Calendar.MONTH) + 1) {
                Ui.click(v);
                return;
            }
        }
        throw new AssertionError("tomorrow not in the calendar");
    }

    /**
     * Adds v before its children, walking the whole tree depth first.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Today's tasks are carried out from the calendar; a done one and another day's are refused. */
    @Test
    public void taskCalendar() {
        HealthPlanCalendarActivity cal = Ui.start(HealthPlanCalendarActivity.class);
        RecyclerView list = cal.findViewById(R.id.recyclerView);
        // At 18:00 both of today's tasks are runnable, so two rows offer immediate execution.
        TestBackend.await(() -> rows(list, R.id.tv_do_business, "立即执行").size() == 2);
        assertTrue(Ui.text(list).contains("一周血压监测"));
        assertTrue(Ui.text(list).contains("每天早晚各测一次血压。"));
        // Running a task asks for confirmation. After OK, one row shows as executed and one stored
        // task has task_state "1".
        Ui.click(rows(list, R.id.tv_do_business, "立即执行").get(0));
        assertTrue(Ui.dialogText().contains("是否执行该任务"));
        Ui.ok();
        TestBackend.await(() -> rows(list, R.id.tv_do_business, "已执行").size() == 1);
        assertEquals(1, done(server).size());
        // Clicking an executed task only shows a toast and leaves the store unchanged.
        Ui.click(rows(list, R.id.tv_do_business, "已执行").get(0));
        assertEquals("该任务已执行", ShadowToast.getTextOfLatestToast());

        // Tomorrow's two tasks are listed as runnable, but clicking one is refused, and done()
        // still counts 1.
        tomorrow(cal.findViewById(R.id.calendarView));
        TestBackend.await(() -> rows(list, R.id.tv_do_business, "立即执行").size() == 2);
        Ui.click(rows(list, R.id.tv_do_business, "立即执行").get(0));
        assertEquals("不能执行当天以外的任务", ShadowToast.getTextOfLatestToast());
        assertEquals(1, done(server).size());
    }

    /**
     * Counts fragments of the given type in fragment-manager order and returns the view of the
     * index-th one.
     */
    private static View tab(HealthPlanlistActivity a, Class<?> type, int index) {
        int n = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && n++ == index) return f.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName() + " " + index);
    }

    /** The plan list from the calendar's menu: tabs by state, search, delete, add a recommended plan. */
    @Test
    public void planList() {
        HealthPlanCalendarActivity cal = Ui.start(HealthPlanCalendarActivity.class);
        // The plan list opens from the calendar's menu item, found by its text.
        Ui.click(Ui.find(Ui.root(cal), "计划列表"));
        HealthPlanlistActivity plans = Ui.start(HealthPlanlistActivity.class, Ui.next(cal, HealthPlanlistActivity.class));
        TabLayout tabs = plans.findViewById(R.id.tab_health_plan_progress);
        // The four state tabs appear after loading, and the first is the running tab.
        TestBackend.await(() -> tabs.getTabCount() == 4);
        assertEquals("执行中", tabs.getTabAt(0).getText().toString());
        RecyclerView running = tab(plans, HealthPlanTaskFragment.class, 0).findViewById(R.id.recyclerView);
        assertTrue(Ui.text(Ui.layout(running)).contains("一周血压监测"));
        // No task of the plan has been run yet, so it shows 0 days kept up.
        assertTrue(Ui.text(running).contains("您已坚持:0天"));
        // The second task tab does not list the running plan.
        assertFalse(Ui.text(Ui.layout(tab(plans, HealthPlanTaskFragment.class, 1))).contains("一周血压监测"));

        EditText search = plans.findViewById(R.id.edt_search_plan);
        RecyclerView found = plans.findViewById(R.id.recyclerView);
        // Each text change filters at once: "血压" matches the plan's title and "步行" does not.
        search.setText("血压");
        assertTrue(Ui.text(Ui.layout(found)).contains("一周血压监测"));
        search.setText("步行");
        assertFalse(Ui.text(Ui.layout(found)).contains("一周血压监测"));
        // Clearing the search shows the ll_health_plan block again.
        search.setText("");
        assertEquals(View.VISIBLE, plans.findViewById(R.id.ll_health_plan).getVisibility());

        // A long press on the first running plan asks to delete it. After OK the backend holds no
        // plans and the row leaves the list.
        Ui.layout(running).getChildAt(0).performLongClick();
        Ui.idle();
        assertTrue(Ui.dialogText().contains("是否删除该计划"));
        Ui.ok();
        TestBackend.await(() -> server.all("plans").isEmpty());
        TestBackend.await(() -> !Ui.text(Ui.layout(running)).contains("一周血压监测"));

        // Searches the recommended tab's rows for the walking plan by its text and clicks that
        // row's add button.
        RecyclerView recommended = tab(plans, HealthPlanSystemTaskFragment.class, 0).findViewById(R.id.recyclerView);
        Ui.layout(recommended);
        View walk = null;
        for (int i = 0; i < recommended.getChildCount(); i++) {
            if (Ui.text(recommended.getChildAt(i)).contains("两周步行计划")) walk = recommended.getChildAt(i);
        }
        Ui.click(walk.findViewById(R.id.add_plan));
        TestBackend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier deletion emptied "plans", so the added plan is record 0.
        assertEquals("两周步行计划", server.all("plans").get(0).get("task_title").getAsString());
    }

    /** A row reused for another plan or task shows that one's state, not what the row showed last. */
    @Test
    public void reusedRowsShowTheirNewItemsState() {
        // The adapters are tested without an activity. Each binds one holder to item 0 and then
        // item 1, as RecyclerView does when it reuses a row.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        RecommendationPlan added = new RecommendationPlan();
        // Item 0 is already added, and item 1 is a new plan. After the second bind, the button
        // must be enabled and read "添加" again.
        added.set_add(true);
        HealthPlanSystemAdapter plans = new HealthPlanSystemAdapter(new ArrayList<>(Arrays.asList(added, new RecommendationPlan())));
        BaseViewHolder plan = plans.onCreateViewHolder(parent, plans.getItemViewType(0));
        plans.onBindViewHolder(plan, 0);
        plans.onBindViewHolder(plan, 1);
        assertTrue(plan.getView(R.id.add_plan).isEnabled());
        assertEquals("添加", ((TextView) plan.getView(R.id.add_plan)).getText().toString());

        HealthTaskDetail done = new HealthTaskDetail();
        // Task state "1" is bound first and "2" second. The holder must then show the expired text
        // on a white card, whatever the first bind set.
        done.setTask_state("1");
        HealthTaskDetail expired = new HealthTaskDetail();
        expired.setTask_state("2");
        HealthPlanCalendarSectionAdapter tasks = new HealthPlanCalendarSectionAdapter(
                new ArrayList<>(Arrays.asList(new TimeWithHealthTask(done), new TimeWithHealthTask(expired))));
        BaseViewHolder task = tasks.onCreateViewHolder(parent, tasks.getItemViewType(0));
        tasks.onBindViewHolder(task, 0);
        tasks.onBindViewHolder(task, 1);
        assertEquals("已失效", ((TextView) task.getView(R.id.tv_do_business)).getText().toString());
        Drawable card = task.getView(R.id.item_constraintLayout).getBackground();
        assertTrue(card instanceof ColorDrawable && ((ColorDrawable) card).getColor() == Color.WHITE);
    }

    /** A plan's progress: today's item is carried out; tomorrow's is refused. */
    @Test
    public void planProgress() {
        HealthPlanlistActivity plans = Ui.start(HealthPlanlistActivity.class);
        TestBackend.await(() -> ((TabLayout) plans.findViewById(R.id.tab_health_plan_progress)).getTabCount() == 4);
        RecyclerView running = tab(plans, HealthPlanTaskFragment.class, 0).findViewById(R.id.recyclerView);
        // Opening the first running plan starts its progress page, which is started by hand from
        // the recorded intent.
        Ui.click(Ui.layout(running).getChildAt(0));
        HealthPlanProgressActivity progress = Ui.start(HealthPlanProgressActivity.class, Ui.next(plans, HealthPlanProgressActivity.class));
        View page = null;
        // Keeps the view of the last PlanProgressFragment found.
        for (Fragment f : progress.getSupportFragmentManager().getFragments()) if (f instanceof PlanProgressFragment) page = f.getView();
        RecyclerView items = page.findViewById(R.id.recyclerView_progress);
        TestBackend.await(() -> Ui.text(Ui.layout(items)).contains("测量血压"));
        List<View> rows = new ArrayList<>();
        // Only rows holding tv_plan are task items, and there is one for each of today's two
        // checks.
        for (int i = 0; i < items.getChildCount(); i++) if (items.getChildAt(i).findViewById(R.id.tv_plan) != null) rows.add(items.getChildAt(i));
        assertEquals(2, rows.size());
        Ui.click(rows.get(1));
        assertTrue(Ui.dialogText().contains("是否执行该任务"));
        Ui.ok();
        TestBackend.await(() -> done(server).size() == 1);
        // The stored start time begins with today's date in yyyy-MM-dd, formatted in the evening
        // clock's default time zone.
        assertTrue(done(server).get(0).get("task_start_time").getAsString().startsWith(
                new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date())));

        TestBackend.await(() -> rows(items, R.id.tv_plan_state, "已执行").size() == 1);

        View calendar = page.findViewById(R.id.calendarView);
        tomorrow(calendar);
        // After moving to tomorrow, both items are listed as not executed. Clicking one is
        // refused, and the store still has 1 done task.
        TestBackend.await(() -> rows(items, R.id.tv_plan_state, "未执行").size() == 2 && rows(items, R.id.tv_plan_state, "已执行").isEmpty());
        Ui.click(rows(items, R.id.tv_plan_state, "未执行").get(0));
        assertEquals("请在截止日期前一天之内执行", ShadowToast.getTextOfLatestToast());
        assertEquals(1, done(server).size());
    }

    /** A custom plan from the calendar's add button: pickers from tomorrow on, each field checked. */
    @Test
    public void customPlan() throws Exception {
        HealthPlanCalendarActivity cal = Ui.start(HealthPlanCalendarActivity.class);
        Ui.click(cal.findViewById(R.id.add));
        CustomHealthPlanActivity form = Ui.start(CustomHealthPlanActivity.class, Ui.next(cal, CustomHealthPlanActivity.class));
        // The start field defaults to tomorrow in yyyy/MM/dd.
        String start = ((TextView) form.findViewById(R.id.tv_task_start_time)).getText().toString();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT);
        assertEquals(day.format(c.getTime()), start);
        Ui.click(form.findViewById(R.id.tv_task_start_time));
        View picker = Ui.dialog().getWindow().getDecorView();
        // The picker's wheels come in year, month, day order.
        List<NumberPicker> wheels = Ui.wheels(picker, new ArrayList<>());
        NumberPicker year = wheels.get(0), month = wheels.get(1);
        // Moves one month ahead. For example, month 12 first bumps the year and then 12 % 12 + 1 =
        // 1; month 5 gives 6.
        if (month.getValue() == 12) Ui.spin(year, year.getValue() + 1);
        Ui.spin(month, month.getValue() % 12 + 1);
        // Rebuilds the expected text from the wheels after spinning, zero-padded to match
        // yyyy/MM/dd.
        start = String.format(Locale.ROOT, "%d/%02d/%02d", year.getValue(), month.getValue(), wheels.get(2).getValue());
        Ui.click(Ui.find(picker, "确定"));
        assertEquals(start, ((TextView) form.findViewById(R.id.tv_task_start_time)).getText().toString());
        c.setTime(day.parse(start));

        // Submitting refuses fields in this order: title, end time, reminder time, target amount,
        // description.
        Ui.click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入计划标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_task_title)).setText("晚间散步");
        Ui.click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择计划结束时间", ShadowToast.getTextOfLatestToast());
        Ui.click(form.findViewById(R.id.tv_task_end_time));
        Ui.click(Ui.find(Ui.dialog().getWindow().getDecorView(), "确定"));
        // Accepting the end picker's preselection gives the day after the chosen start.
        c.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(day.format(c.getTime()),
                ((TextView) form.findViewById(R.id.tv_task_end_time)).getText().toString());
        Ui.click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择计划提醒时间", ShadowToast.getTextOfLatestToast());
        Ui.click(form.findViewById(R.id.tv_reminder_time));
        Ui.click(Ui.find(Ui.dialog().getWindow().getDecorView(), "确定"));
        String reminder = ((TextView) form.findViewById(R.id.tv_reminder_time)).getText().toString();
        // The accepted reminder is shown as HH:mm.
        assertTrue(reminder, reminder.matches("\\d\\d:\\d\\d"));
        Ui.click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入计划目标量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_task_target)).setText("30");
        Ui.click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入计划的详细内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_task_descr)).setText("晚饭后散步三十分钟");
        Ui.click(form.findViewById(R.id.tv_submit));
        TestBackend.await(form::isFinishing);

        // Record 0 is setUp's template plan, so the custom plan is record 1.
        JsonObject plan = server.all("plans").get(1);
        assertEquals("晚间散步", plan.get("task_title").getAsString());
        assertTrue(plan.get("task_start_time").getAsString().startsWith(start.replace('/', '-')));
        // The first item's stored reminder is the shown HH:mm followed by ":00".
        assertTrue(plan.getAsJsonArray("itemDetl").get(0).getAsJsonObject().get("reminder_time").getAsString().endsWith(reminder + ":00"));
    }
}
