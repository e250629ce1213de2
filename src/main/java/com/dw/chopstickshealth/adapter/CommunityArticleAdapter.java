/*
 * Shows community articles, one item_community_article row per HomeDataBean.CommDynaBean.
 * OnCreateViewHolder makes a holder for each row, and ButterKnife.bind fills the holder's view
 * fields. Each time a row is bound, setData writes the cover image, title, summary, release time
 * and reader count into those views. Hot articles get an inline icon in front of the title, built
 * through Html.fromHtml with an image getter that turns a numeric src into a drawable.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

public class CommunityArticleAdapter extends EasyRecyclerAdapter<HomeDataBean.CommDynaBean> {

    public CommunityArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<HomeDataBean.CommDynaBean> {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvTime;
        TextView tvReaderNum;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_article);
            // Binding runs after the super constructor has inflated itemView; every view used in
            // setData is null until it has run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HomeDataBean.CommDynaBean bean) {
            super.setData(bean);
            ImageLoadTool.load(getContext(), ivLogo, bean.getDynamic_cover());

            // Hot articles get an inline icon; the img source is a drawable resource id
            String imageFlag = "";
            // Only the exact string "1" marks an article as hot; null or any other value leaves
            // the flag empty and the title plain.
            if (TextUtils.equals(bean.getIs_hot(), "1"))
                imageFlag = "<img src='2131624015'>  ";
            tvTitle.setText(Html.fromHtml(imageFlag + bean.getDynamic_title(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Any <img> tag inside the title text also reaches this getter, so a src that
                    // is not numeric returns null. An empty src
                    // returns null, and no image is drawn.
                    if (TextUtils.isEmpty(source)) return null;
                    int id;
                    try {
                        id = Integer.parseInt(source);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    Drawable d = ContextCompat.getDrawable(getContext(), id);
                    // Html spans need explicit bounds; here they are the drawable's intrinsic
                    // width and height, so the icon is drawn at its natural size.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
            tvSubTitle.setText(bean.getDynamic_content());
            tvTime.setText(bean.getRelease_time());
            tvReaderNum.setText("阅读人数:" + bean.getNumber_readers());
        }
    }
}
