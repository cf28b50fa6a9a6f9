/*
 * Downloads a configured feed over HTTP with OkHttp, can cache the body in the app's files
 * directory, and serves cached or bundled raw-resource data when the server answers 304. start()
 * builds the headers (conditional-request validators and app metadata), rewrites the host through
 * HostRegistry, and derives a client from the shared staticClient with the config's timeouts. It
 * then runs the call synchronously and fills a DownloadResult with status, headers, a stream and
 * the server clock offset. Cache files, ETag values and Last-Modified values are all keyed by the
 * md5 of the URL plus config version, so they stay in step. A scheduled task cancels the call
 * after timeoutLoadMs, and release() closes the body left from the last start().
 */
package app.feed.http

import android.content.Context
import android.content.res.Resources
import app.feed3.BaseFeedProvider
import app.feed3.DownloadResult
import app.feed3.FeedHandler
import app.hosts.HostRegistry
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.verbose
import app.logging3.warning
import app.util.PackageInfoHelper
import com.renvolia.framework.base.feed.HttpMethod
import com.renvolia.framework.utils.extensions.md5
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

/**
 * Per-call state lives in fields: start() and setPostBody() set client, requestBody and
 * responseBody, and release() later closes responseBody.
 */
@Suppress("PrivatePropertyName")
class HttpFeed(feedConfig: AdvertRequest = AdvertRequest.defaultConfig) : BaseFeedProvider<AdvertRequest>(feedConfig) {

