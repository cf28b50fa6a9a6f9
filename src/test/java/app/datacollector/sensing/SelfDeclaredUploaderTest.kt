package app.datacollector.sensing

import com.obleno.datacollector.config.ConfigSelfDeclared
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.proto.messages.SelfDeclared
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

/**
 * J10.2: a self-declared value is posted to the collector's base URL + "selfDeclared" (a slash is
 * added to a base URL without one) in the configured format; a disabled config sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SelfDeclaredUploaderTest {

    private val received = LinkedBlockingQueue<Pair<String, ByteArray>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            received.add(ex.requestURI.path to ex.requestBody.readBytes())
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("ok".toByteArray()) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}/collector"

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun postsTheDeclaredValueAsProtobufToTheSelfDeclaredEndpoint() {
        val uploader = SelfDeclaredUploader(baseUrl, ConfigSelfDeclared(true, DataFormatEnum.PROTOBUF))
        runBlocking { uploader.makeSelfDeclaredCallSuspendable("age=30", "listener-1", false) }

        val (path, body) = received.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/collector/selfDeclared", path)
        assertEquals("age=30", SelfDeclared.SelfDeclaredEndpoint.parseFrom(body).selfDeclared)
    }

    @Test
    fun disabledConfigSendsNothing() {
        val uploader = SelfDeclaredUploader(baseUrl, ConfigSelfDeclared(false, DataFormatEnum.PROTOBUF))
        runBlocking { uploader.makeSelfDeclaredCallSuspendable("age=30", "listener-1", false) }

        assertTrue(received.isEmpty())
    }
}
