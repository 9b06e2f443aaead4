/*
 * Stand-in for a camera's Bluetooth LE side speaking the v2 protocol (no hardware here). The phone
 * writes command frames (FF 55, length, command, body, checksum) to one characteristic; the camera
 * answers by notifying that characteristic (FF 55, length, command, error code, body, checksum, in
 * pieces of 20 bytes as a BLE link carries them) once the phone has turned notifications on by its
 * client configuration descriptor. Asked to start (0x01) it says welcome (0x02) and challenges the
 * phone (0x21): a number encrypted by AES with a key made of its serial number and a seed; only a
 * phone that answers (0x22) with the number and its successor is let on (0x23). Then it tells its
 * connection state (0x05 -> 0x06), beeps (0x03 -> 0x04), lists the Wi-Fi it sees (0x07 -> 0x08),
 * and told to install (0x09 with the Wi-Fi and the install key) joins the Wi-Fi when the password is
 * right and registers itself on the stand-in server, telling each state by 0x06 as it goes; on a cable
 * (type LAN, set by the test) the install (0x09 with n=1) registers it as it is. Told to change its
 * Wi-Fi (0x0B, which carries no install key) it joins the new one, tells the stand-in server it is
 * back online by its serial number and answers 0x0C. An IoT hub speaks the same.
 */
package stubs.device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInBleCameraV2 extends StandInBleCamera {
    public static final UUID SERVICE = UUID.fromString("0000fc00-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("0000fd00-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final byte LAN = 0x1;
    private static final byte WIFI = 0x2, CON_IDLE = 0x00, REG_ING = 0x10, REG_ERROR = 0x11, REG_COMPLETE = 0x12,
            CON_ING = 0x20, CON_ERROR = 0x21, CON_OK = 0x22;

    /** The serial number its firmware keys the challenge with: its own, unless the test gives it another. */
    public String keySerial;
    /** The pieces of frames it notifies the phone of, in order; the radio carries them. */
    public final Queue<byte[]> notifications = new ConcurrentLinkedQueue<>();
    private final SecureRandom random = new SecureRandom();
    private byte seed;
    private int challenge;
    private boolean authenticated;
    /** The network it is on: 0 (none yet), LAN (its cable is in) or WIFI. */
    public byte type = 0;
    private byte status = CON_IDLE;

    public StandInBleCameraV2(String serialNo, String server, String wifiName, String wifiPassword) {
        super(serialNo, server, wifiName, wifiPassword);
        keySerial = serialNo;
    }

    @Override
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattDescriptor config = new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        config.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        characteristic.addDescriptor(config);
        service.addCharacteristic(characteristic);
        return service;
    }

    /** A command frame the phone wrote; what it writes is kept in `received` as the command's hex code. */
    @Override
    public synchronized void write(byte[] frame) throws Exception {
        byte command = frame[4];
        byte[] body = Arrays.copyOfRange(frame, 5, frame.length - 1);
        received.add(String.format("%02x", command));
        if (command == 0x01) {
            notify(0x02, (byte) 0, new byte[0]);
            seed = (byte) (1 + random.nextInt(120));
            challenge = 1000 + random.nextInt(9000);
            notify(0x21, seed, cipher(Cipher.ENCRYPT_MODE, String.valueOf(challenge).getBytes(StandardCharsets.UTF_8)));
        } else if (command == 0x22) {
            authenticated = answered(body);
            notify(0x23, (byte) (authenticated ? 0 : 1), new byte[0]);
        } else if (!authenticated) {
            return; // a phone that has not answered the challenge is not heard
        } else if (command == 0x05) {
            notify(0x06, (byte) 0, new byte[]{type, status});
        } else if (command == 0x03) {
            notify(0x04, (byte) 0, new byte[0]); // it beeps
        } else if (command == 0x07) {
            notify(0x08, (byte) 0, ("{\"wl\":[{\"id\":\"" + wifiName + "\",\"s\":-40,\"t\":8}]}").getBytes(StandardCharsets.UTF_8));
        } else if (command == 0x09) {
            install(new ObjectMapper().readTree(body));
        } else if (command == 0x0B && join(new ObjectMapper().readTree(body))
                && new StandInCamera(serialNo, hub ? "iothub" : "camera").online(server, network)) {
            notify(0x0c, (byte) 0, new byte[0]);
        }
    }

    /** The answer: 0, the seed, then "number:number+1" under the same key. */
    private boolean answered(byte[] body) {
        try {
            return body[1] == seed && new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOfRange(body, 2, body.length)),
                    StandardCharsets.UTF_8).equals(challenge + ":" + (challenge + 1));
        } catch (Exception e) {
            return false;
        }
    }

    /** AES-CBC: the iv is the seed 16 times, the key its serial number's bytes each plus the seed, in 32 bytes. */
    private byte[] cipher(int mode, byte[] data) throws Exception {
        byte[] key = new byte[32];
        byte[] serial = keySerial.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < serial.length; i++) key[i] = (byte) (serial[i] + seed);
        byte[] iv = new byte[16];
        Arrays.fill(iv, seed);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /** "u": country, language and install key; "w": the Wi-Fi's name, type and password (URL-encoded); "n": 1 on the cable. */
    private void install(JsonNode command) throws Exception {
        notify(0x0a, (byte) 0, new byte[0]);
        if (command.path("n").asInt() == 1) state(CON_OK);
        else if (!join(command)) return;
        state(REG_ING);
        state(register(command.path("u").path("k").asText()) ? REG_COMPLETE : REG_ERROR);
    }

    /** Joins the Wi-Fi of "w" if its password is right. */
    private boolean join(JsonNode command) throws Exception {
        String ssid = URLDecoder.decode(command.path("w").path("s").asText(), StandardCharsets.UTF_8);
        String password = URLDecoder.decode(command.path("w").path("p").asText(), StandardCharsets.UTF_8);
        type = WIFI;
        state(CON_ING);
        if (!ssid.equals(wifiName) || !password.equals(wifiPassword)) {
            state(CON_ERROR);
            return false;
        }
        network = ssid;
        state(CON_OK);
        return true;
    }

    private void state(byte status) {
        this.status = status;
        notify(0x06, (byte) 0, new byte[]{type, status});
    }

    /** FF 55, length (command, error, body and checksum; little-endian), command, error code, body, checksum of the bytes from the command on. */
    private void notify(int command, byte error, byte[] body) {
        byte[] frame = new byte[7 + body.length];
        frame[0] = (byte) 0xFF;
        frame[1] = 0x55;
        frame[2] = (byte) (body.length + 3);
        frame[3] = (byte) ((body.length + 3) >> 8);
        frame[4] = (byte) command;
        frame[5] = error;
        System.arraycopy(body, 0, frame, 6, body.length);
        for (int i = 4; i < frame.length - 1; i++) frame[frame.length - 1] += frame[i];
        for (int i = 0; i < frame.length; i += 20) notifications.add(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20)));
    }

    /** Its characteristic's value: nothing (it speaks by notifications). */
    @Override
    public synchronized byte[] read() {
        return new byte[0];
    }
}