    /**
     * Parses the server's Date header; Locale.UK fixes English day and month names whatever the
     * device locale is.
     */
    private val httpDateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.UK)

    private lateinit var client: OkHttpClient
    /**
     * Set only by setPostBody() when the config has postData, and read when the request method is
     * chosen.
     */
    private var requestBody: RequestBody? = null
    private var responseBody: ResponseBody? = null

    override var feedConfig: AdvertRequest = feedConfig
        get() = field
        set(value) {
            field = value
        }

    override val feedName: String
        get() = feedConfig.feedName

    /**
     * Alias for feedConfig; writes go straight through to it.
     */
    override var config: AdvertRequest
        get() = feedConfig
        set(feedConfig) {
            this.feedConfig = feedConfig
        }

    override fun newInstance(providerConfig: AdvertRequest): HttpFeed {
        return HttpFeed(providerConfig)
    }

    /**
     * Swaps the host of url for the one HostRegistry holds for the config's hostType, keeping
     * protocol, port (-1 meaning default) and path with query. It also overwrites the config's
     * read and connect timeouts from the host's timeout in seconds, so 15 becomes 15000 ms. The
     * original url comes back when hostType is null, the host is unknown or parsing throws.
     */
    private fun resolveHostUrl(url: String): String {
        val hostType = feedConfig.hostType

        return if (hostType != null) {
            try {
                val urlObj = URL(url)
                val hostData = HostRegistry.getHost(hostType) ?: return url
                val resolvedUrl = URL(urlObj.protocol, hostData.hostName, urlObj.port, urlObj.file).toString()
                feedConfig.timeoutReadMs = (hostData.timeout * 1000L)
                feedConfig.timeoutConnectMs = (hostData.timeout * 1000L)
                resolvedUrl
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                url
            }
        } else {
            url
        }
    }

    companion object {
        /**
         * Shared base client; newBuilder() copies share its connection pool and dispatcher, while
         * each call gets its own timeouts and interceptors.
         */
        var staticClient = OkHttpClient()
    }

    private fun buildClient(): OkHttpClient {

        val builder = staticClient.newBuilder()

        builder.readTimeout(feedConfig.timeoutReadMs, TimeUnit.MILLISECONDS)
        builder.writeTimeout(feedConfig.timeoutWriteMs, TimeUnit.MILLISECONDS)
        builder.connectTimeout(feedConfig.timeoutConnectMs, TimeUnit.MILLISECONDS)

        // Added as network interceptors, so they see each request actually sent on the wire,
        // including redirects.
        feedConfig.interceptors?.forEach {
            builder.addNetworkInterceptor(it)
        }

        return builder.build()
    }

    private val appContext: Context?
        get() = AppContext.context.get()

    /**
     * Turns the cache key into a file name; if encoding throws, every such key maps to the single
     * name temp.cache.
     */
    private fun encodeFileName(url: String): String {
        val encodedFileName: String
        try {
            encodedFileName = URLEncoder.encode(url, "UTF-8")
        } catch (e: java.lang.Exception) {
            return "temp.cache"
        }
        return encodedFileName
    }

    /**
     * Returns null when caching is off, no context is available or no file exists for the current
     * cache key; the caller owns the stream and must close it.
     */
    private fun openCacheStream(): InputStream? {
        if (!feedConfig.cache) { return null }
        val context = appContext ?: return null

        info(feedName, "Loading from cache...")

        val cacheKey = md5(cacheUrl)
        val cacheStream: InputStream?
        val cacheFilename = encodeFileName(cacheKey)
        val cache = File(context.filesDir, cacheFilename)

        cacheStream = if (cache.exists()) {
            FileInputStream(cache)
        }
        else {
            debug(feedName,"Cannot find in cache...")
            null
        }

        return cacheStream
    }

    /**
     * A resource id that does not resolve, such as a negative one, ends in
     * Resources.NotFoundException and a null result.
     */
    private fun openResourceStream(configCacheResourceId: Int): InputStream? {
        info(feedName,"Loading from resource...")
        val context = appContext ?: return null
        var inputStream: InputStream? = null
        try {
            inputStream = context.resources.openRawResource(configCacheResourceId)
        } catch (e: Resources.NotFoundException) {
            warning(e, feedName,"Can't find resource")
        } catch (e: NullPointerException) {
            warning(e, feedName,"Can't find resource")
        }

        return inputStream
    }

    /**
     * Tries the cache file first and falls back to the bundled resource in feedConfig.res; both
     * can yield null.
     */
    override val inputStreamFromDisk: InputStream? get() {

        var inputStream: InputStream? = null

        inputStream = openCacheStream()
        if (inputStream == null) {
            inputStream = openResourceStream(feedConfig.res)
        }

        return inputStream
    }

    override fun release() {
        info(feedName,"Release")
        responseBody?.close()
    }

    override fun start(feedHandler: FeedHandler<*>): DownloadResult {

        info(feedName,"start")

        val downloadResult = DownloadResult()

        // Without an application context nothing is sent, and an empty, unsuccessful result comes
        // back.
        val context = appContext ?: return downloadResult

        val cacheKey = md5(cacheUrl)
        val headers = this.feedConfig.headerBuilder.build() ?: HashMap()

        // Validators are sent only when caching is enabled and some on-disk copy exists (a cache
        // file, or a resource id of 0 or more), because a 304 answer is served from
        // inputStreamFromDisk.
        if (feedConfig.useIfModifiedSinceHeader && feedConfig.cache) {
            val cacheFilename = encodeFileName(cacheKey)
            val cache = File(context.filesDir, cacheFilename)

            val resourceExists = (feedConfig.res >= 0)

            if (cache.exists() || resourceExists) {

                feedHandler.getModifiedDateFor(cacheKey)?.let { modifiedDate ->
                    headers["If-Modified-Since"] = modifiedDate
                }

                feedHandler.getEtagFor(cacheKey)?.let { etag ->
                    headers["If-None-Match"] = etag
                }

            }
        }

        val headersBuilder = Headers.Builder()
        headers.entries.forEach { (k, v) ->
            headersBuilder.add(k, v)
        }

        if (config.includeAppMetaDataInHeader) {
            headersBuilder.add("AIM-App-Platform", "Android")

            var appName = context.getString(StringResIds.app_name)
            // OkHttp rejects non-ASCII header values, so anything outside 0x00-0x7F is stripped:
            // "Café" becomes "Caf".
            appName = appName.replace(Regex("[^\\x00-\\x7F]"), "")
            headersBuilder.add("AIM-App-Name", appName)

            var versionName = PackageInfoHelper.getVersionName(context)
            versionName = versionName.replace(Regex("[^\\x00-\\x7F]"), "")
            headersBuilder.add("AIM-App-Version-Name", versionName)

            val appVersionCode = PackageInfoHelper.getVersionCode(context)
            headersBuilder.add("AIM-App-Version-Code", appVersionCode.toString())
        }

        // Must run before buildClient(), because resolving the host can rewrite the timeouts the
        // client is built with.
        val url = resolveHostUrl(feedConfig.url)

        client = buildClient()

        val requestBuilder = Request.Builder().url(url).headers(headersBuilder.build())
        // The Content-Type comes from the caller's headers map, and the body has to exist before
        // the method is chosen below.
        feedConfig.postData?.let {
            setPostBody(it, headers)
        }

        // POST, PUT and PATCH set a method only when a body exists, and without one the builder
        // keeps its default GET. DELETE is sent with or without a body.
        when (feedConfig.method) {
            HttpMethod.GET -> requestBuilder.get()
            HttpMethod.HEAD -> requestBuilder.head()
            HttpMethod.POST -> requestBody?.let { requestBuilder.post(it) }
            HttpMethod.PUT -> requestBody?.let { requestBuilder.put(it) }
            HttpMethod.DELETE -> {
                requestBody?.let {
                    requestBuilder.delete(it)
                } ?: requestBuilder.delete()
            }
            HttpMethod.PATCH -> requestBody?.let { requestBuilder.patch(it) }
        }

        val request = requestBuilder.build()

        var response: Response? = null

        // Start time
        val requestStartMs = Date().time

        val call = client.newCall(request)

        // Cancels the call if it is still running once the load timeout has passed
        val executor = Executors.newScheduledThreadPool(1)
        // If this fires while execute() is still blocking, cancel() makes execute() throw an
        // IOException, which the catch below records.
        executor.schedule({ cancelOnTimeout(call, this) }, feedConfig.timeoutLoadMs, TimeUnit.MILLISECONDS)

        try {
            info(feedName,"#######################################################")
            info(feedName,"Request: ")
            logHeaders(request.headers)
            info(feedName,"Url: " + url)
            info(feedName,"Type: " + request.method)
            if (requestBody != null) {
                debug(feedName,"Post data: " + feedConfig.postData)
            }
            info(feedName,"-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

            // Blocks the calling thread; responseBody is kept so release() can close it.
            response = call.execute()
            responseBody = response.body
            info(feedName,"#######################################################")
            info(feedName,"Response: ")
            info(feedConfig.feedName, "Response code: " + response.code)
            downloadResult.responseCode = response.code
            downloadResult.responseHeaders = response.headers.toMap()
            logHeaders(response.headers)
            info(feedName,"-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

            // Ping time
            val requestEndMs = Date().time
            // Covers logging and the blocking call: a start of 1000 ms and an end of 1350 ms give
            // 350 ms, which is reported to HostRegistry.
            val deltaLoadTimeMs = requestEndMs - requestStartMs

            // A successful call reports its timing, a 304 leaves the host's stats alone, and any
            // other status marks the URL as failed.
            feedConfig.hostType?.let { hostType ->
                if (response.isSuccessful) {
                    HostRegistry.setResponseTime(
                        hostType,
                        url,
                        deltaLoadTimeMs
                    )
                } else if (response.code == 304) {
                    hostType.verbose(feedName, "Response code 304 skipping DynamicHostManager update")
                } else {
                    HostRegistry.setError(
                        hostType,
                        url
                    )
                }
            }

            // A missing body yields a result that is neither successful nor carries an exception.
            if (responseBody == null) {

                debug(feedName,"Body is null")

            }
            else if (response.code == 304) {

                downloadResult.successful = true
                // A 304 means the stored copy is still current, so data is read from the cache
                // file or the bundled resource.
                downloadResult.inputStream = inputStreamFromDisk

            }
            else if (!response.isSuccessful) {

                val message = "Request was not successful, code: ${response.code} :- ${response.message}"

                downloadResult.exception = Exception(message)

                // string() reads the rest of the body and closes it.
                error(feedConfig.feedName, "Error response: ${responseBody?.string()}")

            }
            else {
                downloadResult.successful = true
                downloadResult.inputStream = openResponseStream(
                    context,
                    response,
                    feedHandler
                )
            }

            // Server offset
            downloadResult.httpServerOffset = getServerOffset(response)
            // httpServerTime is the parsed Date header or null; getServerOffset above parses the
            // same header a second time.
            downloadResult.httpServerTime = parseServerTime(response)

        }
        catch (e: Exception) {
            error(e,feedName,"Network Error ${e.localizedMessage}")
            // On failure the result keeps whatever fields were set before the exception, and
            // records the exception.
            downloadResult.exception = e
            return downloadResult
        }
        finally {
            // Runs on both the normal path and the early-return path, and drops the pending
            // timeout task so it cannot cancel a finished call.
            executor.shutdownNow()
        }

        return downloadResult

    }

    /**
     * Local clock minus server clock: a local time of 1_000_500 and a server time of 1_000_000
     * give 500. The result is 0 when the Date header is missing or cannot be parsed.
     */
    private fun getServerOffset(response: Response): Long {
        parseServerTime(response)?.let {
            return System.currentTimeMillis() - it
        }
        return 0
    }

    /**
     * The return inside let leaves the function with the parsed millis. A missing header gives
     * null, and a parse failure is logged and also gives null.
     */
    private fun parseServerTime(response: Response): Long? {
        return try {
            response.header("Date")?.let {
                return httpDateFormat.parse(it)?.time
            }
            null
        } catch (e: Exception) {
            error(feedName,"httpServerTime: null (Unknown)")
            null
        }
    }

    private val configVersion: Int
        get() = feedConfig.version

    /**
     * Appending the version means a config version change produces a new cache key: a url ending
     * in /feed with version 3 becomes /feed3.
     */
    private val cacheUrl: String
        get() = feedConfig.url + configVersion

    /**
     * With caching on, streams the whole body into the cache file, records Last-Modified and ETag
     * under the same key only after the write succeeds, and returns a stream over the file. On
     * IOException it deletes the file and returns the network body stream instead. With caching
     * off, the body stream is returned directly.
     */
    private fun openResponseStream(context: Context, response: Response, feedHandler: FeedHandler<*>): InputStream? {

        var inputStream: InputStream? = null

        val cacheKey = md5(cacheUrl)

        if (feedConfig.cache) {

            val cacheFilename = encodeFileName(cacheKey)
            val tmpFile = File(context.filesDir, cacheFilename)

            try {
                debug(feedName,"Written to cache")
                debug(feedName,"cacheFilename: $cacheFilename")
                val sink = tmpFile.sink().buffer()
                val body = response.body
                sink.use { it.writeAll(body!!.source()) }
                storeLastModified(response, feedHandler, cacheKey)
                storeEtag(response, feedHandler, cacheKey)
                inputStream = FileInputStream(tmpFile)
            } catch (e: IOException) {
                error(e, feedName,"Failed to load from cache: ")
                tmpFile.delete()
                inputStream = response.body?.byteStream()
            }

        }
        else {
            val body = response.body
            inputStream = body?.byteStream()
        }

        return inputStream
    }

    private fun logHeaders(headers: Headers?) {

        headers?.let {
            for (i in 0 until headers.size) {
                debug(feedConfig.feedName, headers.name(i) + " : " + headers.value(i))
            }
        }

    }

    private fun storeEtag(response: Response, feedHandler: FeedHandler<*>, md5Url: String) {
        response.header("ETag")?.let {
            feedHandler.setEtagFor(md5Url, it)
        }
    }

    private fun storeLastModified(response: Response, feedHandler: FeedHandler<*>, md5Url: String) {
        response.header("Last-Modified")?.let {
            feedHandler.setLastModifiedFor(md5Url, it)
        }
    }

    /**
     * Falls back to text/plain when the headers map has no Content-Type; toMediaTypeOrNull gives
     * null for a type it cannot parse.
     */
    private fun setPostBody(postData: String, headers: HashMap<String,String>){

        headers["Content-Type"]?.let {
            requestBody = postData.toRequestBody(it.toMediaTypeOrNull())
        } ?: run {
            requestBody = postData.toRequestBody("text/plain".toMediaTypeOrNull())
        }


    }

}

/**
 * Runs on the timeout executor's thread; only a call that is not yet cancelled gets logged and
 * cancelled.
 */
private fun cancelOnTimeout(call: Call, feed: HttpFeed) {

    if (!call.isCanceled()) {
        error(feed.feedConfig.feedName, "Request timeout :- ${feed.feedConfig.timeoutLoadMs}ms")
        call.cancel()
    }
}
