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
    private static final String ACTION = "com.samsung.android.intent.action.";

    /** The GTS app's request to the GTS cell provider. */
    public static Bundle gtsCall(String method, Bundle extras) {
        return RuntimeEnvironment.getApplication().getContentResolver().call(GTS_CELL, method, null, extras);
    }

    public static Bundle gtsSetItem(String key, String value) {
        Bundle item = new Bundle();
        item.putString("key", key);
        item.putString("value", value);
        return gtsCall("setGtsItem", item);
    }

    /** The backup app's REQUEST_<what>_QUICKSTAR (BACKUP or RESTORE) into savePath; returns the app's reply. */
    public static Intent backupRequest(String what, File savePath) {
        Application app = RuntimeEnvironment.getApplication();
        Intent request = new Intent(ACTION + "REQUEST_" + what + "_QUICKSTAR");
        request.putExtra("SOURCE", "backup-app");
        request.putExtra("EXPORT_SESSION_TIME", "session-1");
        request.putExtra("SAVE_PATH", savePath.getPath());
        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(request);
        Intent[] reply = new Intent[1];
        HostStandIns.waitFor(() -> {
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ((ACTION + "RESPONSE_" + what + "_QUICKSTAR").equals(sent.getAction())) reply[0] = sent;
            }
            return reply[0] != null;
        });
        return reply[0];
    }

    @Test
    public void run() throws Exception {
        HostStandIns.install(Integer.getInteger("qstuner.platform.level", 11000));
        QStarMainManager.getInstance(RuntimeEnvironment.getApplication()).setFuseBoxValueOnPref(true);

        // The GTS app's part
        for (Bundle group : gtsCall("getGtsItemGroups", null).<Bundle>getParcelableArrayList("groups")) {
            System.out.println("[gts] group: " + group.getString("title"));
            for (Bundle item : group.<Bundle>getParcelableArrayList("items")) {
                System.out.println("[gts]   " + item.getString("key") + " = " + item.getString("value")
                        + " (" + item.getString("title") + ")");
            }
        }
        print("[gts] setGtsItem", gtsSetItem("qstuner_gts_key_landscape_edit", "1"));
        print("[gts] resetUserConfigItems", gtsCall("resetUserConfigItems", null));

        // The backup app's part
        File shared = Files.createTempDirectory("backup-app").toFile();
        for (String what : new String[] {"BACKUP", "RESTORE"}) {
            print("[backup] " + what, backupRequest(what, shared).getExtras());
        }
    }

    private static void print(String what, Bundle reply) {
        StringBuilder text = new StringBuilder(what + ":");
        if (reply != null) {
            for (String key : reply.keySet()) text.append(' ').append(key).append('=').append(reply.get(key));
        }
        System.out.println(text);
    }
}
