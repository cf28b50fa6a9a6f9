/*
 * Builds ExoPlayer HTTP data sources backed by OkHttp. The shorter constructors pass null for the
 * listener or cache control they lack and delegate to the full constructor. Each created source
 * gets the stored call factory, user agent and cache control along with the default request
 * properties. The fixed header map is then set on it as request properties, and the listener is
 * attached if one exists.
 */
package app.media

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import okhttp3.CacheControl
import okhttp3.Call

class OkHttpDataSourceFactory : HttpDataSource.BaseFactory {

	private val callFactory: Call.Factory
	private val userAgent: String?
	private val listener: TransferListener?
	private val cacheControl: CacheControl?
	private val headers: Map<String, String>?

	constructor(callFactory: Call.Factory, userAgent: String?, headers: Map<String, String>?) :
			this(callFactory, userAgent, null, null, headers)

	constructor(callFactory: Call.Factory, userAgent: String?, cacheControl: CacheControl?, headers: Map<String, String>?) :
			this(callFactory, userAgent, null, cacheControl, headers)

	constructor(callFactory: Call.Factory, userAgent: String?, listener: TransferListener?, headers: Map<String, String>?) :
			this(callFactory, userAgent, listener, null, headers)

	constructor(callFactory: Call.Factory, userAgent: String?, listener: TransferListener?, cacheControl: CacheControl?, headers: Map<String, String>?) {
		this.callFactory = callFactory
		this.userAgent = userAgent
		this.listener = listener
		this.cacheControl = cacheControl
		this.headers = headers
	}

	protected override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): OkHttpDataSource {
		val dataSource =
			OkHttpDataSource(callFactory, userAgent, cacheControl, defaultRequestProperties)
		// The headers become request properties of the new source, so every request it makes
		// carries them.
		applyHeaders(dataSource, headers)
		if (listener != null) {
			dataSource.addTransferListener(listener)
		}
		return dataSource
	}

	/**
	 * Does nothing when either argument is null or when the source is not an HttpDataSource.
	 */
	protected fun applyHeaders(dataSource: DataSource?, headers: Map<String, String>?) {
		if (dataSource == null || headers == null) {
			return
		}

		if (dataSource is HttpDataSource) {
			headers.forEach { (key, value) -> dataSource.setRequestProperty(key, value) }
		}
	}

}
