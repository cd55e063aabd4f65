package com.samsung.android.qstuner.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.qstuner.HostStandIns;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * Plays the GTS app and the backup app (README: "GTS and backup"): asks the GTS cell provider for
 * its item groups, sets an item, resets; then sends the backup and restore requests and prints the
 * replies. Setting: -Dqstuner.platform.level=N (plug-in host level, default 11000).
 */
@RunWith(RobolectricTestRunner.class)
public class GtsAndBackupHostExample {
    private static final Uri GTS_CELL = Uri.parse("content://com.samsung.android.qstuner.gtscell");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        HostStandIns.install(Integer.getInteger("qstuner.platform.level", 11000));
        QStarMainManager.getInstance(app).setFuseBoxValueOnPref(true);

        // The GTS app's part
        Bundle groups = app.getContentResolver().call(GTS_CELL, "getGtsItemGroups", null, null);
        for (Bundle group : groups.<Bundle>getParcelableArrayList("groups")) {
            System.out.println("[gts] group: " + group.getString("title"));
            for (Bundle item : group.<Bundle>getParcelableArrayList("items")) {
                System.out.println("[gts]   " + item.getString("key") + " = " + item.getString("value")
                        + " (" + item.getString("title") + ")");
            }
        }
        Bundle item = new Bundle();
        item.putString("key", "qstuner_gts_key_landscape_edit");
        item.putString("value", "1");
        print("[gts] setGtsItem", app.getContentResolver().call(GTS_CELL, "setGtsItem", null, item));
        print("[gts] resetUserConfigItems",
                app.getContentResolver().call(GTS_CELL, "resetUserConfigItems", null, null));

        // The backup app's part
        File shared = Files.createTempDirectory("backup-app").toFile();
        for (String what : new String[] {"BACKUP", "RESTORE"}) {
            Intent request = new Intent("com.samsung.android.intent.action.REQUEST_" + what + "_QUICKSTAR");
            request.putExtra("SOURCE", "backup-app");
            request.putExtra("EXPORT_SESSION_TIME", "session-1");
            request.putExtra("SAVE_PATH", shared.getPath());
            app.sendBroadcast(request);
            print("[backup] " + what, awaitReply("com.samsung.android.intent.action.RESPONSE_" + what + "_QUICKSTAR"));
        }
    }

    private Bundle awaitReply(String action) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (action.equals(sent.getAction())) return sent.getExtras();
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(String what, Bundle reply) {
        StringBuilder text = new StringBuilder(what + ":");
        if (reply != null) {
            for (String key : reply.keySet()) text.append(' ').append(key).append('=').append(reply.get(key));
        }
        System.out.println(text);
    }
}
