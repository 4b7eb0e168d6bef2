// The local stand-in for the servers the app reaches and that can't be had here: Firebase Remote
// Config's parameters, the config document, design images, the VPN profile, the licence server
// (always refuses), the APK update (a zip naming the package and the config's version) and the IPTV
// portal (player_api.php, xmltv.php, stream and timeshift URLs). Every answer is computed from
// standin-data.json beside this file and the request. Port: system property
// standin.port (8765).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {
    public final JsonObject data;
    public final HttpServer server;
    public final String base;

    public StandInServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(StandInServer.class.getResourceAsStream("standin-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(Integer.getInteger("standin.port", 8765));
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        int status = 200;
        byte[] body;
        String type = "application/json";
        if (path.equals("/remote-config")) {
            body = remoteConfig().toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/config") || path.startsWith("/universal/")) {
            String code = path.startsWith("/universal/") ? path.substring("/universal/".length()) : null;
            if (code != null && !data.getAsJsonObject("universal_codes").has(code)) {
                status = 404;
                body = "{\"error\":\"unknown code\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                body = configDocument(code).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
        } else if (path.startsWith("/design/")) {
            String name = path.substring("/design/".length()).replace(".png", "");
            JsonElement color = data.getAsJsonObject("design_images").get(name);
            status = color == null ? 404 : 200;
            body = color == null ? new byte[0] : png(Integer.parseInt(color.getAsString().substring(1), 16));
            type = "image/png";
        } else if (path.equals("/vpn/profile.ovpn")) {
            JsonObject vpn = data.getAsJsonObject("vpn");
            // The profile has no ca, cert or key, which OpenVPN needs to run as a TLS client, so
            // it could not open a tunnel; the OpenVpnApi stub ignores the profile anyway.
            body = ("client\ndev tun\nproto " + vpn.get("proto").getAsString() + "\nremote " + vpn.get("remote").getAsString()
                    + " " + vpn.get("port").getAsInt() + "\nauth-user-pass\n").getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else if (path.equals("/download/app.apk")) {
            body = apk();
            type = "application/vnd.android.package-archive";
        } else if (path.equals("/licence")) {
            status = 403;
            body = "{\"status\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/xmltv.php")) {
            status = account(params) == null ? 401 : 200;
            body = status == 200 ? xmltv().getBytes(StandardCharsets.UTF_8) : new byte[0];
            type = "application/xml";
        } else if (path.equals("/streaming/timeshift.php") || path.matches("/(live|movie|series|247)/[^/]+/[^/]+/[^/]+")) {
            String[] parts = path.split("/");
            if (parts.length == 5) {
                params.put("username", parts[2]);
                params.put("password", parts[3]);
                params.put("stream", parts[4].replaceFirst("\\.[^.]*$", ""));
            }
            boolean timeshift = path.startsWith("/streaming/");
            status = account(params) == null ? 401 : !hasStream(params.get("stream")) ? 404
                    : timeshift && !String.valueOf(params.get("start")).matches("\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d") ? 400 : 200;
            body = status == 200 ? ("stream " + params.get("stream") + (timeshift ? " from " + params.get("start") + " for "
                    + params.get("duration") + " minutes" : "")).getBytes(StandardCharsets.UTF_8) : new byte[0];
            type = "video/mp2t";
        } else if (path.endsWith("/player_api.php")) {
            JsonObject account = account(params);
            if (account == null) {
                status = 401;
                body = "{\"user_info\":{\"auth\":0}}".getBytes(StandardCharsets.UTF_8);
            } else {
                body = portal(account, params.get("action"), params.get("series_id")).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * The query parameters and, for a POST, its url-encoded or multipart form fields.
     */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : body.split(boundary)) {
                int name = part.indexOf("name=\"");
                int value = part.indexOf("\r\n\r\n");
                if (name >= 0 && value >= 0) {
                    params.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(value + 4, part.lastIndexOf("\r\n")));
                }
            }
        } else if (!body.isEmpty()) {
            query = query == null ? body : query + "&" + body;
        }
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    String withServer(String text) {
        return text.replace("{server}", base);
    }

    public JsonObject remoteConfig() {
        JsonObject parameters = data.getAsJsonObject("remote_config").deepCopy();
        String app = data.get("app_name_firebase").getAsString();
        parameters.addProperty(app + "_url", base + "/config");
        parameters.addProperty(app + "_enc_level", data.get("enc_level").getAsString());
        parameters.addProperty(app + "_pkg", data.get("package").getAsString());
        parameters.addProperty("mqtt_server", "tcp://localhost:1883");
        return parameters;
    }

    /**
     * The config document, its licence always expired, Base64-encoded enc_level times.
     */
    public String configDocument(String universalCode) {
        JsonObject config = JsonParser.parseString(withServer(data.getAsJsonObject("config").toString())).getAsJsonObject();
        if (universalCode != null) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("universal_codes").getAsJsonObject(universalCode).entrySet()) {
                config.add(entry.getKey(), entry.getValue());
            }
        }
        config.addProperty("licence", "Expired");
        String text = config.toString();
        for (int i = 0; i < data.get("enc_level").getAsInt(); i++) {
            text = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        }
        return text;
    }

    /**
     * The update file: a zip archive whose one entry names the package and the config's version.
     */
    byte[] apk() throws IOException {
        JsonObject version = data.getAsJsonObject("config").getAsJsonObject("version");
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            // A real APK needs a binary AndroidManifest.xml, classes and a signature; this archive
            // has one text entry, so Android's package installer cannot parse it.
            zip.putNextEntry(new ZipEntry("AndroidManifest.txt"));
            zip.write(("package=" + data.get("package").getAsString() + "\nversionCode=" + version.get("version_code").getAsString()
                    + "\nversionName=" + version.get("version_name").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return apk.toByteArray();
    }

    JsonObject account(Map<String, String> params) {
        for (JsonElement element : data.getAsJsonObject("portal").getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(params.get("username"))
                    && account.get("password").getAsString().equals(params.get("password"))) {
                return account;
            }
        }
        return null;
    }

    boolean hasStream(String streamId) {
        JsonObject portal = data.getAsJsonObject("portal");
        for (String list : new String[]{"live_streams", "vod_streams"}) {
            for (JsonElement stream : portal.getAsJsonArray(list)) {
                if (stream.getAsJsonObject().get("stream_id").getAsString().equals(streamId)) {
                    return true;
                }
            }
        }
        return false;
    }

    String portal(JsonObject account, String action, String seriesId) {
        JsonObject portal = data.getAsJsonObject("portal");
        if (action == null) {
            JsonObject userInfo = account.deepCopy();
            userInfo.addProperty("auth", 1);
            userInfo.addProperty("active_cons", "0");
            JsonArray formats = new JsonArray();
            formats.add("ts");
            formats.add("m3u8");
            userInfo.add("allowed_output_formats", formats);
            JsonObject serverInfo = new JsonObject();
            serverInfo.addProperty("url", "localhost");
            serverInfo.addProperty("port", String.valueOf(server.getAddress().getPort()));
            serverInfo.addProperty("timezone", portal.get("timezone").getAsString());
            serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
            JsonObject answer = new JsonObject();
            answer.add("user_info", userInfo);
            answer.add("server_info", serverInfo);
            return answer.toString();
        }
        if (action.equals("get_series_info")) {
            JsonObject info = new JsonObject();
            JsonElement episodes = portal.getAsJsonObject("series_episodes").get(String.valueOf(seriesId));
            info.add("episodes", episodes == null ? new JsonObject() : episodes);
            return info.toString();
        }
        String list = action.replaceFirst("^get_", "");
        return portal.has(list) ? new Gson().toJson(portal.get(list)) : "[]";
    }

    /**
     * The portal's guide in XMLTV, its programmes placed around the time of the request.
     */
    String xmltv() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        long now = System.currentTimeMillis() / 60000 * 60000;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonElement element : data.getAsJsonObject("portal").getAsJsonArray("epg")) {
            JsonObject programme = element.getAsJsonObject();
            long start = now + programme.get("start_offset_minutes").getAsLong() * 60000;
            long stop = start + programme.get("minutes").getAsLong() * 60000;
            xml.append("<programme start=\"").append(format.format(new Date(start))).append("\" stop=\"")
                    .append(format.format(new Date(stop))).append("\" channel=\"").append(programme.get("channel").getAsString())
                    .append("\"><title>").append(programme.get("title").getAsString()).append("</title><desc>")
                    .append(programme.get("description").getAsString()).append("</desc></programme>\n");
        }
        return xml.append("</tv>\n").toString();
    }

    /**
     * A 16x16 PNG of one colour.
     */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(content);
        out.write(new byte[]{(byte) (content.length >> 24), (byte) (content.length >> 16), (byte) (content.length >> 8), (byte) content.length});
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(content);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
