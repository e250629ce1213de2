/*
 * Manages the user's addresses. initView loads the list. The title-bar menu shows or hides an
 * inline form whose save button sends a new address. Each row's delete link asks for confirmation
 * and then deletes by row id. handleSuccess, the presenter's success callback, shows the message,
 * clears and hides the form, and reloads the list through getAddressList. The "type" extra decides
 * the click behaviour: only when it equals CHOOSE_ADDRESS does the screen change its title and
 * return a tapped row under "address" with result 1024.
 */
package com.dw.chopstickshealth.ui.my.address;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * 地址管理: the user's addresses; the title-bar menu opens the form for a new one. Opened with
 * "type" 1234 (the home-visit reservation) it is a picker: a tapped address goes back under
 * "address" with result 1024.
 */
public class AddressMangeActivity extends BaseMvpActivity<MyContract.AddressView, MyPresenterContract.AddressPresenter>
        implements MyContract.AddressView {

    /**
     * The value a caller puts in the "type" extra to use this screen as an address picker.
     */
    public static final int CHOOSE_ADDRESS = 1234;

    TitleBar titleBar;
    LinearLayout layoutAdd;
    EditText etName;
    EditText etPhone;
    EditText etArea;
    EditText etAddress;
    CheckBox cbDefault;
    TextView btnSave;
    EasyRecyclerView easyRecyclerView;

    private AddressAdapter adapter;
    /**
     * 0 when the extra is absent, and in that case tapping a row does nothing.
     */
    private int type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_mange;
    }

    @Override
    protected void initData() {
        // type must be set before initView reads it to choose the title.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.address_titleBar);
        layoutAdd = findViewById(R.id.address_layout_add);
        etName = findViewById(R.id.address_et_name);
        etPhone = findViewById(R.id.address_et_phone);
        etArea = findViewById(R.id.address_et_area);
        etAddress = findViewById(R.id.address_et_address);
        cbDefault = findViewById(R.id.address_cb_default);
        btnSave = findViewById(R.id.address_btn_save);
        easyRecyclerView = findViewById(R.id.address_easyRecyclerView);
        if (type == CHOOSE_ADDRESS) {
            titleBar.setNameText("选择地址");
        }
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(
                new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 1)));
        easyRecyclerView.setAdapter(adapter = new AddressAdapter(context));
        presenter.getAddressList();
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Each menu tap flips the form between shown and hidden.
                layoutAdd.setVisibility(layoutAdd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field values are read at click time, and the default flag comes from the
                // check box. The empty first argument is passed as it stands.
                presenter.saveAddress("", HUtil.ValueOf(etName), HUtil.ValueOf(etPhone), HUtil.ValueOf(etArea),
                        HUtil.ValueOf(etAddress), cbDefault.isChecked());
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type == CHOOSE_ADDRESS) {
                    Intent data = new Intent();
                    // The row object travels as an Intent extra, so MyaddressBean must be
                    // Serializable or Parcelable for this putExtra overload to apply.
                    data.putExtra("address", adapter.getItem(position));
                    // 1024 is the result code sent back with the chosen address. In normal mode
                    // this branch is skipped and a tap has no effect.
                    setResult(1024, data);
                    backHelper.backward();
                }
            }
        });
    }

    @Override
    public MyPresenterContract.AddressPresenter initPresenter() {
        return new MyPresenterContract.AddressPresenter();
    }

    @Override
    public void handleSuccess(String msg) {
        showMessage(msg);
        // The form is reset and hidden so the next add starts blank. The list is then reloaded to
        // show the change.
        etName.setText("");
        etPhone.setText("");
        etArea.setText("");
        etAddress.setText("");
        cbDefault.setChecked(false);
        layoutAdd.setVisibility(View.GONE);
        presenter.getAddressList();
    }

    @Override
    public void getAddressList(AddressBean bean) {
        // The list is cleared and refilled rather than appended to, so a reload after saving shows
        // no duplicates. An empty result shows the empty view.
        adapter.clear();
        adapter.addAll(bean.getMyaddress());
        if (adapter.getCount() == 0) {
            easyRecyclerView.showEmpty();
        }
    }

    /**
     * An inner class so that its view holders can reach the activity's context and presenter.
     */
    class AddressAdapter extends EasyRecyclerAdapter<AddressBean.MyaddressBean> {

        AddressAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new AddressViewHolder(parent);
        }
    }

    /**
     * Binds one address row. It is non-static so the delete confirmation can call the activity's
     * presenter.
     */
    class AddressViewHolder extends BaseViewHolder<AddressBean.MyaddressBean> {
        TextView tvName;
        TextView tvAddress;
        TextView tvDelete;

        AddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_address);
            tvName = $(R.id.tv_name);
            tvAddress = $(R.id.tv_address);
            tvDelete = $(R.id.tv_delete);
        }

        @Override
        public void setData(AddressBean.MyaddressBean data) {
            super.setData(data);
            // For example, isdefault "1" shows the name, two spaces, the phone, then two spaces
            // and [默认]. Any other value adds no tag.
            tvName.setText(data.getName() + "  " + data.getPhone() + (TextUtils.equals("1", data.getIsdefault()) ? "  [默认]" : ""));
            tvAddress.setText(data.getArea() + data.getAddress());
            // A new listener is set on every bind, so a recycled row deletes the address it is
            // showing now and not an earlier one.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HSelector.choose(context, "您确认要删除此地址吗？", new HSelector.TransparentDialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            // Deletes by the row id of the data bound to this row when the
                            // listener was set.
                            presenter.deleteAddress(data.getRowid());
                        }
                    });
                }
            });
        }
    }
}
