/*
 * A vertical list that owns at most one WelsazoPrivacyPrefsAdapter. Setting a new adapter first
 * cleans up the old one, and detaching from the window cleans up and removes the current adapter.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.adapter.WelsazoPrivacyPrefsAdapter
import app.binding.adapters.AdapterResources as BaseRecyclerView

class WelsazoPrivacyPrefsRecyclerView : BaseRecyclerView {

    private var adapter: WelsazoPrivacyPrefsAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        // A null argument resolves to the inherited setAdapter, which removes the adapter from the
        // view.
        setAdapter(null)
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanUp()
    }

    fun setAdapter(adapter: WelsazoPrivacyPrefsAdapter) {
        // Releases the previous adapter's callback and references before it is replaced.
        cleanUp()
        this.adapter = adapter
        // The cast selects the inherited setAdapter overload; without it the call would resolve to
        // this method and recurse.
        setAdapter(adapter as RecyclerView.Adapter<*>)
    }
}
