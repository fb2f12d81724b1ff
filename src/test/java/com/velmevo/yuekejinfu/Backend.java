package com.velmevo.yuekejinfu;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmevo.core.utils.MD5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

/**
 * Test helper: runs the backend stand-in (stubs/backend) in a process of its own for the whole test run,
 * keeps the codes it "sends" by SMS, and waits for replies the way the app receives them (main looper).
 */
public final class Backend {
    private static final Pattern SMS = Pattern.compile("(?:SMS|Voice call) to (\\S+): (\\d+)");
    private static final Pattern IMG = Pattern.compile("Image code \\S+: (\\d+)");
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final List<String> imgCodes = new CopyOnWriteArrayList<>();
    private static Process process;

    private Backend() {
    }

    public static synchronized void start() throws Exception {
        if (process != null && process.isAlive()) {
            return;
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            throw new IllegalStateException("port 443 is taken: stop the backend stand-in started elsewhere");
        } catch (java.io.IOException free) {
            // nothing listens yet
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-cp", System.getProperty("stub.classpath"),
                "-Dstub.dir=" + System.getProperty("stub.dir"), "stub.backend.Server", "443")
                .redirectErrorStream(true).start();
        CountDownLatch ready = new CountDownLatch(1);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    System.out.println("[backend] " + line);
                    if (line.contains("listening")) {
                        ready.countDown();
                    }
                    Matcher m = SMS.matcher(line);
                    if (m.find()) {
                        smsCodes.put(m.group(1), m.group(2));
                    }
                    Matcher img = IMG.matcher(line);
                    if (img.find()) {
                        imgCodes.add(img.group(1));
                    }
                }
            } catch (java.io.IOException ignored) {
                // the process ended
            }
        });
        reader.setDaemon(true);
        reader.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        if (!ready.await(60, TimeUnit.SECONDS)) {
            throw new IllegalStateException("backend stand-in did not start");
        }
    }

    /** The last code the stand-in sent to this mobile, waiting for it to arrive. */
    public static String smsCode(String mobile) {
        waitUntil(() -> smsCodes.containsKey(mobile));
        return smsCodes.remove(mobile);
    }

    /** Whether a code for this mobile arrives within the given time (it is left to smsCode). */
    public static boolean codeArrives(String mobile, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!smsCodes.containsKey(mobile) && System.currentTimeMillis() < end) {
            Thread.sleep(30);
        }
        return smsCodes.containsKey(mobile);
    }

    /** How many image codes the stand-in has drawn so far. */
    public static int imgCodeCount() {
        return imgCodes.size();
    }

    /** The newest image code once more than `seen` have been drawn, waiting for it. */
    public static String imgCodeAfter(int seen) {
        waitUntil(() -> imgCodes.size() > seen);
        return imgCodes.get(imgCodes.size() - 1);
    }

    /** Runs the main looper until the condition holds (replies arrive from a background thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * POSTs a form to the stand-in, signed (MD5 of the values in order), checks the reply succeeded and
     * returns its result object (null if none).
     */
    public static JsonObject post(String endpoint, String... kv) throws Exception {
        StringBuilder body = new StringBuilder(), values = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], UTF_8)).append('&');
            values.append(kv[i + 1]);
        }
        body.append("sign=").append(MD5Util.getMD5String(values.toString()));
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.finance.example/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(UTF_8));
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
        assertEquals(reply.toString(), "200", reply.get("statusCode").getAsString());
        JsonElement result = reply.get("result");
        return result != null && result.isJsonObject() ? result.getAsJsonObject() : null;
    }
}
