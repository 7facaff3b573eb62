// Server stand-in: the data files of stubs/server/data, read from the test class path ("stand-in/<path>").
// In text files, "{{server}}" becomes the running server's base URL (for links to served images and PDFs).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class Data {
    public static final String ROOT = "stand-in/";

    private final String baseUrl;

    Data(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean exists(String path) {
        return Data.class.getClassLoader().getResource(ROOT + Router.normalize(path)) != null;
    }

    /** The file's bytes, or null when it is missing. */
    public byte[] bytes(String path) {
        String normalized = Router.normalize(path);
        if (normalized.contains("..")) return null;
        try (InputStream in = Data.class.getClassLoader().getResourceAsStream(ROOT + normalized)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file's text with {{server}} replaced, or null when it is missing. */
    public String text(String path) {
        byte[] bytes = bytes(path);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8).replace("{{server}}", baseUrl);
    }

    /** The JSON file parsed, or null when it is missing. */
    public JsonElement json(String path) {
        String text = text(path);
        return text == null ? null : JsonParser.parseString(text);
    }

    /** The JSON file mapped onto a type (e.g. the app's response class), or null when it is missing. */
    public <T> T json(String path, Type type) {
        String text = text(path);
        return text == null ? null : StandInServer.GSON.<T>fromJson(text, type);
    }

    public String baseUrl() {
        return baseUrl;
    }
}
