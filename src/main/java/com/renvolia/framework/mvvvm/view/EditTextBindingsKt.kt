/*
 * A binding adapter that runs a lambda when an AIMEditText's done action fires. Binding null
 * clears the editor action listener.
 */
@file:JvmName("EditTextBindingsKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("onEditorEnterAction")
fun AIMEditText.onEditorEnterAction(action: (() -> Unit)?) {
    if (action == null) setOnEditorActionListener(null)
    else {
        // Null and non-null use different setters: null clears the editor action listener, while
        // an action is registered through setOnDoneButtonListener.
        setOnDoneButtonListener(object : AIMEditText.DoneListener {
            override fun onDone() {
                action()
            }
        })
    }
}
