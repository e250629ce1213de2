/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The picker panel, built in code: a bar with the cancel and confirm buttons over a row of wheels
 * (NumberPickers). It is shown in a Dialog at the bottom of the screen; getDialog() gives that
 * dialog only in dialog mode (isDialog(true)), as the callers expect.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout container;
    protected final LinearLayout wheels;
    protected final Button btnSubmit;
    protected final Button btnCancel;
    private final boolean dialogMode;

    protected BasePickerView(Context context, boolean dialogMode, int submitColor, int cancelColor,
                             final View.OnClickListener cancelListener) {
        this.context = context;
        this.dialogMode = dialogMode;
        FrameLayout root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setBackgroundColor(Color.TRANSPARENT);
        if (cancelColor != 0) btnCancel.setTextColor(cancelColor);
        btnSubmit = new Button(context);
        btnSubmit.setText("确定");
        btnSubmit.setBackgroundColor(Color.TRANSPARENT);
        if (submitColor != 0) btnSubmit.setTextColor(submitColor);
        View space = new View(context);
        bar.addView(btnCancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(btnSubmit);
        container.addView(bar);

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        container.addView(wheels);

        // The panel is shown in this Dialog in both modes, whereas the library, outside dialog
        // mode, adds the panel to the activity's decor view and makes no Dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) cancelListener.onClick(v);
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
    }

    /** Reports the chosen value to the select listener. */
    protected abstract void onSubmit(View submitView);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Null outside dialog mode although a Dialog exists, which matches what the library returns,
     * since its non-dialog picker has none.
     */
    public Dialog getDialog() {
        return dialogMode ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
