// Stand-in for Minecraft's Text (class_2561), with the en_us translations read from each loaded mod's lang file.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    Map<String, String> TRANSLATIONS = new HashMap<>();

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    String getString();

    static void loadTranslations(String namespace) {
        // Only the en_us file is read, whereas Minecraft uses the selected language.
        InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            TRANSLATIONS.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
