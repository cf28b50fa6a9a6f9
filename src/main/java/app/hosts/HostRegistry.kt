/*
 * Picks one host per host type from XML host lists kept in SharedPreferences, and keeps per-host
 * response times and failure times that steer later picks. initHosts must run first: it opens the
 * "HostSettings" preferences and, once only, copies each child element of a raw XML resource into
 * them through updateHosts. getHost parses the stored list for a type and takes the first host
 * never chosen before. Failing that, it takes the host with the lowest stored response time that
 * has no active error. setError and setResponseTime key their values by the URL's host, so they
 * count only when it equals a host's name attribute.
 */
package app.hosts

import android.content.Context
import android.content.SharedPreferences
import app.logging3.debug
import app.logging3.error
import com.renvolia.framework.utils.extensions.forEach
import java.io.StringReader
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory
import kotlin.jvm.internal.Ref
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

object HostRegistry {

    /**
     * Stays null until initHosts runs, and every public method does nothing while it is null.
     */
    private var prefs: SharedPreferences? = null

    // A host never selected before is taken at once; otherwise the fastest host without a pending error is remembered.
    private fun evaluateHostNode(prefs: SharedPreferences, hostType: String, config: HostConfig, exclusionTime: Int, bestResponseTime: Ref.LongRef, bestIndex: Ref.IntRef, hostIndex: Ref.IntRef, item: Node) {
        // A non-Element node gives a null name, and the keys then contain the text "null".
        val name = (item as? Element)?.getAttribute("name")
        if (!prefs.contains("${hostType}_${name}_selected")) {
            val editor = prefs.edit()
            editor.putBoolean("${hostType}_${name}_selected", true)
            // Saving the flag at once makes the next getHost for this type treat the host as used.
            editor.commit()
            config.hostName = name ?: ""
            debug(prefs, "${config.hostName}: Selected (Unused)")
            return
        }
        if (prefs.contains("${hostType}_${name}_errortime")) {
            val errorTime = prefs.getLong("${hostType}_${name}_errortime", -1)
            // Both times are in milliseconds. With an error at 1000, an exclusion time of 500 and
            // now at 1600, the error is dropped and the host can compete again.
            if ((errorTime + exclusionTime) < Date().time) {
                val editor = prefs.edit()
                editor.remove("${hostType}_${name}_errortime")
                editor.apply()
            }
        }
        if (prefs.contains("${hostType}_${name}_responsetime")) {
            val newResponseTime = prefs.getLong("${hostType}_${name}_responsetime", -1)
            // A value of -1 means no best host has been found yet.
            if (bestResponseTime.element == -1L || newResponseTime < bestResponseTime.element) {
                // This check runs after any expired error has been removed. apply() updates the
                // in-memory values at once, so such a host counts here.
                if (!prefs.contains("${hostType}_${name}_errortime")) {
                    bestIndex.element = hostIndex.element
                    bestResponseTime.element = newResponseTime
                }
            }
        }
        // This counts every node visited, so bestIndex matches the position later passed to
        // item().
        hostIndex.element = hostIndex.element + 1
    }

    /**
     * Stores the element, without an XML declaration, under its own name attribute; getHost later
     * reads that key as the host type. Non-element children such as whitespace text are skipped.
     */
    private fun writeHostNode(host: Node) {
        if (host is Element) {
            val writer = StringWriter()

            val it = TransformerFactory.newInstance().newTransformer()
            it.setOutputProperty("omit-xml-declaration", "yes")
            it.transform(DOMSource(host), StreamResult(writer))

            val name = host.getAttribute("name")
            val prefs = prefs
            if (prefs != null) {
                val editor = prefs.edit()
                editor.putString(name, writer.toString())
                editor.commit()
            }
        }
    }

