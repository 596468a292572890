/*
 * Keeps, per host type, a list of alternative hosts in private SharedPreferences and chooses one
 * of them on each request. initHosts parses a bundled raw XML resource once and passes its root to
 * updateHosts, which stores every child element as an XML string under its name attribute and then
 * sets the Initialised flag. getHost parses that string again, hands out each listed host once,
 * and after that prefers the host with the lowest recorded response time that is not inside a
 * failure exclusion window. setResponseTime and setError record those measurements, so initHosts
 * must run first; until then hostSettings is null and nothing is stored or returned.
 */
package com.renvolia.framework.utils.dynamichost

import android.content.Context
import android.content.SharedPreferences

import com.renvolia.framework.utils.extensions.forEach
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e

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

    private val HOST_SETTINGS = "HostSettings"
    private val INITIALISED = "Initialised"

    /**
     * Null until initHosts runs; every read and write path checks it first.
     */
    internal var hostSettings: SharedPreferences? = null


    /**
     * Loads the bundled host definitions into the host settings, unless that has already been done
     */
    fun initHosts(context: Context, dynamicHostsRes: Int) {
        d("initHosts()")
        hostSettings = context.getSharedPreferences(HOST_SETTINGS, Context.MODE_PRIVATE)

        if (hostSettings != null) {
            // Initialised is only written by updateHosts after all hosts are stored, so a failed
            // parse leaves it unset and the next call tries again.
            if (!hostSettings!!.contains(INITIALISED)) {
                try {
                    val dbf = DocumentBuilderFactory.newInstance()
                    dbf.isNamespaceAware = true

                    val db = dbf.newDocumentBuilder()

                    // use closes the raw resource stream once parsing ends; only the root element
                    // is passed on.
                    updateHosts(context.resources.openRawResource(dynamicHostsRes).use { db.parse(InputSource(it)).documentElement })
                } catch (e: Exception) {
                    hostSettings!!.e("Exception: " + e.message)
                }

            }
        }
    }

    /**
     * Each host is committed on its own, so a TransformerException partway through keeps the
     * earlier entries but leaves Initialised unset. Stored keys whose names no longer appear in
     * hostXml are not removed.
     */
    fun updateHosts(hostXml: Element) {
        d("updateHosts()")

        try {
            val hosts = hostXml.childNodes
            if (hosts != null) {
                hosts.forEach { host ->
                    if (host is Element) {
                        val writer = StringWriter()

                        val tf = TransformerFactory.newInstance()
                        val trans = tf.newTransformer()
                        // Without the declaration, the stored string is just the element markup,
                        // which getHost parses back.
                        trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
                        trans.transform(DOMSource(host), StreamResult(writer))

                        val hostType = host.getAttribute("name")

                        hostSettings?.edit()?.let {
                            it.putString(hostType, writer.toString())
                            it.commit()
                        }
                    }
                }
            }

            hostSettings?.edit()?.let {
                it.putBoolean(INITIALISED, true)
                it.commit()
            }
        } catch (e: TransformerException) {
            this.e("TransformerException: " + e.message)
        }

    }

    /**
     * Each call first hands out any listed host whose _selected key is missing, in document order,
     * and marks it. For hosts a, b and c, the first three calls return a, b and c. After that the
     * fastest host with a response time and no error time wins. If a is 300, b is 120 but failed
     * recently, and c is 200, c is returned.
     */
    fun getHost(hostType: String): DynamicHost? {
        if (hostSettings != null) {
            hostSettings!!.d("getHost($hostType)")
            if (hostSettings!!.contains(hostType)) {
                val host = DynamicHost()

                val dbf = DocumentBuilderFactory.newInstance()

                try {
                    val db = dbf.newDocumentBuilder()

                    val `is` = InputSource()
                    `is`.characterStream = StringReader(hostSettings!!.getString(hostType, ""))

                    val doc = db.parse(`is`)

                    val xpath = XPathFactory.newInstance().newXPath()
                    try {
                        val child = doc.documentElement
                        // A missing or non-numeric attribute throws NumberFormatException, which
                        // the outer catch turns into a null result.
                        host.timeout = Integer.parseInt(child.getAttribute("defaultTimeout"))
                        val exclusionTimeAfterFailure = Integer.parseInt(child.getAttribute("exclusionTimeAfterFailure"))

                        var idx = 0
                        var bestResponseTime: Long = -1
                        var bestResponseTimeId = 0

                        // Selects only the direct host children of the stored element.
                        val hosts = xpath.evaluate("host", child, XPathConstants.NODESET) as? NodeList

                        hosts?.forEach { node ->
                            val name = if (node is Element) node.getAttribute("name") else null

                            if (host.hostName.length == 0 && !hostSettings!!.contains(hostType + "_" + name + "_selected")) {
                                hostSettings?.edit()?.let {
                                    it.putBoolean(hostType + "_" + name + "_selected", true)
                                    it.commit()
                                }
                                host.hostName = name ?: ""

                                hostSettings!!.d(host.hostName + ": Selected (Unused)")

                                // Acts as continue for this node. The loop keeps running, so later
                                // nodes still have expired error times cleared, but the result is
                                // already fixed.
                                return@forEach
                            }

                            if (hostSettings!!.contains(hostType + "_" + name + "_errortime")) {
                                val errorTime = hostSettings!!.getLong(hostType + "_" + name + "_errortime", -1)

                                // The exclusion period after a failure has passed, so the host may be used again
                                if (errorTime + exclusionTimeAfterFailure <= Date().time) {
                                    hostSettings?.edit()?.let {
                                        it.remove(hostType + "_" + name + "_errortime")
                                        // apply updates the in-memory preferences at once, so the
                                        // error-time check below already sees the removal.
                                        it.apply()
                                    }
                                }
                            }

                            if (hostSettings!!.contains(hostType + "_" + name + "_responsetime")) {
                                val responseTime = hostSettings!!.getLong(hostType + "_" + name + "_responsetime", -1)

                                // -1 means no candidate has been found yet. A host still within
                                // its exclusion window cannot become best.
                                if (bestResponseTime == (-1).toLong() || responseTime < bestResponseTime) {
                                    if (!hostSettings!!.contains(hostType + "_" + name + "_errortime")) {
                                        bestResponseTime = responseTime
                                        bestResponseTimeId = idx
                                    }
                                }
                            }

                            idx++
                        }

                        // If we have a host name then just return it, otherwise use the best response time host
                        if (host.hostName.length > 0) {
                            return host
                        } else {
                            // If no host has a usable response time, bestResponseTimeId stays 0
                            // and the first listed host is used.
                            host.hostName = ((hosts?.item(bestResponseTimeId) as? Element)?.getAttribute("name")
                                    ?: "")

                            hostSettings!!.d(host.hostName + ": Selected (Best response time)")
                        }

                        return host
                    } catch (e: XPathExpressionException) {
                        hostSettings!!.e("Error: " + e.message)
                    }
                } catch (e: Exception) {
                    hostSettings!!.e(e, "Error: " + e.message)
                }

            }
        }
        // Reached when initHosts has not run, the host type is unknown, or parsing failed.
        return null
    }

    fun setResponseTime(hostType: String, url: String, responseTime: Long) {
        d("setResponseTime(" + hostType + ", " + url + ", " + responseTime + ")")

        if (hostSettings != null) {
            try {
                val u = URL(url)
                hostSettings?.edit()?.let {
                    // Only the host part of url goes into the key, so it matches getHost's lookups
                    // only when name attributes are bare host names.
                    it.putLong(hostType + "_" + u.host + "_responsetime", responseTime)
                    it.commit()
                }
            } catch (e: MalformedURLException) {
                hostSettings!!.e("Error: " + e.message)
            }

        }
    }

    fun setError(hostType: String, url: String) {
        d("setError(" + hostType + ", " + url + ")")

        if (hostSettings != null) {
            try {
                val u = URL(url)
                hostSettings?.edit()?.let {
                    // getHost excludes this host from the response-time choice until
                    // exclusionTimeAfterFailure milliseconds have passed since this time.
                    it.putLong(hostType + "_" + u.host + "_errortime", Date().time)
                    it.commit()
                }
            } catch (e: MalformedURLException) {
                hostSettings!!.e("Error: " + e.message)
            }

        }
    }
}
