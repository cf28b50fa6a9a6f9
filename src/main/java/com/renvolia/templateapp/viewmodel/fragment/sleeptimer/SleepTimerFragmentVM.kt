/*
 * Backs the sleep timer screen. init records the page with the page indexer, builds six localized
 * duration labels and starts the child sleep timer view model on SleepTimer. It then sets six
 * LiveData flags that mark which preset equals the timer's current duration, and binds the view.
 * strings must be assigned before init runs.
 */
package com.renvolia.templateapp.viewmodel.fragment.sleeptimer

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import sleeptimer.SleepTimerViewModel
import java.util.concurrent.TimeUnit

class SleepTimerFragmentVM : BaseViewModel<SleepTimerFragmentVM.SleepTimerView>() {

	interface SleepTimerView : BaseView {
		override fun bindData(viewModel: ViewModel)
	}

	var fifteenMinutes: String? = null
	var thirtyMinutes: String? = null
	var fortyFiveMinutes: String? = null
	var oneHour: String? = null
	var twoHours: String? = null
	var threeHours: String? = null
	lateinit var primaryColor: ThemeColor
	lateinit var strings: Languages.Language.Strings
	lateinit var style: Styles.Style
	/**
	 * Built from this view model on first read of sleepTimerVM.
	 */
	private val sleepTimerVMLazy = ChildAIMViewModelLazy(this, SleepTimerViewModel::class)
	val sleepTimerVM get() = sleepTimerVMLazy.value

	fun init(pageIndexer: PageIndexer?) {
		// first() throws NoSuchElementException when the current station has no sleep timer
		// feature.
		val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).first()
		pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SLEEP_TIMER, feature)

		// Reads the lateinit strings, so calling init before they are set throws.
		fifteenMinutes = "15 ${strings.sleep_timer_minutes}"
		thirtyMinutes = "30 ${strings.sleep_timer_minutes}"
		fortyFiveMinutes = "45 ${strings.sleep_timer_minutes}"
		oneHour = "1 ${strings.sleep_timer_hour}"
		twoHours = "2 ${strings.sleep_timer_hours}"
		threeHours = "3 ${strings.sleep_timer_hours}"

		sleepTimerVM.init(SleepTimer)

		// Each flag compares the current duration in milliseconds with one preset, so at most one
		// is true. For example, a 30 minute timer gives 1,800,000 and sets only sleepTimer30Min,
		// while a duration matching no preset leaves all six false.
		sleepTimer15Min.value = SleepTimer.getDuration() ==
				TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES)
		sleepTimer30Min.value = SleepTimer.getDuration() ==
				TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES)
		sleepTimer45Min.value = SleepTimer.getDuration() ==
				TimeUnit.MILLISECONDS.convert(45, TimeUnit.MINUTES)
		sleepTimer1Hour.value = SleepTimer.getDuration() ==
				TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS)
		sleepTimer2Hours.value = SleepTimer.getDuration() ==
				TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS)
		sleepTimer3Hours.value = SleepTimer.getDuration() ==
				TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS)

		view?.bindData(this)
	}

	/**
	 * These initializers run at construction, so the LiveData objects exist before init assigns
	 * them.
	 */
	var sleepTimer15Min = MutableLiveData<Boolean>()
	var sleepTimer30Min = MutableLiveData<Boolean>()
	var sleepTimer45Min = MutableLiveData<Boolean>()
	var sleepTimer1Hour = MutableLiveData<Boolean>()
	var sleepTimer2Hours = MutableLiveData<Boolean>()
	var sleepTimer3Hours = MutableLiveData<Boolean>()

	var defaultButtonColor = "#444444"

	override fun onCleared() {
		super.onCleared()
	}

}
