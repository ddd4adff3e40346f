/*
 * Persists a single Wire protobuf message in an app-private file and reads it back; subclasses
 * supply the file name and the adapter that decodes it. write and load must agree on both, since
 * load decodes with getProtoAdapter whatever write encoded into getFileName. Any I/O failure is
 * printed and swallowed, so callers never see an exception.
 */
package com.telnelia.storage;

import android.content.Context;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractFileStorage<T extends Message> {

    public void write(Context context, T t) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(
                    context.openFileOutput(getFileName(), Context.MODE_PRIVATE));
            t.encode(bufferedOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public T load(Context context) {
        InputStream inputStream = null;
        File file = new File(context.getFilesDir(), getFileName());
        // A missing file yields null, the same result a read or decode failure gives below.
        if (!file.exists()) {
            return null;
        }
        try {
            inputStream = context.openFileInput(getFileName());
            return getProtoAdapter().decode(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public abstract String getFileName();

    public abstract ProtoAdapter<T> getProtoAdapter();
}
