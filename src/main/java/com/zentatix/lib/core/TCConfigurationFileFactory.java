package com.zentatix.lib.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives the consent library's configuration documents by name ("privacy", "vendor-list", "purposes-&lt;language&gt;",
 * "TCIABPublisherRestrictions", "google-atp-list"), downloaded once from the address the app sets for that name.
 * A name without an address, or whose download fails, gives null.
 */
public class TCConfigurationFileFactory {
    private static final TCConfigurationFileFactory INSTANCE = new TCConfigurationFileFactory();

    private final Map<String, String> urls = new HashMap<>();
    private final Map<String, TCConfigurationFile> files = new HashMap<>();

    public static TCConfigurationFileFactory getInstance() {
        return INSTANCE;
    }

    public synchronized void setConfigurationUrl(String name, String url) {
        if (url != null && !url.equals(urls.put(name, url))) {
            files.remove(name);
        }
    }

    public synchronized TCConfigurationFile getConfigurationFile(String name) {
        TCConfigurationFile file = files.get(name);
        String url = urls.get(name);
        if (file == null && url != null) {
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                file = new TCConfigurationFile(out.toString(StandardCharsets.UTF_8.name()));
                files.put(name, file);
            } catch (IOException e) {
                TCLogger.getInstance().logMessage("Error downloading " + name + " : " + e.getMessage(), 6);
            }
        }
        return file;
    }
}
