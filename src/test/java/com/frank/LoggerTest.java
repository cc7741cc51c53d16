/*
 * Checks Logger against captured console streams and a per-test temporary folder: each test logs
 * through a Logger built from a slash-ended folder path, then compares console text with the
 * single log file that appears.
 */
package com.frank;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class LoggerTest {
    /**
     * Bracketed dd-dd-dddd dd:dd:dd stamp; the file-name check swaps colons for dashes.
     */
    static final String STAMP = "\\[\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d\\]";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Saved per instance, and JUnit creates one instance per test, so restore reinstates that
     * test's streams.
     */
    final PrintStream stdout = System.out, stderr = System.err;
    final ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();

    @Before public void capture() { System.setOut(new PrintStream(out, true)); System.setErr(new PrintStream(err, true)); }
    @After public void restore() { System.setOut(stdout); System.setErr(stderr); }

    /**
     * Fails unless exactly one file exists, so every line of a test must land in one log file.
     */
    String logged() throws IOException {
        File[] files = tmp.getRoot().listFiles();
        assertEquals(1, files.length);
        return new String(Files.readAllBytes(files[0].toPath()));
    }

    @Test public void opensDatedFileInCreatedFolder() {
        File dir = new File(tmp.getRoot(), "a/b");
        new Logger(dir + "/").Info("x");
        assertTrue(dir.list()[0].matches(STAMP.replace(":", "-") + "\\.log"));
    }

    @Test public void infoAndWarnGoToStdoutAndAppend() throws IOException {
        Logger logger = new Logger(tmp.getRoot() + "/");
        for (int i = 0; i < 2; i++) { logger.Info("one"); logger.Warn("two"); }
        // \R accepts any line break; {2} requires both rounds in order.
        assertTrue(out.toString().matches("(" + STAMP + "\\[Info\\]:one\\R" + STAMP + "\\[Warn\\]:two\\R){2}"));
        // The file must hold exactly the console lines, appended rather than overwritten.
        assertEquals(out.toString(), logged());
        assertEquals("", err.toString());
    }

    @Test public void errGoesToStderrAndAppends() throws IOException {
        Logger logger = new Logger(tmp.getRoot() + "/");
        logger.Err("bad");
        logger.Err("bad");
        assertTrue(err.toString().matches("(" + STAMP + "\\[Error\\]:bad\\R){2}"));
        assertEquals(err.toString(), logged());
        assertEquals("", out.toString());
    }

    @Test public void folderUnderPlainFileStillPrintsAndThrowsNothing() throws IOException {
        // The folder would sit under a plain file, so it cannot be created; passing means nothing
        // was thrown and stdout still got the line.
        new Logger(tmp.newFile() + "/logs/").Info("kept");
        assertTrue(out.toString().matches(STAMP + "\\[Info\\]:kept\\R"));
    }
}
