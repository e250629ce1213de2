package com.dw.chopstickshealth.health;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.ui.my.device.AddDeviceActivity;
import com.dw.chopstickshealth.ui.my.device.DeviceDataActivity;
import com.dw.chopstickshealth.ui.my.device.DeviceListActivity;
import com.dw.chopstickshealth.ui.my.device.haotang.DeviceMeasureBloodSugarActivity;
import com.dw.chopstickshealth.ui.my.device.haotang.SearchDeviceActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.vivachek.nova.bleproxy.BleProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bound devices, the BLE glucose meter, the portable monitor as far as its callers reach it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        TestBackend.loggedIn("13800000071", "郑十", "500108199007071234", "500108000000");
        // Granted before any screen starts, so permission checks made while scanning for devices
        // pass.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so the glucose value set by one test is
        // cleared before the next test runs.
        System.clearProperty(BleProxy.GLUCOSE_PROPERTY);
    }

    /**
     * Choice 0 picks the portable monitor and any other value picks the glucose meter. The menu
     * item is searched from the window's root view rather than the activity content, because the
     * test expects it there.
     */
    private static DeviceListActivity addMenu(int choice) {
        DeviceListActivity list = Ui.start(DeviceListActivity.class);
        Ui.click(Ui.find(Ui.root(list), "添加"));
        Ui.click(Ui.find(Ui.root(list).getRootView(), choice == 0 ? "偏携式多功能监护仪" : "好糖™血糖仪"));
        return list;
    }

    /** The portable monitor found nearby is bound with its password, listed, and opens its readings screen, which says the monitor can't be read without its native parser (also when opened again). */
    @Test
    public void bindThePortableMonitor() {
        DeviceListActivity list = addMenu(0);
        AddDeviceActivity add = Ui.start(AddDeviceActivity.class, Ui.next(list, AddDeviceActivity.class));
        assertEquals("正在搜索设备...", ((TextView) add.findViewById(R.id.addDevice_tv_state)).getText().toString());
        BluetoothDevice monitor = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02");
        Shadows.shadowOf(monitor).setName("IH1-监护仪");
        // A found-device broadcast followed by discovery-finished is what moves the state text
        // from searching to the pick prompt asserted below.
        add.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, monitor));
        add.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        Ui.idle();
        assertEquals("请选择要添加的设备", ((TextView) add.findViewById(R.id.addDevice_tv_state)).getText().toString());
        ListView found = add.findViewById(R.id.addDevice_listView);
        Ui.layout(found);
        found.performItemClick(found.getChildAt(0), 0, 0);
        Ui.idle();
        Ui.ok();
        // Before any password is typed, the screen answers with a toast asking for one; the test
        // then types 1234 into the dialog's field and submits again.
        assertEquals("请输入设备密码", ShadowToast.getTextOfLatestToast());
        Ui.edit(Ui.dialog().getWindow().getDecorView()).setText("1234");
        Ui.ok();
        // The save answer arrives off the main thread, so the looper is pumped until the add
        // screen finishes itself.
        TestBackend.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> devices = server.all("devices");
        assertEquals(1, devices.size());
        assertEquals("AA:BB:CC:DD:EE:02", devices.get(0).get("device_mac").getAsString());

        DeviceListActivity again = Ui.start(DeviceListActivity.class);
        EasyRecyclerView rows = again.findViewById(R.id.easyRecyclerView);
        TestBackend.await(() -> Ui.text(Ui.layout(rows)).contains("IH1-监护仪"));
        Ui.click(rows.getRecyclerView().getChildAt(0));
        Intent open = Ui.next(again, DeviceDataActivity.class);
        assertEquals("AA:BB:CC:DD:EE:02", open.getStringExtra("bt_mac"));
        assertEquals("1234", open.getStringExtra("bt_pwd"));
        DeviceDataActivity data = Ui.start(DeviceDataActivity.class, open);
        assertTrue(Ui.text(Ui.root(data)).contains("心率"));
        assertEquals("无法读取监护仪数据", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Opening the readings screen a second time with the same intent must give the same toast.
        Ui.start(DeviceDataActivity.class, open);
        assertEquals("无法读取监护仪数据", ShadowToast.getTextOfLatestToast());
    }

    /** The glucose meter is scanned, connected and measured; the reading is shown. */
    @Test
    public void measureWithTheGlucoseMeter() {
        // The meter's reading comes from this property, so the result line can be checked for
        // exactly 6.3.
        System.setProperty(BleProxy.GLUCOSE_PROPERTY, "6.3");
        DeviceListActivity list = addMenu(1);
        SearchDeviceActivity search = Ui.start(SearchDeviceActivity.class, Ui.next(list, SearchDeviceActivity.class));
        RecyclerView found = search.findViewById(R.id.rv_search_device);
        // Scan results arrive asynchronously; the meter's row must be present before its first
        // child is clicked.
        TestBackend.await(() -> Ui.text(Ui.layout(found)).contains(BleProxy.DEVICE_NAME));
        Ui.click(found.getChildAt(0));
        Intent next = Ui.awaitNext(search, DeviceMeasureBloodSugarActivity.class);
        DeviceMeasureBloodSugarActivity meter = Ui.start(DeviceMeasureBloodSugarActivity.class, next);
        Ui.click(meter.findViewById(R.id.tv_measure));
        TextView result = meter.findViewById(R.id.tv_result);
        // The result line starts with its heading only once the measurement has come back.
        TestBackend.await(() -> result.getText().toString().startsWith("测量结果"));
        assertTrue(result.getText().toString(), result.getText().toString().contains("血糖 6.3 mmol/L"));
    }
}
