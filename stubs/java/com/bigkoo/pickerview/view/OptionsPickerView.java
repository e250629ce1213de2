/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** Up to three independent wheels of options (shown with toString); confirming reports the three positions. */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, int submitColor, int cancelColor) {
        super(context, false, submitColor, cancelColor, null);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    /** The three wheels' options (not linked); an empty or null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheels.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            List<?> items = lists[i];
            if (items == null || items.isEmpty()) continue;
            String[] labels = new String[items.size()];
            for (int j = 0; j < labels.length; j++) labels[j] = String.valueOf(items.get(j));
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    if (changeListener != null) changeListener.onOptionsSelectChanged(position(0), position(1), position(2));
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
        }
    }

    /**
     * Only wheels that setNPicker has already made take these positions, so positions given before
     * setNPicker, or reset by a later setNPicker, are lost; the library keeps them and applies
     * them once the options are set.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = pickers[i];
            if (picker != null) picker.setValue(Math.max(0, Math.min(picker.getMaxValue(), options[i])));
        }
    }

    private int position(int i) {
        return pickers[i] == null ? 0 : pickers[i].getValue();
    }

    @Override
    protected void onSubmit(View submitView) {
        if (selectListener != null) selectListener.onOptionsSelect(position(0), position(1), position(2), submitView);
    }
}
