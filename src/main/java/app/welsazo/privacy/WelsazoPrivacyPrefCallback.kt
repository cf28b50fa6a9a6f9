/*
 * Joins the privacy-prefs adapter's selection and removal callbacks with resource acquisition, so
 * one object reacts to preference changes and also takes ownership of the disposables handed to
 * it.
 */
package app.welsazo.privacy

import app.resource.Disposable
import app.resource.ResourceAcquirer
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.adapter.WelsazoPrivacyPrefsAdapter
import com.renvolia.templateapp.core.startup.Startup

interface WelsazoPrivacyPrefCallback : WelsazoPrivacyPrefsAdapter.PrefCallback,
                                      ResourceAcquirer
{

    override fun onPrefSelected(pref: Startup.WelsazoPrivacyPref)

    override fun onPrefRemoved(pref: Startup.WelsazoPrivacyPref)

    override fun acquire(disposable: Disposable)

}
