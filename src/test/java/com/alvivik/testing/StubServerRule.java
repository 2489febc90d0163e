package com.alvivik.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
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

    /** Calls of the app on the io scheduler that have not finished yet */
    private static final AtomicInteger RUNNING_CALLS = new AtomicInteger();
    /** One thread: the calls run in the order the pages made them, so their answers come back in that order */
    private static final ExecutorService IO_THREADS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "app-io");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler APP_IO = Schedulers.from(command -> {
        RUNNING_CALLS.incrementAndGet();
        IO_THREADS.execute(() -> {
            try {
                command.run();
            } finally {
                RUNNING_CALLS.decrementAndGet();
            }
        });
    });

    private File dataDir;
    private String oldValue;

    /** On a failure, prints the app's warnings and errors of the test and its last toast, which tell why */
    @Override
    public Statement apply(Statement base, Description description) {
        Statement inner = super.apply(base, description);
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    inner.evaluate();
                } catch (Throwable t) {
                    StringBuilder log = new StringBuilder("app log of " + description.getMethodName() + ":\n");
                    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                        if (item.type >= Log.WARN && !item.tag.matches("OverlayConfig|WindowOnBackDispatcher")) {
                            log.append("  ").append(item.tag).append(": ").append(item.msg)
                                    .append(item.throwable == null ? "" : " " + item.throwable).append('\n');
                        }
                    }
                    System.err.print(log.append("  last toast: ")
                            .append(ShadowToast.getTextOfLatestToast()).append('\n'));
                    throw t;
                }
            }
        };
    }

    @Override
    protected void before() throws Throwable {
        trackAppCalls();
        resetAppState();
        dataDir = Files.createTempDirectory("stubserver").toFile();
        server().useDataDir(dataDir);
        oldValue = System.getProperty(PROPERTY);
        System.setProperty(PROPERTY, baseUrl());
    }

    @Override
    protected void after() {
        try {
            awaitCalls();
        } finally {
            if (oldValue == null) {
                System.clearProperty(PROPERTY);
            } else {
                System.setProperty(PROPERTY, oldValue);
            }
            delete(dataDir);
            resetAppState();
        }
    }

    /**
     * The app's calls (OKHttpLogic runs each on RxJava's io scheduler) are run one at a time on an executor that
     * counts the ones not finished yet, so that {@link #awaitCalls()} can tell when every answer has been posted.
     * One at a time, the answers to a screen's calls come back in the order it made them (the stand-in answers at
     * once) instead of in a different order from run to run: e.g. on the home screen with a dropped token, the
     * home page's 401 (which opens login) comes before the tip list's (which does nothing and yet sets the
     * shared "gone to login" flag).
     */
    private static void trackAppCalls() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> APP_IO);
    }

    /**
     * Waits until every call the app has made is answered and the answers are handed to the pages that asked
     * (30 s at most), running the main looper. Also done when a test ends: else a call still running then is
     * answered from the next test's data folder (or none), and its answer reaches the old page during the next
     * test (a wrong type cast there, a 401 that sets the static relogin flags, a toast or a started screen).
     */
    public static void awaitCalls() {
        long end = System.currentTimeMillis() + 30000;
        try {
            do {
                while (RUNNING_CALLS.get() > 0 && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
                // the answers are posted to the main looper; their pages may ask again
                shadowOf(Looper.getMainLooper()).idle();
            } while (RUNNING_CALLS.get() > 0 && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The app keeps some state in statics that outlive a test in Robolectric's sandbox: pages registered on the
     * default EventBus (a later test's event would reach them), the once-only relogin flags, the click guards
     * (ClickEffectUtil's last click, whose time is the test clock that restarts each test; ButterKnife's debouncer,
     * switched back on by a post that the end of a test may drop) and the flags, lists and pages kept in the
     * classes of {@link #STATE_CLASSES}. Each test starts from the state a fresh start of the app has.
     */
    private static void resetAppState() {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        try {
            java.lang.reflect.Field field = bus.getClass().getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) field.get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
            bus.removeAllStickyEvents();
            com.alvivik.baselib.base.BaseActivity.isGoLogin = false;
            com.alvivik.baselib.base.BaseFragment.isGoLogin = false;
            Field last = ClickEffectUtil.class.getDeclaredField("lastClickTime");
            Field interval = ClickEffectUtil.class.getDeclaredField("MIN_INTERVAL");
            last.setAccessible(true);
            interval.setAccessible(true);
            last.setLong(null, -interval.getLong(null));
            Field debouncer = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            debouncer.setAccessible(true);
            debouncer.setBoolean(null, true);
            restoreStatics();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Classes whose static fields keep the app's flags, lists and pages between screens */
    private static final Class<?>[] STATE_CLASSES = {com.alvivik.szwh.constant.Constants.class,
            com.alvivik.road.construction.lib.base.Constants.class, com.alvivik.szwh.ui.home.HomeFragmentActivity.class,
            com.alvivik.szwh.ui.home.home.HomeFragment.class, com.alvivik.szwh.ui.home.home.HomeMenuActivity.class,
            com.alvivik.szwh.ui.home.home.daily.DailyDetailActivity.class, com.alvivik.szwh.ui.web.CommonWebActivity.class};
    /** The values of their non-final static fields when the first test began (a list's own object, emptied) */
    private static Map<Field, Object> initialStatics;

    private static void restoreStatics() throws IllegalAccessException {
        if (initialStatics == null) {
            initialStatics = new HashMap<>();
            for (Class<?> c : STATE_CLASSES) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        initialStatics.put(f, f.get(null));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> e : initialStatics.entrySet()) {
            if (e.getValue() instanceof Collection) {
                ((Collection<?>) e.getValue()).clear();
            }
            e.getKey().set(null, e.getValue());
        }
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

    /**
     * Every recorded call, oldest first. The server records a call before it answers, so the calls in flight are
     * awaited first: a call that shows here has had its answer handed to its page.
     */
    public List<JsonObject> requests() {
        awaitCalls();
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
