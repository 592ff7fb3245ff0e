/*
 * Reads a text asset into one string for callers that parse it as JSON.
 */
package com.dralero.shuimu.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GetJsonDataUtil {

    /** The text of the asset file fileName; what was read before an I/O error. */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops each line break and none is appended, so the lines run together.
                builder.append(line);
            }
        } catch (IOException e) {
            // The error is only logged, and the text read so far is returned. A missing asset
            // gives an empty string.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
