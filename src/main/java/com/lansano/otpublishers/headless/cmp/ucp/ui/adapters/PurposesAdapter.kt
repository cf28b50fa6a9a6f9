package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources4.LayoutIds
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.UI.ConsentDialogListener
import com.lansano.otpublishers.headless.UI.UIProperty.UcPurposesData
import ui.resource.ids.ViewIds

/** The purposes of the universal consent data, each with its name, description and a switch for the user's choice. */
class PurposesAdapter(
    private val context: Context,
    private val data: UcPurposesData?,
    private val listener: ConsentDialogListener,
    private val ucpHandler: UcpHandler,
) : RecyclerView.Adapter<PurposesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ViewIds.purpose_name)
        val description: TextView = view.findViewById(ViewIds.purpose_description)
        val toggle: SwitchCompat = view.findViewById(ViewIds.consent_toggle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(LayoutIds.ot_uc_purposes_item_list, parent, false))

    override fun getItemCount() = data?.purposes?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val purpose = data!!.purposes[position]
        holder.name.text = purpose.label
        holder.description.text = purpose.description
        holder.description.visibility = if (purpose.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = (ucpHandler.pendingConsents[purpose.id ?: ""] ?: purpose.consentStatus?.toIntOrNull()) == 1
        holder.toggle.setOnCheckedChangeListener { _, checked -> ucpHandler.updatePurposeConsent(purpose.id ?: "", checked) }
    }
}
