/*
 * Supplies a ViewPager2 with one page per station feature and builds a new fragment for each
 * position from that feature's type. RSS and on-demand pages receive the feature id and feed ids.
 * Any type without a branch falls back to HomeFragment.
 */
package app.feature

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.comparison.isGreaterThan
import app.ondemand.OnDemandFragment
import app.ondemand2.OnDemandListFragment
import app.favourites.FavouriteTracksFragment
import fragments.youtube.YouTubeFragment
import app.otherapps.OtherAppsFragment
import app.recordmessage.RecordMessageFragment
import app.social3.SocialFragment
import app.stations2.StationsFragment
import app.tracks2.TracksFragment
import app.ui.contacts.ContactFragment
import app.ui.sleeptimer.SleepTimerFragment
import com.renvolia.templateapp.core.startup.Startup
import home.HomeFragment
import ui.newsfeed.NewsFeedFragment

class FeaturePagerAdapter(
    frag: Fragment, val features: List<Startup.Station.Feature>
) : FragmentStateAdapter(frag) {

    override fun createFragment(position: Int): Fragment {
        when (features[position].type) {
            Startup.FeatureType.HOME2 -> return HomeFragment()
            Startup.FeatureType.TRACK -> return TracksFragment()
            Startup.FeatureType.SOCIAL -> return SocialFragment()
            // The first feed's id is passed when feeds is present. A null feeds list or an empty
            // one yields a null feed id.
            Startup.FeatureType.RSS -> {
                features[position].feeds?.let {
                    return NewsFeedFragment.newInstance(features[position].id, it.firstOrNull()?.id)
                }
                return NewsFeedFragment.newInstance(features[position].id, null)
            }
            // With three feeds the list fragment is built from the feature id. With exactly one
            // feed the single fragment gets that feed's id. An empty list or null feeds gives an
            // OnDemandFragment with no arguments.
            Startup.FeatureType.ON_DEMAND -> {
                features[position].feeds?.let {
                    return when {
                        it.size.isGreaterThan(1) -> OnDemandListFragment.newInstance(features[position].id)
                        it.size == 1 -> OnDemandFragment.newInstance(features[position].id, features[position].feeds?.first()?.id)
                        else -> OnDemandFragment()
                    }
                }
                return OnDemandFragment()
            }
            Startup.FeatureType.YOUTUBE -> return YouTubeFragment.newInstance(features[position].id)
            Startup.FeatureType.OTHER_APPS -> return OtherAppsFragment()
            Startup.FeatureType.RECORD_AUDIO -> return RecordMessageFragment()
            Startup.FeatureType.SLEEP_TIMER -> return SleepTimerFragment()
            Startup.FeatureType.STATIONS -> return StationsFragment()
            Startup.FeatureType.CONTACT -> return ContactFragment()
            Startup.FeatureType.FAVOURITES -> return FavouriteTracksFragment()
            else -> return HomeFragment()
        }
    }

    /**
     * Positions passed to createFragment range from 0 to features.size - 1, so indexing the list
     * stays in bounds.
     */
    override fun getItemCount(): Int = features.size

    fun cleanUp() {

    }

}
