package app.ui.sleeptimer

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Implemented by the host of [SleepTimerFragment].
 * The fragment retrieves the [PageIndexer] instance and passes it to its ViewModel.
 */
interface PageIndexerHost {
    /**
     * Read in onViewCreated. If no host implements this, the ViewModel gets null.
     */
    val pageIndexer: PageIndexer
}
