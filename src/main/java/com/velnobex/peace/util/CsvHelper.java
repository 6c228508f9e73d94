package com.velnobex.peace.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads CSV text (UTF-8, comma separated, no quoting) into rows keyed by their first column.
 */
public class CsvHelper {

    /**
     * Each value is the whole row, key column included; blank lines are skipped and a later row
     * with the same key replaces the earlier one.
     */
    public static Map<String, String[]> getMapStringStringArrayFromIS(InputStream in) throws IOException {
        Map<String, String[]> map = new LinkedHashMap<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] row = line.split(",", -1);
            map.put(row[0], row);
        }
        return map;
    }
}
