/*
 * A binding adapter that forwards an AIMSpinner's item selection, with its position and row id,
 * and its empty-selection event to a SpinnerListener. Binding null removes the listener.
 */
@file:JvmName("SpinnerBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.view.View
import android.widget.AdapterView
import androidx.databinding.BindingAdapter

@BindingAdapter("onItemSelected")
fun AIMSpinner.setOnItemSelectedListener(listener: AIMSpinner.SpinnerListener?) {
    onItemSelectedListener = if (listener == null) null else {
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The parent and row view are dropped; only position and id reach the listener.
                listener.onItemSelected(position, id)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                listener.onNothingSelected()
            }
        }
    }
}
