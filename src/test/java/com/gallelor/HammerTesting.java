package com.gallelor;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.gallelor.database.HtDataBaseContract;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** What the module's tests share: a logged-in module, fresh database, waiting for the app. */
public final class HammerTesting {

    /** The app's base address; szwh.server points it at the backend stand-in. */
    public static final String SERVER = "https://szwh.example/szwh/";

    private HammerTesting() {
    }

    /**
     * Logs a user in at the backend stand-in and hands the module what HomeMenuHelper hands it
     * ("回弹检测"): the app's server, the token, the project. Empties the module's tables (the
     * database file outlives a test).
     */
    public static String initModule(StubServerRule server) throws Exception {
        server.addUser("{account:'zs', password:'123456'}");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/szwh/app/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"mobileOrUsername\":\"zs\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        }
        String token;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            token = JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data")
                    .get("access_token").getAsString();
        }
        Context app = RuntimeEnvironment.getApplication();
        for (Uri table : new Uri[]{HtDataBaseContract.Projects.CONTENT_URI, HtDataBaseContract.Components.CONTENT_URI,
                HtDataBaseContract.TestZones.CONTENT_URI, HtDataBaseContract.DeviceSettings.CONTENT_URI}) {
            app.getContentResolver().delete(table, null, null);
        }
        ReboundDeviceInit.init(app, Activity.class, SERVER, token, "p1", "一号楼主体", "XM001", "online");
        return token;
    }

    /** How many of a test-zone screen's 16 reading cells (data1..data16) hold a reading */
    public static int filledCells(Activity zone) {
        int filled = 0;
        for (int i = 1; i <= 16; i++) {
            int id = zone.getResources().getIdentifier("data" + i, "id", zone.getPackageName());
            if (((android.widget.TextView) zone.findViewById(id)).length() > 0) {
                filled++;
            }
        }
        return filled;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        Waits.waitFor("the condition", condition);
    }
}
