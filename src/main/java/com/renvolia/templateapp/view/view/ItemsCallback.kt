package com.renvolia.templateapp.view.view

import app.resource.Disposable
import app.resource.ResourceAcquirer
import app.ui.youtube.YouTubeItemAdapter
import com.renvolia.templateapp.core.youtube.YouTubeItem

interface ItemsCallback : YouTubeItemAdapter.OnYouTubeItemSelectedListener, ResourceAcquirer {
    override fun acquire(disposable: Disposable)

    override fun onYouTubeItemSelected(item: YouTubeItem)
}
