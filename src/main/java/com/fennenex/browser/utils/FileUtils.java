package com.fennenex.browser.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {

    /**
     * Opens the file at this filesystem path and parses its whole content as one JSON object.
     */
    public static JSONObject parseJsonFile(Context context, String path) throws IOException, JSONException {
        InputStream inputStream = new FileInputStream(path);
        return parseJsonFile(context, inputStream);
    }

    /**
     * Takes a resource id and returns its file as a JSONObject.
     *
     * @param context App context
     * @param id      Id of the raw resource
     * @return The corresponding json object
     */
    public static JSONObject parseJsonFile(Context context, int id) throws IOException, JSONException {
        InputStream inputStream = context.getResources().openRawResource(id);
        return parseJsonFile(context, inputStream);
    }

    /**
     * Reads the input stream of bytes and converts it to a JsonObject
     *
     * @param context     App context
     * @param inputStream Input Stream from file
     * @return The corresponding json object
     */
    private static JSONObject parseJsonFile(Context context, InputStream inputStream) throws IOException, JSONException {

        ByteArrayOutputStream builder = new ByteArrayOutputStream();
        int ch;
        byte[] buffer = new byte[1028];
        // Stops only at end of stream (-1). A read of 0 bytes appends nothing and the loop goes
        // on.
        try {
            do {
                ch = inputStream.read(buffer);
                if (ch > 0) {
                    builder.write(buffer, 0, ch);
                }
            } while (ch != -1);
        } finally {
            inputStream.close();
        }

        // Throws JSONException unless the text is a single JSON object. A top-level array fails
        // too.
        JSONObject jsonObject = new JSONObject(builder.toString("utf-8"));


        return jsonObject;
    }
}
