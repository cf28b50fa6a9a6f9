/*
 * Supplies new instances of a specific User type through newInstance().
 */
package app.user2

import app.user.User

interface UserFactory<T> where T : User {
    fun newInstance(): T
}
