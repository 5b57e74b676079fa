/*
 * Stand-in for the ffmpeg wrapper com.frank.ffmpeg (FFmpegAndroid's FFmpegHandler; its native
 * library is not available here). This is a stand-in: it runs Debian's ffmpeg binary
 * (/usr/bin/ffmpeg) as a child process and reports its output, progress and exit code.
 */
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ffmpeg命令执行者
 */
public class FFmpegHandler {

    private static final String FFMPEG = new File("/usr/bin/ffmpeg").exists() ? "/usr/bin/ffmpeg" : "ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    /**
     * @param handler the library's message target for its asynchronous calls; executeSync calls its
     *                listener directly on the calling thread, so the handler is not needed (may be null)
     */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs ffmpeg with argv (argv[0] may be "ffmpeg") and blocks until it exits. The listener is
     * called on this thread: onBegin, onMsg for every output line, onProgress when the done share
     * grows, onEnd with the exit code.
     */
    public void executeSync(String[] argv, OnHandleListener listener) {
        List<String> cmd = new ArrayList<>();
        cmd.add(FFMPEG);
        cmd.add("-nostdin");
        int first = argv.length > 0 && "ffmpeg".equals(argv[0]) ? 1 : 0;
        boolean overwrite = false;
        for (int i = first; i < argv.length; i++) {
            overwrite |= "-y".equals(argv[i]);
        }
        if (!overwrite) {
            cmd.add("-y"); // nothing can answer ffmpeg's overwrite prompt
        }
        for (int i = first; i < argv.length; i++) {
            if (argv[i] != null && !argv[i].isEmpty()) {
                cmd.add(argv[i]);
            }
        }
        listener.onBegin();
        Process process = null;
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            process.getOutputStream().close();
            long duration = -1;
            int lastPercent = -1;
            String lastLine = "";
            // ffmpeg ends its status lines with '\r'; readLine splits on it too.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                lastLine = line.trim();
                listener.onMsg(line);
                Matcher m = DURATION.matcher(line);
                if (duration < 0 && m.find()) {
                    duration = millis(m);
                }
                m = TIME.matcher(line);
                if (duration > 0 && m.find()) {
                    int percent = (int) Math.min(100, millis(m) * 100 / duration);
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent, (int) duration);
                    }
                }
            }
            int code = process.waitFor();
            if (code == 0 && lastPercent < 100) {
                listener.onProgress(100, (int) Math.max(duration, 0));
            }
            listener.onEnd(code, code == 0 ? "" : lastLine);
        } catch (IOException e) {
            if (process != null) {
                process.destroy();
            }
            listener.onEnd(-1, String.valueOf(e.getMessage()));
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            listener.onEnd(-1, "interrupted");
        }
    }

    private static long millis(Matcher m) {
        return Long.parseLong(m.group(1)) * 3600_000L + Long.parseLong(m.group(2)) * 60_000L
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
