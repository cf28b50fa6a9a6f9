/*
 * Activity extensions that hide or show the soft keyboard, falling back to a fresh View when
 * nothing in the activity has focus.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun Activity.hideKeyboard() {
  (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    .hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

fun Activity.showKeyboard() {
  // Showing goes through the window insets controller for the IME type, not through
  // InputMethodManager as hiding does.
  val view = currentFocus ?: View(this)
  window
    .run { WindowCompat.getInsetsController(this, view) }
    .show(WindowInsetsCompat.Type.ime())
}
