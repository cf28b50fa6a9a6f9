/*
 * An empty activity used as every activity target in the default config.
 */
package app.auth3

import androidx.appcompat.app.AppCompatActivity

class PlaceholderActivity : AppCompatActivity()
