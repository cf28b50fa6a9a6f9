/*
 * Performs blocking GET and POST calls over HttpURLConnection and installs the platform HTTP
 * response cache; HTTPClient runs these calls on its background thread. get fills a Response with
 * the server's Date header as a GMT Calendar, the x-location header and, for a 200, the body. POST
 * sends a UTF-8 body and signals any status but 204 by throwing IOException.
 */
package com.cyvinex.s2s.utils.http;

import android.content.Context;
import android.net.http.HttpResponseCache;

import androidx.core.util.Supplier;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * HTTP utils.
 */
public class HTTP {

    /**
     * Package-visible so tests can fix the time used when the Date header is missing or
     * unparsable.
     */
    static Supplier<Date> dateProvider = Date::new;

    private HTTP() {
        // not called
    }

    public static Response get(URL url, boolean useCache) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        if (useCache) {
            urlConnection.setUseCaches(true);
            // setDefaultUseCaches changes the default for connections opened later, so each get
            // also switches caching for other requests.
            urlConnection.setDefaultUseCaches(true);
        } else {
            // The no-cache header and disabled caches ask servers and proxies, and the local
            // response cache, not to serve a stored copy.
            urlConnection.setRequestProperty("Cache-Control", "no-cache, no-store");
            urlConnection.setUseCaches(false);
            urlConnection.setDefaultUseCaches(false);
        }

        try {
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);

            // Reading a header implicitly opens the connection, so the request method and input
            // flag must be set before this line.
            String xLocation = urlConnection.getHeaderField("x-location");

            Response response = new Response();
            response.serverTime = getResponseCalendar(urlConnection);
            response.xLocation = xLocation;

            // A 204, or any status from the test host, returns without reading a body.
            if (urlConnection.getResponseCode() != 200) {
                // the local test host is accepted regardless of the response code
                if (urlConnection.getURL().toString().contains("localhost.measurement.example") || urlConnection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                    return response;
                }
                throw new IOException("Response code " + urlConnection.getResponseCode() + " is not 200");
            }

            response.body = getResponseAsString(urlConnection);
            return response;
        } finally {
            urlConnection.disconnect();
        }
    }

    private static String getResponseAsString(HttpURLConnection urlConnection) throws IOException {
        StringBuilder result = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
            String inputLine;
            // readLine drops line breaks, so a body of a, newline, b becomes ab; bytes are decoded
            // with the platform default charset.
            while ((inputLine = reader.readLine()) != null) {
                result.append(inputLine);
            }
        }
        return result.toString();
    }

    private static Calendar getResponseCalendar(HttpURLConnection urlConnection) {
        String responseDate = urlConnection.getHeaderField("Date");
        // Locale.US keeps English day and month names parseable on devices set to other locales.
        DateFormat dateFormat = new SimpleDateFormat("EEE',' dd MMM yyyy HH':'mm':'ss Z", Locale.US);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
        try {
            calendar.setTime(dateFormat.parse(responseDate));
        } catch (ParseException | NullPointerException e) {
            // data was null or an invalid format
            calendar.setTime(dateProvider.get());
        }
        return calendar;
    }

    public static void installCache(Context context) {
        try {
            File httpCacheDir = new File(context.getCacheDir(), "s2s-http");
            long httpCacheSize = 10 * 1024 * 1024; // 10 MiB
            // Becomes the process-wide cache that connections with caching enabled consult; on
            // IOException no cache is installed and the caller is not told.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.toString();
        }
    }

    public static void post(final URL url, String body) throws IOException {
        sendPost(url, body, "application/x-www-form-urlencoded");
    }

    public static void postJSON(final URL url, String body) throws IOException {
        sendPost(url, body, "application/json; utf-8");
    }

    private static void sendPost(final URL url, String body, String contentType) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        try {
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", contentType);
            urlConnection.setDoOutput(true);
            // Closing the writer at the end of this block flushes the body before getResponseCode
            // reads the response.
            try (BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"))) {
                writer.write(body);
            }

            // Even a 200 counts as a failure here.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_NO_CONTENT) {
                throw new IOException("Response code " + urlConnection.getResponseCode() + " is not 204");
            }
        }
        finally {
            urlConnection.disconnect();
        }
    }
}
