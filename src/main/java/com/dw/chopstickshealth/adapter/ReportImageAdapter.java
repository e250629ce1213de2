/*
 * Shows a report's images as full-width tiles 120dp high with 5dp margins. Each tile loads its
 * image URL, with a default icon passed as the placeholder. The holder builds its ImageView in
 * code, not from a layout. Click and long click go to an OnHandleListener with the view and the
 * row's data position; the adapter itself neither previews nor saves anything.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * The images of a report: one square thumbnail each; a click previews it, a long click offers to
 * save it.
 */
public class ReportImageAdapter extends RecyclerArrayAdapter<ReportDetailsBean.ImgdataBean> {

    public interface OnHandleListener {
        void onClick(ImageView imageView, int position);

        void onLongClick(ImageView imageView, int position);
    }

    private OnHandleListener onHandleListener;

    public ReportImageAdapter(Context context) {
        super(context);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Converted to pixels for the screen density, e.g. 120dp is 360px at density 3.
        int height = DisplayUtil.dip2px(parent.getContext(), 120);
        int margin = DisplayUtil.dip2px(parent.getContext(), 5);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    class ImageViewHolder extends BaseViewHolder<ReportDetailsBean.ImgdataBean> {

        ImageView imageView;

        ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }

        @Override
        public void setData(ReportDetailsBean.ImgdataBean data) {
            super.setData(data);
            ImageLoadTool.picassoLoad(getContext(), imageView, data.getImg(), R.drawable.ic_default_icon);
            // Listeners are set again on every bind, and each reads the position through
            // getDataPosition when the tap happens.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the tapped view along with the position, so the listener need not
                    // look the view up.
                    if (onHandleListener != null) onHandleListener.onClick(imageView, getDataPosition());
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onHandleListener != null) onHandleListener.onLongClick(imageView, getDataPosition());
                    // Returning true consumes the long press, so the normal click does not also
                    // fire when the finger lifts.
                    return true;
                }
            });
        }
    }
}
