package com.renvolia.framework.authentication.ui.view.view.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import java.util.List;

import spinner.hint.HintArrayAdapter;
import spinner.hint.HintItem;

/**
 * Gender spinner of the sign-up screens; its list ends with a hint item (see HintArrayAdapter).
 */
public class AuthSpinner extends AppCompatSpinner {

    public AuthSpinner(Context context) {
        super(context);
    }

    public AuthSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindingAdapter("spinnerItems")
    public static void setSpinnerItems(AuthSpinner spinner, List<HintItem> items) {
        if (items == null) {
            return;
        }
        HintArrayAdapter adapter = new HintArrayAdapter(spinner.getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The hint sits just past the counted items.
        spinner.setSelection(adapter.getCount());
    }

    @BindingAdapter({"selectedValue", "selectedValueAttrChanged"})
    public static void setAdapter(AuthSpinner spinner, HintItem selected, InverseBindingListener listener) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onChange();
            }
        });
        SpinnerAdapter adapter = spinner.getAdapter();
        if (selected != null && adapter instanceof HintArrayAdapter) {
            int position = ((HintArrayAdapter) adapter).getPosition(selected);
            if (position >= 0 && position != spinner.getSelectedItemPosition()) {
                spinner.setSelection(position);
            }
        }
    }

    @InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
    public static HintItem getSelectedValue(AuthSpinner spinner) {
        return (HintItem) spinner.getSelectedItem();
    }

    @BindingAdapter("error")
    public static void setError(AuthSpinner spinner, String error) {
        View selected = spinner.getSelectedView();
        if (selected instanceof TextView) {
            ((TextView) selected).setError(error);
        }
    }
}
