/*
 * Connects the renewal-package row holder to its layout: a name, an arrow, a nested sub-list, time
 * and price texts, and delete and details buttons. The name, arrow, delete and details views each
 * get a click listener that forwards to the holder's onViewClicked, which dispatches on the
 * clicked view's id. Those four views are also held in private fields, so unbind can detach their
 * listeners after it clears the holder fields. A second unbind throws IllegalStateException.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.ListViewForScrollView;

public class ContinueSignAdapter$ReceivingAddressViewHolder_ViewBinding<T extends ContinueSignAdapter.ReceivingAddressViewHolder> implements Unbinder {
    protected T target;

    /**
     * There is one field per clickable view; the sub-list, time and price views take no listener
     * and so need none.
     */
    private View viewTvName;
    private View viewIvMore;
    private View viewTvDelete;
    private View viewTvDetails;

    public ContinueSignAdapter$ReceivingAddressViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view_tv_name;
        view_tv_name = Utils.findRequiredView(source, R.id.item_servicePackage_tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view_tv_name, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
        viewTvName = view_tv_name;
        // Name and arrow share onViewClicked, so tapping either one toggles the sub-list in the
        // same way.
        view_tv_name.setOnClickListener(new DebouncingOnClickListener()

        {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        }

        );
        View view_iv_more;
        view_iv_more = Utils.findRequiredView(source, R.id.item_servicePackage_iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view_iv_more, R.id.item_servicePackage_iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view_iv_more;
        view_iv_more.setOnClickListener(new DebouncingOnClickListener()

        {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        }

        );
        // The sub-list must be a ListViewForScrollView; the class check in findRequiredViewAsType
        // fails for any other view class in the layout.
        target.listViewSub =

                Utils.findRequiredViewAsType(source, R.id.item_servicePackage_listView_sub, "field 'listViewSub'", ListViewForScrollView.class);
        target.tvTime =

                Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice =

                Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_price, "field 'tvPrice'", TextView.class);
        View view_tv_delete;
        view_tv_delete = Utils.findRequiredView(source, R.id.item_servicePackage_tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view_tv_delete, R.id.item_servicePackage_tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view_tv_delete;
        // Delete and details clicks also go to onViewClicked, which passes them on to the
        // adapter's listener only when one is set.
        view_tv_delete.setOnClickListener(new DebouncingOnClickListener()

        {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        }

        );
        View view_tv_details;
        view_tv_details = Utils.findRequiredView(source, R.id.item_servicePackage_tv_details, "field 'tvDetails' and method 'onViewClicked'");
        target.tvDetails = Utils.castView(view_tv_details, R.id.item_servicePackage_tv_details, "field 'tvDetails'", TextView.class);
        viewTvDetails = view_tv_details;
        view_tv_details.setOnClickListener(new DebouncingOnClickListener()

        {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        }

        );
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.ivMore = null;
        target.listViewSub = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvDelete = null;
        target.tvDetails = null;

        // Each stored view is non-null here, because the constructor either sets all four or fails
        // before returning.
        viewTvName.setOnClickListener(null);
        viewTvName = null;

        viewIvMore.setOnClickListener(null);
        viewIvMore = null;

        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;

        viewTvDetails.setOnClickListener(null);
        viewTvDetails = null;

        this.target = null;
    }
}
