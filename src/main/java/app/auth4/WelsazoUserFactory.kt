/*
 * Returns a new WelsazoAuthUser from its no-argument constructor on each newInstance call.
 */
package app.auth4

import app.user2.UserFactory
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.user.WelsazoAuthUser

class WelsazoUserFactory : UserFactory<WelsazoAuthUser> {
    override fun newInstance() = WelsazoAuthUser()
}
