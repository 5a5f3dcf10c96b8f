package com.misarel.gsp.android.dc;

import android.app.Application;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Events waiting to be sent, in order. flushToFile saves them to a file in the files dir and a new
 * queue loads that file, so unsent events survive a restart.
 */
class DataQueue {
    private static final String TAG = "DataQueue";
    private static final String FILE_NAME = "gsp_dc_queue";
    /**
     * Largest number of events sent in one batch.
     */
    private static final int BATCH_SIZE = 50;

    static class Entry {
        final long index;
        final String data;

        Entry(long index, String data) {
            this.index = index;
            this.data = data;
        }
    }

    private final File file;
    private final LinkedList<Entry> entries = new LinkedList<Entry>();
    private long lastIndex;

    DataQueue(Application application) {
        file = new File(application.getFilesDir(), FILE_NAME);
        if (file.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.length() > 0) {
                            entries.add(new Entry(++lastIndex, line));
                        }
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Unable to read " + file, e);
            }
        }
    }

    /**
     * data is one JSON object on one line.
     */
    synchronized void push(String data) {
        entries.add(new Entry(++lastIndex, data));
    }

    synchronized boolean hasData() {
        return !entries.isEmpty();
    }

    /**
     * The oldest events, at most BATCH_SIZE of them, in queue order.
     */
    synchronized List<Entry> getSendData() {
        return new ArrayList<Entry>(entries.subList(0, Math.min(BATCH_SIZE, entries.size())));
    }

    /**
     * Removes every event up to and including index.
     */
    synchronized void delSendData(long index) {
        while (!entries.isEmpty() && entries.getFirst().index <= index) {
            entries.removeFirst();
        }
    }

    synchronized void flushToFile() {
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                for (Entry entry : entries) {
                    writer.write(entry.data);
                    writer.write('\n');
                }
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to write " + file, e);
        }
    }
}
