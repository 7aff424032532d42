package app.tire.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Plain-text log files: one line appended per call to {@code <dir>/<name>.txt}.
 */
public class LogFileWriter {

    public static final String EXTENSION = ".txt";

    /**
     * Appends line and a line break to dir/name.txt, creating the folder and file when needed.
     */
    public static synchronized boolean write(String dir, String name, String line) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File file = new File(folder, name + EXTENSION);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8));
            writer.write(line);
            writer.newLine();
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Deletes the file at path; true when it is gone afterwards.
     */
    public static synchronized boolean delete(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
