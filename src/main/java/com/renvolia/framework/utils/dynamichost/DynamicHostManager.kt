/*
 * Keeps a set of alternative hosts for each host type in private SharedPreferences and chooses
 * among them. initHosts must run first: it opens the preferences and, on first run only, parses an
 * XML raw resource. Each child element of that resource is serialized and stored under its name
 * attribute, and the store is then marked initialised. getHost parses the stored XML for a type,
 * hands out each listed host once, then falls back to the host with the lowest recorded response
 * time and no error mark. setError and setResponseTime record those marks, keyed by type and URL
 * host name.
 */
package com.renvolia.framework.utils.dynamichost

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.RawRes
import com.renvolia.framework.utils.extensions.forEach
import app.logging3.Logger
import java.io.StringReader
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

object DynamicHostManager {

    /**
     * This is null until initHosts runs, and while it is unset, every other method does nothing
     * and getHost returns null.
     */
    private var preferences: SharedPreferences? = null

    fun initHosts(context: Context, @RawRes dynamicHostsRes: Int) {
        Logger.d(this, "initHosts()")
        preferences = context.getSharedPreferences("HostSettings", Context.MODE_PRIVATE)
        preferences?.let {
            // The Initialised flag makes parsing a one-time step, so later calls keep what
            // updateHosts stored, together with the selection and timing keys added since.
            if (!it.contains("Initialised")) {
                try {
                    val documentBuilderFactory = DocumentBuilderFactory.newInstance()
                    documentBuilderFactory.isNamespaceAware = true
                    val documentBuilder = documentBuilderFactory.newDocumentBuilder()
                    // The use block closes the raw resource stream after parsing, even when parse
                    // throws.
                    val doc = context.resources.openRawResource(dynamicHostsRes).use { documentBuilder.parse(InputSource(it)) }
                    val ele = doc.documentElement
                    updateHosts(ele)
                } catch (e: Exception) {
                    Logger.e(it, "Exception: ${e.message}")
                }
            }
        }
    }

    fun updateHosts(hostXml: Element) {
        Logger.d(this, "updateHosts()")
        try {
            // Only element children are stored, so text and comment nodes are skipped. A child
            // whose name attribute is "api" is saved as its own XML text under the key "api",
            // which getHost("api") reads later.
            hostXml.childNodes?.forEach { node ->
                if (node is Element) {
                    val writer = StringWriter()
                    val transformer = TransformerFactory.newInstance().newTransformer()
                    // Omitting the declaration leaves only the element's markup, which getHost
                    // parses back as a standalone document.
                    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
                    val source = DOMSource(node)
                    val result = StreamResult(writer)
                    transformer.transform(source, result)
                    val key = node.getAttribute("name")
                    preferences?.let {
                        val editor = it.edit()
                        editor.putString(key, writer.toString())
                        editor.commit()
                    }
                }
            }
            // Initialised is written only after the loop. If the transformer throws, the flag is
            // not set and the next initHosts parses again, although entries committed before the
            // failure remain.
            preferences?.let {
                val editor = it.edit()
                editor.putBoolean("Initialised", true)
                editor.commit()
            }
        } catch (e: TransformerException) {
            Logger.e(this, "TransformerException: ${e.message}")
        }
    }

