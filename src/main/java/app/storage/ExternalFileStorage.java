/*
 * Reads and writes whole files under a base directory on external storage, gating each operation
 * on cached readable and writable flags. The constructor fills the flags from
 * Environment.getExternalStorageState() and sets the base directory to the external storage root,
 * and setBaseDir can redirect it. The I/O methods read only the cached flags, so updateMediaState
 * must be called again if the media state changes.
 */
package app.storage;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.android.paypal.com.magnessdk.c_2;

public class ExternalFileStorage {
    public boolean canRead;
    public boolean canWrite;
    public File baseDir;

    public ExternalFileStorage () {
        canWrite = false;
        canRead = false;

        updateMediaState();

        baseDir = Environment.getExternalStorageDirectory();
    }

    /**
     * MEDIA_MOUNTED allows both reading and writing, MEDIA_MOUNTED_READ_ONLY allows reading only,
     * and every other state, such as removed or unmounted, clears both flags.
     */
    public final void updateMediaState () {
        String state = Environment.getExternalStorageState();

        switch (state) {
            case Environment.MEDIA_MOUNTED: {
                canWrite = true;
                canRead = true;
                break;
            }
            case Environment.MEDIA_MOUNTED_READ_ONLY: {
                canWrite = false;
                canRead = true;
                break;
            }
            default: {
                canWrite = false;
                canRead = false;
                break;
            }
        }
    }

    public void setBaseDir (String dirName) {
        baseDir = new File(dirName);
    }

    /**
     * Does nothing, without error, when either flag is false or the directory can neither be
     * created nor already exists. mkdirs() returns false for an existing directory, hence the
     * isDirectory() fallback. A file with the same name is overwritten.
     */
    public void writeFile (String name, byte[] data) throws IOException {
        FileOutputStream stream = null;

        if (canRead && canWrite) {
            try {
                if (baseDir.mkdirs() || baseDir.isDirectory()) {
                    File file = new File(baseDir, name);
                    stream = new FileOutputStream(file);
                    stream.write(data);
                }
            } finally {
                c_2.d(ExternalFileStorage.class, stream);
            }
        }
    }

    public String readFile (String name) throws IOException {
        FileInputStream stream = null;
        String rawData = null;
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        // Returns null when canWrite is false. Otherwise the whole file is read in 1024-byte
        // chunks, decoded as UTF-8, and a missing file throws.
        if (canWrite) {
            try {
                File file = new File(baseDir, name);
                stream = new FileInputStream(file);

                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                int bytesRead = stream.read(buffer, 0, bufferSize);

                while (bytesRead != -1) {
                    byteStream.write(buffer, 0, bytesRead);
                    bytesRead = stream.read(buffer, 0, bufferSize);
                }

                byte[] data = byteStream.toByteArray();
                rawData = new String(data, "UTF-8");
            } finally {
                c_2.d(ExternalFileStorage.class, stream);
            }
        }

        return rawData;
    }
}
