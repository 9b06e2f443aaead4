/*
 * Checks both Bluetooth provisioning protocols through CommandFactoryProvider's V1 and V2
 * factories. V1 commands are JSON objects whose fields pack values into colon-separated strings,
 * and V1 replies are parsed from text. V2 commands are binary frames holding a length, a command
 * byte, a body and a checksum, and V2 replies are decoded by command code. The last test builds an
 * encrypted auth challenge with encrypt and checks that the parsed reply answers it in a frame
 * that decrypt reads back.
 */
package com.milevo.toastcamcore.hardware.bluetooth

import android.app.Application
import com.milevo.toastcamcore.hardware.bluetooth.command.CommandFactoryProvider
import com.milevo.toastcamcore.hardware.bluetooth.command.v1.parseResponse
import com.milevo.toastcamcore.hardware.bluetooth.command.v2.toResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.decrypt
import com.milevo.toastcamcore.hardware.bluetooth.model.encrypt
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.WiFiModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.AuthResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.SSIDListResponse
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.util.JacksonHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothProtocolTest {
    private val v1 = CommandFactoryProvider.forProtocol(BleProtocol.V1)
    private val v2 = CommandFactoryProvider.forProtocol(BleProtocol.V2)

    /**
     * V1 command data and V2 frame bodies are JSON text, and readTree turns them into nodes for
     * field checks.
     */
    private fun json(bytes: ByteArray) = JacksonHelper.ObjectMapper.readTree(String(bytes))

    @Test
    fun v1CommandsAreJsonWithColonFields() {
        val wifi = json(v1.buildWiFiApCommand(WiFiAP("my ap", WiFiAP.Type.WPA2, 80), "pw:1", "SN1", "KR", "KO", "KEY", 1, "id", "pw").data)
        assertEquals("RII", wifi["f"].asText())
        // A space and the separator are percent-encoded inside a field: "my ap" becomes "my%20ap"
        // and "pw:1" becomes "pw%3A1", so the colons still split the fields.
        assertEquals("my%20ap:8:pw%3A1:SN1:KR:KO:KEY", wifi["argument"].asText())
        // The id and password land in the e field, followed by two empty fields.
        assertEquals("0:0:1:id:pw::", wifi["e"].asText())
        // With null extras, the alternate builder produces the "II" function instead of "RII".
        assertEquals("II", json(v1.buildWiFiApCommandAlt(WiFiAP("a", WiFiAP.Type.OPEN, 1), "p", "S", "KR", "KO", null, null, null, null).data)["f"].asText())

        val lan = json(v1.buildLanCommand("SN1", "KR", "KO", "K:1", "10.0.0.2", "255.255.255.0", "10.0.0.1").data)
        // The LAN argument starts with three empty fields. Address, mask and gateway go into a
        // separate ip field.
        assertEquals(":::SN1:KR:KO:K%:1", lan["argument"].asText())
        assertEquals("10.0.0.2:255.255.255.0:10.0.0.1", lan["ip"].asText())
        val lte = json(v1.buildLteCommand("SN1", "KR", "KO", "K", "prov", "apn", null, "pw", 1, 2).data)
        // A null value becomes an empty slot between colons.
        assertEquals("prov:apn::pw:1:2", lte["lte"].asText())
        // The status request is the bare text, not JSON.
        assertEquals("CON_STATUS", String(v1.buildConStatusCommand().data))
    }

    @Test
    fun v1RepliesParseToModelsOrStates() {
        val list = """{"f":"WL","e":"ok","t":"5","WL":[]}""".parseResponse()
        assertTrue(list is WiFiModel && list.result)
        // The completion text maps to a ConStatusResponse with REG_COMPLETE. Text the parser does
        // not recognise comes back unchanged as a String.
        val state = "CON_COMPLETE".parseResponse() as ConStatusResponse
        assertEquals(ConStatusResponse.Status.REG_COMPLETE, state.status)
        assertEquals("SOMETHING", "SOMETHING".parseResponse())
    }

    @Test
    fun v1RegistrationErrorKeepsItsNetworkType() {
        assertEquals(ConStatusResponse.NetworkType.WiFi, ("CON_ERROR".parseResponse() as ConStatusResponse).type)
        // A suffix after the error selects the network type; without one it is WiFi.
        assertEquals(ConStatusResponse.NetworkType.LAN, ("CON_ERROR:ETH".parseResponse() as ConStatusResponse).type)
    }

    @Test
    fun v2FramesCarryLengthCommandAndChecksum() {
        // An empty-body frame traced: length 0 + 2 = 2 written low byte first, command 5, then
        // checksum 5, the low byte of the sum from command through body.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0x55, 2, 0, 5, 5), v2.buildConStatusCommand().data)
        val frame = v2.buildLanCommand("SN1", "KR", "KO", "KEY", null, null, null).data
        // The body sits between the five header bytes (two lead bytes, two length bytes, one
        // command byte) and the trailing checksum byte.
        val body = frame.copyOfRange(5, frame.size - 1)
        // The length counts the body plus two and is read low byte first.
        assertEquals(body.size + 2, (frame[2].toInt() and 0xFF) + (frame[3].toInt() shl 8))
        assertEquals(0x09.toByte(), frame[4])
        // The checksum is the sum of the bytes from the command byte to the end of the body, kept
        // to its low eight bits.
        assertEquals((frame.copyOfRange(4, frame.size - 1).sum() and 0xFF).toByte(), frame.last())
        val login = json(body)
        assertEquals("KR", login["u"]["c"].asText())
        assertEquals("KO", login["u"]["l"].asText())
        assertEquals("KEY", login["u"]["k"].asText())
        // The body is the login JSON, with country, language and key under u.
        assertEquals(1, login["e"]["adt"]["t"].asInt())
    }

    @Test
    fun v2RepliesParseByCommandCode() {
        // The arguments are command code, seed and payload; the two payload bytes decode to WiFi
        // and CON_OK.
        val status = toResponse(0x06, 0, byteArrayOf(2, 0x22)) as ConStatusResponse
        assertEquals(ConStatusResponse.NetworkType.WiFi, status.type)
        assertEquals(ConStatusResponse.Status.CON_OK, status.status)
        val aps = (toResponse(0x08, 0, """{"wl":[{"id":"shop","s":-40,"t":8}]}""".toByteArray()) as SSIDListResponse).aps
        assertEquals("shop", aps.single().name)
        assertEquals(WiFiAP.Type.WPA2, aps.single().type)
        // A command code with no decoder comes back as itself, as a Byte.
        assertEquals(0x77.toByte(), toResponse(0x77, 0, ByteArray(0)))
    }

    @Test
    fun authChallengeIsAnsweredWithTheNumberAndItsSuccessor() {
        val mac = "AA:BB:CC:DD:EE:FF"
        val seed: Byte = 7
        // The IV is 16 copies of the seed. The key is the MAC's ASCII bytes, each raised by the
        // seed and zero-padded to 32 bytes. The answer only decrypts if parseAuth derives the same
        // pair from the MAC and the seed.
        val iv = ByteArray(16) { seed }
        val key = ByteArray(32).also { k -> mac.toByteArray().forEachIndexed { i, b -> k[i] = (b + seed).toByte() } }
        val challenge = encrypt("1234".toByteArray(), iv, key)

        // Code 0x21 carries the challenge; parseAuth decrypts "1234" and returns an encrypted
        // command.
        val answer = (toResponse(0x21, seed, challenge) as AuthResponse).parseAuth(mac)!!
        assertTrue(answer.encrypted)
        val frame = answer.data
        assertEquals(0x22.toByte(), frame[4])
        assertEquals(seed, frame[6])
        // The answer frame has command 0x22 and the seed at index 6. From index 7 up to the
        // checksum it holds the encrypted "1234:1235", the number, a colon, and the number plus
        // one.
        assertEquals("1234:1235", String(decrypt(frame.copyOfRange(7, frame.size - 1), iv, key)))
    }
}