    // Picks a host that was never selected before, otherwise the one with the best recorded response time
    fun getHost(hostType: String): DynamicHost? {
        // The host is returned only once a name is picked, and any parse or number error falls
        // through to null.
        var host = DynamicHost()
        preferences?.let {
            Logger.d(it, "getHost($hostType)")
            if (it.contains(hostType)) {
                val documentBuilderFactory = DocumentBuilderFactory.newInstance()
                try {
                    val documentBuilder = documentBuilderFactory.newDocumentBuilder()
                    val source = InputSource()
                    source.characterStream = StringReader(it.getString(hostType, ""))
                    val doc = documentBuilder.parse(source)
                    val xPath = XPathFactory.newInstance().newXPath()
                    try {
                        val ele = doc.documentElement
                        // If this attribute is missing or not numeric, toInt throws, the outer
                        // handler catches it, and getHost returns null.
                        host.timeout = ele.getAttribute("defaultTimeout").toInt()
                        val secondsToRetry = ele.getAttribute("exclusionTimeAfterFailure").toInt()
                        var i = 0
                        var chosenHost = 0
                        var fastestResponseTime = -1L
                        // These are the host children of the stored type element, in document
                        // order.
                        val hosts = xPath.evaluate("host", ele, XPathConstants.NODESET) as? NodeList
                        hosts?.forEach { n ->
                            if (host.hostName.isNotEmpty()) return@forEach
                            val name = (n as? Element)?.getAttribute("name")
                            // The _selected key marks a host as handed out. The first host without
                            // it is chosen and marked at once, so with hosts a, b and c,
                            // successive calls return a, then b, then c, and only then rank by
                            // response time.
                            if (!it.contains("${hostType}_${name}_selected")) {
                                val editor = it.edit()
                                editor.putBoolean("${hostType}_${name}_selected", true)
                                editor.commit()
                                host.hostName = name ?: ""
                                Logger.d(it, "${host.hostName}: Selected (Unused)")
                                return@forEach
                            } else {
                                // An error mark older than the retry window is removed, which lets
                                // the host compete in the response-time check below.
                                if (it.contains("${hostType}_${name}_errortime")) {
                                    val time = it.getLong("${hostType}_${name}_errortime", -1)
                                    if (time + secondsToRetry < Date().time) {
                                        val editor = it.edit()
                                        editor.remove("${hostType}_${name}_errortime")
                                        editor.apply()
                                    }
                                }
                                if (it.contains("${hostType}_${name}_responsetime")) {
                                    val responseTime = it.getLong("${hostType}_${name}_responsetime", -1)
                                    // The lowest response time among hosts with no error mark
                                    // wins, and -1 means no candidate yet. With a at 120 and b at
                                    // 80, b is kept.
                                    if (fastestResponseTime == -1L || responseTime < fastestResponseTime) {
                                        if (!it.contains("${hostType}_${name}_errortime")) {
                                            fastestResponseTime = responseTime
                                            chosenHost = i
                                        }
                                    }
                                }
                                i++
                            }
                        }
                        // No unused host was found, so the index chosen above is used. It stays 0,
                        // the first host, when no host had both a response time and no error mark.
                        if (host.hostName.isEmpty()) {
                            host.hostName = (hosts?.item(chosenHost) as? Element)?.getAttribute("name") ?: ""
                            Logger.d(it, "${host.hostName}: Selected (Best response time)")
                        }
                        return host
                    } catch (e: XPathExpressionException) {
                        Logger.e(it, "Error: ${e.message}")
                    }

                } catch (e: Exception) {
                    Logger.e(it, e, "Error: ${e.message}")
                }
            }
        }
        // This is reached when preferences are unset, the type was never stored, or parsing
        // failed.
        return null
    }

    fun setError(hostType: String, url: String) {
        Logger.d(this, "setError($hostType, $url)")
        preferences?.let {
            try {
                // Only the URL's host part forms the key, so it matches getHost's keys when a host
                // element's name equals that host name.
                val parsedUrl = URL(url)
                val editor = it.edit()
                // The stored value is milliseconds since the epoch, and getHost compares it with
                // the current time to decide when to clear the mark.
                editor.putLong("${hostType}_${parsedUrl.host}_errortime", Date().time)
                editor.commit()
            } catch (e: MalformedURLException) {
                Logger.e(it, "Error: ${e.message}")
            }
        }
    }

    fun setResponseTime(hostType: String, url: String, responseTime: Long) {
        Logger.d(this, "setResponseTime($hostType, $url, $responseTime)")
        preferences?.let {
            try {
                val parsedUrl = URL(url)
                val editor = it.edit()
                // Only the latest response time is kept for each host, so earlier values are
                // overwritten.
                editor.putLong("${hostType}_${parsedUrl.host}_responsetime", responseTime)
                editor.commit()
            } catch (e: MalformedURLException) {
                Logger.e(it, "Error: ${e.message}")
            }
        }
    }
}
