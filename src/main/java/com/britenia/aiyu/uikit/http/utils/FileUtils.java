/*
 * Appends lines to a fixed dictionary file on external storage, skipping any line already in the
 * file or already written in this process. Each append call creates the file if needed and reads
 * all its lines into the static keys list. It then opens the file in append mode and writes only
 * the new lines. Errors are printed and swallowed, so callers get no signal when nothing was
 * written.
 */
package com.britenia.aiyu.uikit.http.utils;

import android.annotation.SuppressLint;

import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {


    @SuppressLint("SdCardPath")
    public static final String dictionary = "/sdcard/Android/data/com.houcheng.aiyu/files/dict.bin";

    private static List<String> keys = new ArrayList<>();

    /**
     * Only the file is created, not its parent directories. If those are missing, createNewFile
     * throws and append writes nothing.
     */
    private static void checkDirs() throws IOException {
        File dictionaryFile = new File(dictionary);
        if (!dictionaryFile.exists())
            if (dictionaryFile.createNewFile())
                Logger.i("File [{}] create done!", dictionary);
    }

    public static void append(List<String> lines) {
        FileReader fr = null;
        BufferedReader br = null;
        FileWriter fw = null;
        try {
            checkDirs();
            File f = new File(dictionary);
            fr = new FileReader(f);
            br = new BufferedReader(fr);
            readToList(br);
            fw = new FileWriter(f, true);
            for (String line : lines) {
                // Each line is added to keys as it is written, so a line repeated within one call,
                // such as ["a","a"], is written once.
                if (!keys.contains(line)) {
                    fw.append(line).append('\n');
                    keys.add(line);
                }
            }
            fw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fr != null) fr.close();
                if (fw != null) fw.close();
                if (br != null) br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void readToList(BufferedReader br) throws IOException {
        String line;
        while ((line = br.readLine()) != null) {
            keys.add(line);
        }
        br.close();
    }
}
