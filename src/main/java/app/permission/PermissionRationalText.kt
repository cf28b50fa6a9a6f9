/*
 * Carries the rationale message and its negative and positive texts for a permission prompt.
 * toString prints these under its own label, and a typealias gives a second spelling.
 */
package app.permission

data class PermissionRationalText(
    val permissionRational: String,
    val permissionRationalNegativeText: String,
    val permissionRationalPositiveText: String
) {
    override fun toString(): String =
        "AIMPermissionsRationalText(permissionRational=$permissionRational, " +
            "permissionRationalNegativeText=$permissionRationalNegativeText, " +
            "permissionRationalPositiveText=$permissionRationalPositiveText)"
}

typealias PermissionRationaleText = PermissionRationalText
