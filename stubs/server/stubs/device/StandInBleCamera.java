/*
 * Stand-in for a camera's Bluetooth LE side (no hardware here), v1 protocol: one service with one
 * read/write characteristic; the phone writes a command ("CON_STATUS" or a JSON {"f": ...}) and
 * read-polls the characteristic for the reply, which the camera gives once and then "NOTREADY".
 * Told to install ("II"/"RII" with the Wi-Fi, password and install key), it joins the Wi-Fi when the
 * password is the one it was given and registers itself on the stand-in server with the key, as
 * the real camera does. An IoT hub ("Toasthub_...") answers the same protocol and registers as a hub.
 * A camera on a cable or an LTE modem (state "CON_IDLE:ETH" / "CON_IDLE:LTE", set by the test) is
 * told to install by "II" with x=1 / x=3; it answers with its connection state, registers, and
 * reports "CON_COMPLETE:ETH" / ":LTE" to the next CON_STATUS.
 */
package stubs.device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StandInBleCamera {
    public static final UUID SERVICE = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");

    public final String serialNo;
    /** An IoT hub rather than a camera. */
    public boolean hub;
    protected final String server;
    protected final String wifiName;
    protected final String wifiPassword;
    /** The connection state CON_STATUS answers. */
    public String state = "CON_IDLE";
    private String reply;
    /** The Wi-Fi it is on ("" on a cable or LTE). */
    protected String network = "";
    /** What the phone wrote, in order. */
    public final List<String> received = new ArrayList<>();

    /** A camera in reach of one WPA2 network, wifiName with wifiPassword, that can reach server. */
    public StandInBleCamera(String serialNo, String server, String wifiName, String wifiPassword) {
        this.serialNo = serialNo;
        this.server = server;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
    }

    /** The name it advertises. */
    public String name() {
        return (hub ? "Toasthub_" : "Toastcam_") + serialNo;
    }

    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /** A command the phone wrote. */
    public synchronized void write(byte[] data) throws Exception {
        String text = new String(data, StandardCharsets.UTF_8);
        received.add(text);
        if (text.equals("CON_STATUS")) {
            reply = state;
            return;
        }
        JsonNode command = new ObjectMapper().readTree(text);
        switch (command.path("f").asText()) {
            case "WL":
                reply = "{\"f\":\"WL\",\"e\":\"ok\",\"t\":\"5\",\"WL\":[{\"ID\":\"" + wifiName + "\",\"T\":\"8\",\"S\":\"-40\"}]}";
                break;
            case "II":
                if (!command.path("x").asText().equals("2")) {
                    String link = state.substring(state.indexOf(':'));
                    String[] fields = command.path("argument").asText().split("(?<!%):");
                    reply = (link.equals(":ETH") ? "CON_ETH_ING" : "CON_LTE_ING") + link;
                    state = (register(fields[fields.length - 1].replace("%:", ":")) ? "CON_COMPLETE" : "CON_ERROR") + link;
                    break;
                }
            case "RII":
                install(command.path("argument").asText().split("(?<!%):"));
                reply = "{\"f\":\"" + command.path("f").asText() + "\",\"e\":\"ok\"}";
                break;
            default: // SOUNDSTART: it beeps
        }
    }

    /** Fields: Wi-Fi name, type, password, serial, country, language, install key. */
    private void install(String[] fields) throws Exception {
        String ssid = URLDecoder.decode(fields[0], StandardCharsets.UTF_8);
        String password = URLDecoder.decode(fields[2], StandardCharsets.UTF_8);
        if (!ssid.equals(wifiName) || !password.equals(wifiPassword)) {
            state = "CON_WIFI_ERROR";
            return;
        }
        network = ssid;
        state = register(fields[fields.length - 1].replace("%:", ":")) ? "CON_COMPLETE" : "CON_ERROR";
    }

    protected boolean register(String installKey) throws Exception {
        String reply = new StandInCamera(serialNo, hub ? "iothub" : "camera").register(server, installKey, network);
        return new ObjectMapper().readTree(reply).path("code").asText().equals("ok");
    }

    /** What the phone reads next: the reply once, then NOTREADY. */
    public synchronized byte[] read() {
        String text = reply == null ? "NOTREADY" : reply;
        reply = null;
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
