package com.alvivik.testing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Runs the backend stand-in ({@link StubServer}) for each test, with a fresh temporary data folder,
 * and points the app at it by setting the system property {@code szwh.server} to
 * {@code http://127.0.0.1:<port>} (the old value comes back after the test).
 *
 * <pre>
 * &#64;Rule public final StubServerRule server = new StubServerRule();
 *
 * &#64;Test public void logsIn() {
 *     server.addUser("{account:'zhangsan', password:'123456'}");
 *     server.data("szwh/app/sys/user/info", "{name:'张三'}");          // data only: wrapped as success
 *     server.data("szwh/app/x", "{code:1002, msg:'无权限', data:null}"); // code + msg: the whole envelope
 *     ... start the screen, click, wait for the answer ...
 *     JsonObject call = server.requests("app/login").get(0);           // what the app sent
 *     assertEquals("zhangsan", call.getAsJsonObject("fields").get("mobileOrUsername").getAsString());
 * }
 * </pre>
 * Paths are request paths without the leading "/": the base address's path plus the API path. JSON
 * may be written leniently (single quotes, bare names). users.json's fields, the login rules, the
 * 401 rule and the shape of a recorded request are described in StubServer's header comment.
 * <p>
 * One server runs per JVM (class loader) and is handed each test's data folder, so its port, and
 * with it {@code szwh.server}, stays the same for every test: a client that keeps its base address
 * across tests still reaches it. Tokens handed out in one test are forgotten in the next.
 */
public class StubServerRule extends ExternalResource {

    private static final String PROPERTY = "szwh.server";
    private static StubServer shared;

    private File dataDir;
    private String oldValue;

    @Override
    protected void before() throws Throwable {
        resetAppState();
        dataDir = Files.createTempDirectory("stubserver").toFile();
        server().useDataDir(dataDir);
        oldValue = System.getProperty(PROPERTY);
        System.setProperty(PROPERTY, baseUrl());
    }

    @Override
    protected void after() {
        if (oldValue == null) {
            System.clearProperty(PROPERTY);
        } else {
            System.setProperty(PROPERTY, oldValue);
        }
        delete(dataDir);
        resetAppState();
    }

    /**
     * The app keeps some state in statics that outlive a test in Robolectric's sandbox: pages registered on the
     * default EventBus (a later test's event would reach them) and the once-only relogin flags. Cleared around
     * each test so tests don't depend on their order.
     */
    private static void resetAppState() {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        try {
            java.lang.reflect.Field field = bus.getClass().getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) field.get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        bus.removeAllStickyEvents();
        com.alvivik.baselib.base.BaseActivity.isGoLogin = false;
        com.alvivik.baselib.base.BaseFragment.isGoLogin = false;
    }

    private static synchronized StubServer server() throws Exception {
        if (shared == null) {
            final StubServer s = new StubServer(null);
            final Exception[] failure = new Exception[1];
            // Started from a daemon thread, so the server's threads are daemons and don't keep the JVM alive.
            Thread starter = new Thread(() -> {
                try {
                    s.start(0);
                } catch (IOException e) {
                    failure[0] = e;
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            if (failure[0] != null) {
                throw failure[0];
            }
            shared = s;
        }
        return shared;
    }

    public int port() {
        return shared.port();
    }

    /** http://127.0.0.1:&lt;port&gt;, the value of szwh.server during the test. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public File dataDir() {
        return dataDir;
    }

    /**
     * Writes the answer for a path (e.g. "szwh/app/sys/user/info"). A JSON object with both "code"
     * and "msg" is the whole envelope; anything else is the data of a success envelope.
     */
    public StubServerRule data(String path, String json) {
        JsonElement e = JsonParser.parseString(json);
        JsonObject envelope;
        if (e.isJsonObject() && e.getAsJsonObject().has("code") && e.getAsJsonObject().has("msg")) {
            envelope = e.getAsJsonObject();
        } else {
            envelope = new JsonObject();
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "成功");
            envelope.add("data", e);
            envelope.addProperty("success", "true");
        }
        write(new File(dataDir, path + ".json"), envelope.toString());
        return this;
    }

    /** Adds a user to users.json, e.g. "{account:'zs', password:'123456', token:'t1'}". */
    public StubServerRule addUser(String userJson) {
        File file = new File(dataDir, "users.json");
        JsonArray users = file.isFile() ? JsonParser.parseString(read(file)).getAsJsonArray() : new JsonArray();
        users.add(JsonParser.parseString(userJson));
        write(file, users.toString());
        return this;
    }

    /** Every recorded call, oldest first. */
    public List<JsonObject> requests() {
        List<JsonObject> calls = new ArrayList<>();
        File log = new File(dataDir, "requests.log");
        if (log.isFile()) {
            for (String line : read(log).split("\n")) {
                if (!line.isEmpty()) {
                    calls.add(JsonParser.parseString(line).getAsJsonObject());
                }
            }
        }
        return calls;
    }

    /** The recorded calls whose path ends with pathEnd (e.g. "app/login"), oldest first. */
    public List<JsonObject> requests(String pathEnd) {
        List<JsonObject> calls = new ArrayList<>();
        for (JsonObject call : requests()) {
            if (call.get("path").getAsString().endsWith(pathEnd)) {
                calls.add(call);
            }
        }
        return calls;
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(File file, String text) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
