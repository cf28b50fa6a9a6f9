/*
 * Prepares the sleep-timer options screen. init registers the sleep-timer page with the optional
 * PageIndexer, builds six localized duration labels and initializes the parent sleep-timer view
 * model with SleepTimer. It then sets six LiveData flags by the running timer's duration and binds
 * the view. strings must be assigned before init, because the labels read it.
 */
package talrilix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import java.util.concurrent.TimeUnit

class SleepTimerViewModel : ViewBoundViewModel<SleepTimerViewModel.SleepTimerView>() {

    interface SleepTimerView : ViewBinderI<SleepTimerViewModel> {
        override fun bindData(viewModel: SleepTimerViewModel)
    }

    override fun onCleared() {
        super.onCleared()
    }

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    lateinit var primaryColor: PrimaryColor

    /**
     * Labels for the six choices stay null until init fills them, e.g. "45 " followed by
     * strings.sleep_timer_minutes.
     */
    var fifteenMinutes: String? = null
    var thirtyMinutes: String? = null
    var fortyFiveMinutes: String? = null
    var oneHour: String? = null
    var twoHours: String? = null
    var threeHours: String? = null

    var defaultButtonColor: String = "#444444"

    val sleepTimerVM: sleeptimer.SleepTimerViewModel by ParentViewModelLazy(
        this,
        sleeptimer.SleepTimerViewModel::class
    )

    fun init(pageIndexer: PageIndexer?) {
        // first() throws NoSuchElementException when the current station has no sleep-timer
        // feature.
        val sleepFeature =
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SLEEP_TIMER).first()
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.SLEEP_TIMER,
            sleepFeature
        )
        fifteenMinutes = "15 ${strings.sleep_timer_minutes}"
        thirtyMinutes = "30 ${strings.sleep_timer_minutes}"
        fortyFiveMinutes = "45 ${strings.sleep_timer_minutes}"
        // One hour takes the singular word, while two and three take the plural.
        oneHour = "1 ${strings.sleep_timer_hour}"
        twoHours = "2 ${strings.sleep_timer_hours}"
        threeHours = "3 ${strings.sleep_timer_hours}"

        sleepTimerVM.init(SleepTimer)
        // Mark the option that matches the running timer's duration
        val duration = SleepTimer.getDuration()
        // Matches exactly: 15 minutes converts to 900,000 ms, so a duration of 900,001 ms sets
        // this false. The six targets differ, so at most one flag becomes true, and an unlisted
        // duration leaves all six false.
        sleepTimer15Min.value = duration == TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES)
        sleepTimer30Min.value = duration == TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES)
        sleepTimer45Min.value = duration == TimeUnit.MILLISECONDS.convert(45, TimeUnit.MINUTES)
        sleepTimer1Hour.value = duration == TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS)
        sleepTimer2Hours.value = duration == TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS)
        sleepTimer3Hours.value = duration == TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS)

        view?.bindData(this)
    }


    /**
     * Selection flags hold no value until init writes them.
     */
    var sleepTimer15Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer30Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer45Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer1Hour: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer2Hours: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer3Hours: MutableLiveData<Boolean> = MutableLiveData()

}
