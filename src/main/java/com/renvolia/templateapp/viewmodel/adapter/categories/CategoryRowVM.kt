/*
 * Backs one notification category row by mirroring a NotificationTopic's enabled flag into
 * isSelected. init seeds isSelected from enabledObservable and registers enabledCallback on it.
 * From then on, any change to the flag flows back through the callback, including the row's own
 * toggle. onSelected flips the flag and then reports the topic to the view, and onCleared detaches
 * the callback from the same observable.
 */
package com.renvolia.templateapp.viewmodel.adapter.categories

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo.NotificationTopic

class CategoryRowVM : BaseViewModel<CategoryRowVM.CategoryRowView>() {

    // data
                var notificationTopic:NotificationTopic?                    = null
    private     var enabledField:ObservableField<Boolean>?                  = null
    private val enabledCallback:Observable.OnPropertyChangedCallback =
                    object : Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(sender:Observable, propertyId:Int) {
                            // A null flag reads as not selected.
                            isSelected.value = enabledField?.get() ?: false
                        }
                    }

    // theming
    lateinit var primaryColor:ThemeColor
    lateinit var     style:Styles.Style

    // ui
    var isSelected    = MutableLiveData(false)

    fun init(notificationTopic:NotificationTopic) {
        this.notificationTopic  = notificationTopic
        enabledField            = notificationTopic.enabledObservable
        // Set directly because the callback only fires on later changes, not when it is
        // registered.
        isSelected.value        = notificationTopic.enabledObservable.get()
        notificationTopic.enabledObservable.addOnPropertyChangedCallback(enabledCallback)
    }

    override fun onCleared() {
        super.onCleared()
        notificationTopic?.run {
            enabledObservable.removeOnPropertyChangedCallback(enabledCallback)
        }
    }

    fun onSelected() {
        notificationTopic?.run {
            // Null is treated as false, so null or false becomes true and true becomes false. The
            // new value always differs from the old one, so enabledCallback fires and updates
            // isSelected before the view is told.
            enabledObservable.set(!(enabledObservable.get() ?: false))
            view?.onCategorySelected(this)
        }
    }

    //region view

    interface CategoryRowView :BaseViewModel.BaseViewI<CategoryRowVM> {

        fun onCategorySelected(notificationTopic: NotificationTopic)

        override fun bindData(vm: CategoryRowVM) {

        }
    }

    //endregion view

}
