/*
 * Finds nearby Bluetooth devices through IH1Bluetooth and binds a chosen one to the account.
 * Discovery starts from initView and again from the title-bar menu. The searching flag stops a
 * second discovery from starting while one is running. onFinished clears that flag, rebuilds the
 * device list and its display strings, and updates the status text. Tapping a row asks for the
 * device password, then passes the name, address and password to the presenter. addDeviceSuccess
 * sets result 1024 and closes the screen.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.ellelor.IH1Bluetooth;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 添加偏携式多功能监护仪：discovers nearby classic Bluetooth devices (IH1Bluetooth); a tapped
 * device is bound to the account with the password the user enters (ResidentApp/BluetoothDevice).
 */
public class AddDeviceActivity extends BaseMvpActivity<MyContract.deviceDataView, MyPresenterContract.DeviceDataPresenter> implements MyContract.deviceDataView {

    TitleBar titleBar;
    TextView tvState;
    ListView listView;

    private IH1Bluetooth bluetooth;
    /**
     * Becomes true at the first start and is never reset, unlike searching. onDestroy uses it to
     * decide whether to release the helper.
     */
    private boolean discovering = false;
    /**
     * True from a start until onFinished. It stops discoveries from overlapping.
     */
    private boolean searching = false;
    /**
     * Kept parallel to the adapter's strings: index i in both lists is the same device, and the
     * row click relies on this.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_device;
    }

    @Override
    public MyPresenterContract.DeviceDataPresenter initPresenter() {
        return new MyPresenterContract.DeviceDataPresenter();
    }

    @Override
    protected void initData() {
        bluetooth = new IH1Bluetooth(context);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar);
        tvState = findViewById(R.id.addDevice_tv_state);
        listView = findViewById(R.id.addDevice_listView);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        startDiscovery();
    }

    @Override
    protected void initListener() {
        bluetooth.setListen(new IH1Bluetooth.IH1BluetoothListen() {
            @Override
            public void onFinished(Collection<BluetoothDevice> c) {
                searching = false;
                // Both lists are rebuilt together so that their positions keep matching.
                devices.clear();
                adapter.clear();
                for (BluetoothDevice device : c) {
                    // Unnamed devices cannot be told apart by the user, so they are left out.
                    if (TextUtils.isEmpty(device.getName())) continue;
                    devices.add(device);
                    // The row text is the name, a line break, then the MAC address.
                    adapter.add(device.getName() + "\n" + device.getAddress());
                }
                adapter.notifyDataSetChanged();
                // "No devices found" also appears when devices were found but none of them had a
                // name.
                tvState.setText(devices.isEmpty() ? "未发现设备" : "请选择要添加的设备");
            }

            @Override
            public void onBondStatChanged(BluetoothDevice bluetoothDevice) {
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                startDiscovery();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes devices directly. This works because both lists were
                // filled in the same order.
                final BluetoothDevice device = devices.get(position);
                HSelector.edit(context, "请输入设备密码", new HSelector.TransparentDialogListener.OnEdit() {
                    @Override
                    public void onEdit(android.support.v7.app.AlertDialog dialog, String text) {
                        // An empty password keeps the dialog open and shows a prompt. Only a
                        // non-empty password closes the dialog and sends the request.
                        if (TextUtils.isEmpty(text)) {
                            showMessage("请输入设备密码");
                            return;
                        }
                        dialog.dismiss();
                        presenter.addDevice(device.getName(), device.getAddress(), text);
                    }
                });
            }
        });
    }

    private void startDiscovery() {
        // The status text is reset even while a search is running, so a repeated menu tap only
        // shows the status again.
        tvState.setText("正在搜索设备...");
        if (!searching) {
            bluetooth.startDiscovery();
            discovering = true;
            searching = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is registered only once discovery started; unregistering it otherwise
        // throws.
        if (discovering) bluetooth.destroy();
        super.onDestroy();
    }

    @Override
    public void setDeviceList(List<BluetoothDeviceBean.DeviceBean> bean) {
    }

    @Override
    public void uploadSuccess() {
    }

    @Override
    public void addDeviceSuccess() {
        showMessage("添加成功");
        // Result code 1024 is set with no Intent data.
        setResult(1024);
        backHelper.backward();
    }
}
