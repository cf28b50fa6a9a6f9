package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.contacts.ContactAdapter
import app.resource.Disposable
import app.resources4.DimenIds
import com.renvolia.templateapp.model.contacts.Contact
import kotlin.math.roundToInt

@Suppress("UNUSED")
object ContactsBindings {

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["contacts", "lifecycleOwner", "callback", "addPlayBarPadding"])
    fun ContactsRecyclerView.setContacts(
        contacts: List<Contact>?,
        lifecycleOwner: LifecycleOwner?,
        callback: ContactSelectionCallback?,
        addPlayBarPadding: Boolean
    ) {
        if (lifecycleOwner != null) {
            setStationSwitcherAdapter(ContactAdapter(context, lifecycleOwner, contacts ?: emptyList(), callback))
        }

        if (addPlayBarPadding) {
            setPadding(paddingLeft, paddingTop, paddingRight, context.resources.getDimension(DimenIds.play_bar_height).roundToInt())
            clipToPadding = false
        }

        callback?.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}