    /**
     * Returns null when the registry is not initialised, nothing is stored for the type, or
     * parsing fails.
     */
    fun getHost(hostType: String): HostConfig? {
        prefs?.let { prefs ->
            debug(prefs, "getHost($hostType)")
            if (prefs.contains(hostType)) {
                val config = HostConfig()
                val factory = DocumentBuilderFactory.newInstance()
                try {
                    val builder = factory.newDocumentBuilder()
                    val targetReader = StringReader(prefs.getString(hostType, ""))
                    val source = InputSource()
                    source.characterStream = targetReader
                    val doc = builder.parse(source)

                    val xPathFactory = XPathFactory.newInstance()
                    val xpath = xPathFactory.newXPath()
                    try {
                        val file = doc.documentElement
                        // A missing or non-numeric attribute makes toInt throw. The outer catch
                        // then logs it and null is returned.
                        config.timeout = file.getAttribute("defaultTimeout").toInt()
                        val timeout = file.getAttribute("exclusionTimeAfterFailure").toInt()
                        val bestIndex = Ref.IntRef()
                        val bestResponseTime = Ref.LongRef()
                        bestResponseTime.element = -1L
                        // The relative path selects only the direct host children of the root
                        // element.
                        val result = xpath.evaluate("host", file, XPathConstants.NODESET)
                        val hostNodes = result as? NodeList
                        val hostIndex = Ref.IntRef()
                        // The loop keeps going after a pick, but the body does nothing once
                        // hostName is set.
                        hostNodes?.forEach { if (config.hostName.isEmpty()) evaluateHostNode(prefs, hostType, config, timeout, bestResponseTime, bestIndex, hostIndex, it) }
                        if (config.hostName.isNotEmpty())
                            return config

                        // bestIndex starts at 0, so if no host qualifies the first one is chosen.
                        // With no host nodes the name ends up empty.
                        val name = (hostNodes?.item(bestIndex.element) as? Element)?.getAttribute("name")
                        config.hostName = name ?: ""
                        debug(prefs, "${config.hostName}: Selected (Best response time)")

                        return config
                    } catch (e: XPathExpressionException) {
                        error(prefs, "Error: ${e.message}")
                    }
                } catch (e: Exception) {
                    error(prefs, e, "Error: ${e.message}")
                }
            }
        }

        return null
    }

    /**
     * The "Initialised" flag that updateHosts writes keeps the resource from being parsed again on
     * later starts.
     */
    fun initHosts(context: Context, dynamicHostsRes: Int) {
        debug(this, "initHosts()")
        prefs = context.getSharedPreferences("HostSettings", Context.MODE_PRIVATE)
        prefs?.let { prefs ->
            if (!prefs.contains("Initialised")) {
                try {
                    val factory = DocumentBuilderFactory.newInstance()
                    factory.setNamespaceAware(true)
                    val builder = factory.newDocumentBuilder()
                    // use closes the raw resource stream even if parsing throws.
                    val doc = context.resources.openRawResource(dynamicHostsRes).use { builder.parse(InputSource(it)) }
                    updateHosts(doc.documentElement)
                } catch (e: Exception) {
                    error(prefs, "Exception: ${e.message}")
                }
            }
        }
    }

    /**
     * Saves the current time as the failure time of the URL's host. getHost excludes that host
     * until the exclusion time has passed.
     */
    fun setError(hostType: String, url: String) {
        debug(this, "setError($hostType, $url)")
        prefs?.let { prefs ->
            try {
                val urlObj = URL(url)
                val editor = prefs.edit()
                editor.putLong("${hostType}_${urlObj.host}_errortime", Date().time)
                editor.commit()
            } catch (e: MalformedURLException) {
                error(prefs, "Error: ${e.message}")
            }
        }
    }

    /**
     * Each call replaces the previously stored response time for the host.
     */
    fun setResponseTime(hostType: String, url: String, responseTime: Long) {
        debug(this, "setResponseTime($hostType, $url, $responseTime)")
        prefs?.let { prefs ->
            try {
                val urlObj = URL(url)
                val editor = prefs.edit()
                editor.putLong("${hostType}_${urlObj.host}_responsetime", responseTime)
                editor.commit()
            } catch (e: MalformedURLException) {
                error(prefs, "Error: ${e.message}")
            }
        }
    }

    /**
     * Can also be called later with a new XML list to overwrite the stored hosts. "Initialised" is
     * set only if no TransformerException was thrown.
     */
    fun updateHosts(hostXml: Element) {
        debug(this, "updateHosts()")
        try {
            val hostTypes = hostXml.childNodes
            hostTypes?.forEach {
                writeHostNode(it)
            }
            prefs?.let { prefs ->
                val editor = prefs.edit()
                editor.putBoolean("Initialised", true)
                editor.commit()
            }
        } catch (e: TransformerException) {
            error(this, "TransformerException: ${e.message}")
        }
    }

}
