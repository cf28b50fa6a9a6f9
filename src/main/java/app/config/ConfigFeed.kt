/*
 * Parses a downloaded XML configuration into a ConfigStore and publishes it through the config
 * property. The constructor prepares one namespace-aware DocumentBuilder, and rejects DOCTYPE
 * declarations where the parser supports that. onParseData parses the input stream and passes the
 * root element's children to parseConfig. parseConfig sends any hosts element to HostRegistry and
 * indexes every other child element by its name. When the builder could not be created, or the
 * root has no children, the handler result passes through unchanged and config takes whatever data
 * it already held.
 */
package app.config

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import app.hosts.HostRegistry
import app.logging3.error
import app.logging3.info
import com.renvolia.framework.feed.Feed
import java.io.IOException
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.SAXException

/**
 *
 *          Config feed
 *
 */
class ConfigFeed(feedConfig: FeedConfig) : Feed<ConfigStore>(feedConfig) {

    companion object {
        // config file elements
        const val CONFIG_ELEMENT_APP: String = "app"
        const val CONFIG_ELEMENT_DEVICE: String = "device"
        const val CONFIG_ELEMENT_DEVICE_BLACKLIST: String = "device_blacklist"

        // config file attributes
        const val CONFIG_ATTR_DISABLED: String = "disabled"
        const val CONFIG_ATTR_MIN_ANDROID_API: String = "minAndroidAPI"
        const val CONFIG_ATTR_MIN_APP_VER_CODE: String = "minAppVersionCode"
    }

    /**
     * Starts as an empty store, so readers find no elements before the first parse; each call to
     * onParseData then overwrites it with handlerResult.data.
     */
    var config: ConfigStore? = ConfigStore()

    /**
     * Stays null if the factory cannot create a builder, and onParseData then skips parsing
     * entirely.
     */
    private var documentBuilder: DocumentBuilder? = null

    init {
        try {
            val documentBuilderFactory: DocumentBuilderFactory =
                DocumentBuilderFactory.newInstance()
            documentBuilderFactory.isNamespaceAware = true
            // A parser without this feature throws here; the exception is swallowed, so a builder
            // is still created, only without the DOCTYPE restriction.
            try {
                // reject DOCTYPE declarations so external entities are never loaded
                documentBuilderFactory.setFeature(
                    "http://apache.org/xml/features/disallow-doctype-decl",
                    true
                )
            } catch (e: ParserConfigurationException) {
                // the parser does not support this feature
            }
            documentBuilder = documentBuilderFactory.newDocumentBuilder()
        } catch (e: ParserConfigurationException) {
            // The builder stays null after this failure.
            error(this, e, "error creating document")
        }
    }

    /**
     *
     * Parse config
     *
     */
    private fun parseConfig(configNodes: NodeList): ConfigStore {
        val store = ConfigStore()

        info(this, "Parsing config...")

        var element: Element
        var node: Node?

        val nodeCount: Int = configNodes.length

        var i = 0
        while (i < nodeCount) {
            node = configNodes.item(i)
            // Only element nodes are kept; whitespace text and comments between elements are
            // skipped.
            if (node?.nodeType == Node.ELEMENT_NODE.toShort()) {
                element = node as Element
                // The match ignores case, so <Hosts> and <HOSTS> also reach the registry, and such
                // elements are never stored in the ConfigStore.
                if (element.nodeName.equals("hosts", ignoreCase = true)) {
                    // setup hosts
                    HostRegistry.updateHosts(element)
                } else {
                    // The key is the exact node name and is case-sensitive; a repeated name
                    // overwrites the earlier entry, so with two <app> children only the second is
                    // kept.
                    store.getValues()[element.nodeName] = element
                }
            }
            i++
        }

        return store
    }

    /**
     *
     * Parse config
     *
     */
    @Throws(IOException::class, SAXException::class)
    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<ConfigStore>
    ): HandlerResult<ConfigStore> {
        // IOException and SAXException from parse propagate to the caller; with the DOCTYPE
        // feature set, an input that declares a DOCTYPE fails here.
        documentBuilder?.let {
            val nodes: NodeList = it
                .parse(providerResult.inputStream)
                .documentElement
                .childNodes

            // An empty root leaves handlerResult.data as it was, and config is still reassigned
            // from it below.
            if (nodes.length > 0) {
                handlerResult.data = parseConfig(nodes)
            }
        }
        // set the config
        config = handlerResult.data
        return handlerResult
    }

}
