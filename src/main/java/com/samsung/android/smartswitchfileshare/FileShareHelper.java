package com.samsung.android.smartswitchfileshare;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Moves backup files between this app and the folder the backup app names in its request
 * intent (extra SAVE_PATH).
 */
public class FileShareHelper {
    public static final String EXTRA_SAVE_PATH = "SAVE_PATH";
    private final String mTag;

    public FileShareHelper(Context context, String tag) {
        mTag = CommonUtil.makeFormattedTag(tag);
    }

    // The request's folder; IllegalArgumentException when the intent names none.
    private File getSharedDir(Intent intent) {
        String path = intent.getStringExtra(EXTRA_SAVE_PATH);
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("no " + EXTRA_SAVE_PATH + " in " + intent);
        }
        return new File(path);
    }

    /** Backup: moves the file into the request's folder. */
    public void move(File file, Intent intent) throws IOException {
        long start = SystemClock.elapsedRealtime();
        File dir = getSharedDir(intent);
        dir.mkdirs();
        Files.move(file.toPath(), new File(dir, file.getName()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        CommonUtil.printLog(false, mTag, "backup " + file.getName() + " to " + dir + " "
                + CommonUtil.getElapseSz(start));
    }

    /** Restore: moves every file of the request's folder into dir. */
    public void move(Intent intent, File dir) throws IOException {
        long start = SystemClock.elapsedRealtime();
        File[] files = getSharedDir(intent).listFiles();
        if (files == null) {
            throw new IOException("cannot read " + getSharedDir(intent));
        }
        for (File file : files) {
            if (file.isFile()) {
                Files.move(file.toPath(), new File(dir, file.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }
        CommonUtil.printLog(false, mTag, "restore " + files.length + " files into " + dir + " "
                + CommonUtil.getElapseSz(start));
    }
}
