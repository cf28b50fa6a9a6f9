// Stand-in for the RudderStack repository module (com.rudderstack.android.sdk:repository), which no public
// registry serves: the column annotation that the app's table annotation holds; no member is read.
package com.rudderstack.android.repository.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class RudderField
