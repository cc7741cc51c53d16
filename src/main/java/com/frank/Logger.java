/*
 * Logs messages by printing each one, prefixed with the current time and a level tag, to the
 * console and appending it to one log file per Logger instance. The constructor fixes the file
 * path and creates its directory. Info, Warn and Err each open the file in append mode, write one
 * line, and close it again, so nothing stays open between calls.
 */
package com.frank;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    /**
     * Shared by the file name and every line prefix, so a line reads like "[05-03-2024
     * 14:07:09][Info]:started".
     */
    SimpleDateFormat formatter = new SimpleDateFormat("[dd-MM-yyyy HH:mm:ss]");
    String date = formatter.format(new Date());

    String savePath;
    /**
     * Declared after date so the field is already set; one file per Logger, named by its
     * construction time with its colons, which Windows bars, made dashes, e.g.
     * "[05-03-2024 14-07-09].log".
     */
    String fileName = date.replace(':', '-') + ".log";
    File file;

    /**
     * The path is joined to the file name without a separator, so LogSavePath should end with one,
     * as "logs/" does.
     */
    public Logger(String LogSavePath){
        savePath = LogSavePath;
        file = new File(savePath + fileName);

        // make sure the directory holding the log file exists
        File parent = file.getParentFile();
        // getParentFile gives null when the path has no directory part, and then nothing is
        // created.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    public void Info(String log) {
        String line = formatter.format(new Date()) + "[Info]:" + log;
        System.out.println(line);
        try {
            // The true flag appends, so lines from earlier calls remain in the file.
            BufferedWriter out = new BufferedWriter(new FileWriter(file, true));
            try {
                out.write(line);
                out.newLine();
            } finally {
                // Closing in finally flushes the buffer and releases the file even if the write
                // throws.
                out.close();
            }
        } catch (Exception e) {
            // File errors are only printed, and the console line above has already gone out.
            e.printStackTrace();
        }
    }

    public void Warn(String log) {
        String line = formatter.format(new Date()) + "[Warn]:" + log;
        System.out.println(line);
        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(file, true));
            try {
                out.write(line);
                out.newLine();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void Err(String log) {
        String line = formatter.format(new Date()) + "[Error]:" + log;
        // Unlike Info and Warn, errors are printed to standard error.
        System.err.println(line);
        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(file, true));
            try {
                out.write(line);
                out.newLine();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
