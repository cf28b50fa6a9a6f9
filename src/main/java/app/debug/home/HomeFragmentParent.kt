/*
 * Contract a parent fragment implements to show the login page.
 */
package app.debug.home

interface HomeFragmentParent {
    fun showLoginPage()
}
