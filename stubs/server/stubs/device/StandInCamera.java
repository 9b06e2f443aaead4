/*
 * Stand-in for a camera being installed (no hardware here): it reads the install settings the app
 * shows it as a QR code (decoded with ZXing from the phone screen's bitmap, as the camera's lens
 * would; the screen shows the code alone, so it is read as a pure barcode: ZXing's detector for
 * photos misplaces the grid of some perfectly drawn codes and fails their checksum) and, once "online", registers itself on the stand-in server with the install key the
 * settings carry, as the real camera does.
 */
package stubs.device;

import android.graphics.Bitmap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class StandInCamera {
    private final String serialNo;
    private final String type;

    public StandInCamera(String serialNo) {
        this(serialNo, "camera");
    }

    /** type: "camera" or "iothub". */
    public StandInCamera(String serialNo, String type) {
        this.serialNo = serialNo;
        this.type = type;
    }

    /** The v1 settings command (JSON) in the QR code of the bitmap. */
    public static JsonNode readQrCode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                java.util.Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        return new ObjectMapper().readTree(text);
    }

    /** The install key: the last field of the command's "argument" (colons in it escaped as "%:"). */
    public static String installKey(JsonNode settings) {
        String[] fields = settings.path("argument").asText().split("(?<!%):");
        return fields[fields.length - 1].replace("%:", ":");
    }

    /** Registers on the server with the key and its model (a hub's HUB-1); returns the server's reply. */
    public String register(String server, String installKey) throws IOException {
        return register(server, installKey, "");
    }

    /** The same, on the Wi-Fi named ssid. */
    public String register(String server, String installKey, String ssid) throws IOException {
        return post(server + "/install/json/device/register", "installKey=" + URLEncoder.encode(installKey, StandardCharsets.UTF_8) + "&serialNo="
                + URLEncoder.encode(serialNo, StandardCharsets.UTF_8) + "&type=" + type + "&modelName=" + (type.equals("iothub") ? "HUB-1" : "TC-100")
                + "&ssid=" + URLEncoder.encode(ssid, StandardCharsets.UTF_8));
    }

    /** Tells the server that it, already registered, is online again on the Wi-Fi named ssid; whether the server took it. */
    public boolean online(String server, String ssid) throws IOException {
        return new ObjectMapper().readTree(post(server + "/install/json/device/online", "serialNo=" + URLEncoder.encode(serialNo, StandardCharsets.UTF_8)
                + "&type=" + type + "&ssid=" + URLEncoder.encode(ssid, StandardCharsets.UTF_8))).path("code").asText().equals("ok");
    }

    private static String post(String url, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (var in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
