/*
 * Serializes one QtSmartSwitchItem to a file, reads it back, and removes leftover files. Reading
 * accepts no other class in the stream and deletes the file after a successful read, so each
 * backup file is consumed once.
 */
package com.samsung.android.qstuner.utils.smartswitch;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class QtSmartSwitchFileHelper {
    private static final String TAG = "QtSmartSwitchFileHelper";

    /**
     * Logs the path after calling delete, whether or not the delete succeeded.
     */
    public static void deleteFileIfExist(String filepath) {
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
            Log.d(TAG, "delete file " + filepath);
        }
    }

    /**
     * Returns null when the file does not exist. A stream naming any other class fails in
     * resolveClass with InvalidClassException, which is an IOException, before any object of that
     * class is built.
     */
    public static QtSmartSwitchItem readItemObjectFromFile(String filePath) throws IOException, ClassNotFoundException {
        File inputFile = new File(filePath);
        if (!inputFile.exists()) {
            Log.d(TAG, "file not found");
            return null;
        }

        FileInputStream fileInputStream = new FileInputStream(inputFile);
        QtSmartSwitchItem resultItem;
        try {
            ObjectInputStream inputStream = new ObjectInputStream(fileInputStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!QtSmartSwitchItem.class.getName().equals(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in backup data");
                    }
                    return super.resolveClass(desc);
                }
            };
            resultItem = (QtSmartSwitchItem) inputStream.readObject();
            inputStream.close();
        } finally {
            // Closes the file stream even when reading throws. A file that fails to read is not
            // deleted here, so removing it is left to the caller.
            fileInputStream.close();
        }
        Log.d(TAG, "read file finished");
        // Reached only after a successful read and cast.
        inputFile.delete();
        return resultItem;
    }

    /**
     * Creates the file or truncates an existing one at filePath. The caller hands the returned
     * File to the share helper.
     */
    public static File writeItemObjectToFile(String filePath, QtSmartSwitchItem itemObject) throws IOException {
        File file = new File(filePath);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(fileOutputStream);
            outputStream.writeObject(itemObject);
            outputStream.close();
        } finally {
            fileOutputStream.close();
        }
        Log.d(TAG, "write file finished");
        return file;
    }
}
