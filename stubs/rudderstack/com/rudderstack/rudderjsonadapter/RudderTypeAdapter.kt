// Stand-in for the RudderStack JSON adapter (com.rudderstack.kotlin.sdk:rudderjsonadapter), which no public
// registry serves: a subclass carries the full generic type T, which a bare Class loses. No member is called.
package com.rudderstack.rudderjsonadapter

abstract class RudderTypeAdapter<T>
