package com.renvolia.framework.androidauto.view.activity.androidautolockscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.presenter.ViewModelPresenter
import app.resources4.LayoutIds
import autolock.databinding.AndroidAutoLockScreenBinding

/**
 * Shown over the app while Android Auto is connected and the config locks the app
 * (AndroidAutoManager opens and finishes it). Open so apps can extend it.
 */
open class AndroidAutoLockScreenActivity : AppCompatActivity(), ViewModelPresenter.PresenterView {

    private lateinit var binding: AndroidAutoLockScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_android_auto_lock_screen)
        binding.lifecycleOwner = this
        val viewModel = ViewModelProvider(this)[ViewModelPresenter::class.java]
        viewModel.setView(this)
        viewModel.init()
    }

    override fun bindData(viewModel: ViewModelPresenter) {
        binding.viewModel = viewModel
    }
}
