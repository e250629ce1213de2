/*
 * Backs a GridView of picked image files capped at max, plus a trailing add cell while the list is
 * below the cap. The adapter owns the file list and only reports taps to an OnHandleListener. A
 * tap on the remove mark or the add cell changes nothing by itself, so the list changes only
 * through add and remove. Each cell is a square a quarter of the screen wide.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.loper7.base.utils.img.ImageLoadTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片 - Adapter for a GridView: the chosen image files, each with a remove mark, and while
 * fewer than max are chosen a trailing "+" cell that asks for more.
 */
public class ImageChooseAdapter extends BaseAdapter {

    public interface OnHandleListener {
        void onClick(int position);

        void onAdd();

        void onRemove(int position);
    }

    private final Context context;
    private final int max;
    /**
     * Files in pick order. getAllData hands out this same list, so changes made through it skip
     * notifyDataSetChanged.
     */
    private final List<File> data = new ArrayList<>();
    private OnHandleListener onHandleListener;

    public ImageChooseAdapter(Context context, int max) {
        this.context = context;
        this.max = max;
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * How many more images may be chosen.
     */
    public int getSurplus() {
        // Never negative while max is at least 0, because add refuses files once the cap is
        // reached; e.g. max 9 with 3 files gives 6.
        return max - data.size();
    }

    public void add(File file) {
        // A file past the cap is dropped silently, with no callback.
        if (data.size() < max) {
            data.add(file);
            notifyDataSetChanged();
        }
    }

    /**
     * position must be below getDataCount(); the add cell's slot is past the list, and List.remove
     * throws for it.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return data.size();
    }

    public List<File> getAllData() {
        return data;
    }

    @Override
    public int getCount() {
        // Adds one slot for the add cell while below the cap; e.g. max 4 with 3 files gives 4
        // cells, and with 4 files it gives 4 cells and no add cell.
        return data.size() < max ? data.size() + 1 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cell side in pixels, a quarter of the screen width, e.g. 1080 / 4 = 270. The remove mark
        // is a quarter of that side.
        int size = context.getResources().getDisplayMetrics().widthPixels / 4;
        // convertView is ignored and a new cell is built on every call, so no old image or
        // listener carries over.
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (position < data.size()) {
            ImageLoadTool.picassoLoadFile(context, image, data.get(position), R.mipmap.ic_image_default);
            TextView remove = new TextView(context);
            remove.setText("×");
            remove.setTextColor(Color.WHITE);
            remove.setBackgroundColor(0x88000000);
            remove.setGravity(Gravity.CENTER);
            cell.addView(remove, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            remove.setOnClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onRemove(position);
            });
            image.setOnClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onClick(position);
            });
        } else {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(30);
            add.setTextColor(Color.GRAY);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFF0F0F0);
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            add.setOnClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onAdd();
            });
        }
        return cell;
    }
}
