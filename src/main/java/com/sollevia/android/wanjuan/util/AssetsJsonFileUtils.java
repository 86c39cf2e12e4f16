/*
 * Reads a file from the app's assets into one string, joining its lines with the line breaks
 * removed. Any failure while opening or reading returns an empty string.
 */
package com.sollevia.android.wanjuan.util;

import android.content.res.AssetManager;

import com.sollevia.android.wanjuan.AppApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetsJsonFileUtils {
    public static String getJson(String fileName){
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = AppApplication.getContext().getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers cannot tell an empty string returned on failure from an empty file.
            return "";
        }
        return sb.toString();


    }
}
