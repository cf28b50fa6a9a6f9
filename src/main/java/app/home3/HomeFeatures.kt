/*
 * Filters the current station's features down to those shown on the swipeable second home page,
 * recomputing on every read of the property.
 */
package app.home3

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import login2.LoginDelegate

object HomeFeatures {

    val swipeableHomePageTwoFeatures: List<Startup.Station.Feature>
        get() {
            // A feature is kept if it is swipeable or of type HOME2, is never FAVOURITES even when
            // swipeable, and allows the current login state.
            return TemplateAppCore.getCurrentStationFeatures().filter { feature ->
                (feature.swipeableOnHomePage || feature.type == Startup.FeatureType.HOME2)
                        && feature.type != Startup.FeatureType.FAVOURITES
                        && feature.shouldShowForLoginState(LoginDelegate.isLoggedIn())
            }
        }

}
