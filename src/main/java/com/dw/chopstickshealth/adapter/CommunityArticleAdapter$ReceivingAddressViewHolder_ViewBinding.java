/*
 * Connects the community-article row holder to its five views in the inflated row and releases
 * them again. The constructor looks up each view by resource id and stores it on the holder.
 * unbind nulls those fields and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class CommunityArticleAdapter$ReceivingAddressViewHolder_ViewBinding<T extends CommunityArticleAdapter.ReceivingAddressViewHolder> implements Unbinder {
    protected T target;

    public CommunityArticleAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // from the layout or the view found is not of the given class.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.itemArticle_iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_time, "field 'tvTime'", TextView.class);
        target.tvReaderNum = Utils.findRequiredViewAsType(source, R.id.itemArticle_tv_number_readers, "field 'tvReaderNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLogo = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvTime = null;
        target.tvReaderNum = null;

        this.target = null;
    }
}
