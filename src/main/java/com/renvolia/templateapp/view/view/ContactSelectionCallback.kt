/*
 * Joins ContactAdapter's selection listener with ResourceAcquirer, so one object handles contact
 * picks and accepts Disposables.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.model.contacts.Contact
import app.contacts.ContactAdapter
import app.resource.Disposable
import app.resource.ResourceAcquirer

interface ContactSelectionCallback : ContactAdapter.ContactSelectionListener, ResourceAcquirer {
    override fun acquire(disposable: Disposable)

    override fun onContactSelected(contact: Contact)
}
