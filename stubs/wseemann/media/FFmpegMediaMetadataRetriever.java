/*
 * Stand-in for FFmpegMediaMetadataRetriever (com.github.wseemann:FFmpegMediaMetadataRetriever; the
 * served AAR is native-only and cannot load on a JVM). This is a stand-in: it answers
 * "video_width", "video_height", "rotate" and "duration" from Debian's ffprobe (/usr/bin/ffprobe),
 * which reads files and links alike.
 */
package wseemann.media;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 读取视频的宽、高、旋转角度和时长
 */
public class FFmpegMediaMetadataRetriever {

    private static final String FFPROBE = new File("/usr/bin/ffprobe").exists() ? "/usr/bin/ffprobe" : "ffprobe";

    private final Map<String, String> metadata = new HashMap<>();

    public FFmpegMediaMetadataRetriever() {
    }

    /**
     * Reads the first video stream and the container's duration of a file or link.
     *
     * @throws IllegalArgumentException when the path is null or ffprobe cannot read the file
     */
    public void setDataSource(String path) throws IllegalArgumentException {
        if (path == null) {
            throw new IllegalArgumentException("path is null");
        }
        metadata.clear();
        String rotateTag = null;
        String rotation = null;
        String duration = null;
        StringBuilder out = new StringBuilder();
        int code;
        try {
            // This stub starts an ffprobe process on every call, while the library reads the file
            // in-process with its bundled native FFmpeg code.
            Process p = new ProcessBuilder(FFPROBE, "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height:stream_tags=rotate:stream_side_data=rotation:format=duration",
                    "-of", "default=noprint_wrappers=1", path).redirectErrorStream(true).start();
            p.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
                int eq = line.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                if ("width".equals(key)) {
                    metadata.put("video_width", value);
                } else if ("height".equals(key)) {
                    metadata.put("video_height", value);
                } else if ("TAG:rotate".equals(key)) {
                    rotateTag = value;
                } else if ("rotation".equals(key)) {
                    rotation = value;
                } else if ("duration".equals(key)) {
                    duration = value;
                }
            }
            code = p.waitFor();
        } catch (IOException e) {
            throw new IllegalArgumentException("ffprobe failed: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalArgumentException("interrupted", e);
        }
        if (code != 0) {
            metadata.clear();
            throw new IllegalArgumentException("setDataSource failed: " + out.toString().trim());
        }
        if (rotateTag != null || rotation != null) { // untagged: no value, as for any key the file lacks
            metadata.put("rotate", String.valueOf(rotate(rotateTag, rotation)));
        }
        if (duration != null && !"N/A".equals(duration)) { // N/A: a stream of unknown length
            metadata.put("duration", String.valueOf(Math.round(Double.parseDouble(duration) * 1000)));
        }
    }

    /**
     * The rotate tag is clockwise; the display matrix's rotation is counter-clockwise, so a phone's
     * portrait video reads "rotation=-90" and answers "90", as Android's retrievers do.
     */
    private static int rotate(String rotateTag, String rotation) {
        double degrees;
        try {
            if (rotateTag != null) {
                degrees = Double.parseDouble(rotateTag);
            } else {
                degrees = -Double.parseDouble(rotation);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return ((int) Math.round(degrees) % 360 + 360) % 360;
    }

    /**
     * @param key "video_width", "video_height", "rotate" or "duration" (milliseconds)
     * @return the value as a decimal string, or null for a key it does not know or a value the file lacks
     */
    public String extractMetadata(String key) {
        return metadata.get(key);
    }

    /** Forgets the file read last. */
    public void release() {
        metadata.clear();
    }
}
