// Stand-in for the app's own server (RollerApiService), which cannot be had: the small PNG images
// that server hands out (chat/member icons, azimuth arrows, organization and event pictures),
// drawn here pixel by pixel and encoded by hand, so no AWT is needed.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Draws the images in a requested colour and encodes them as RGBA PNG files.
 */
final class Png {

    /** Edge length of icons and arrows in pixels. */
    private static final int ICON_SIZE = 48;

    /** Samples per pixel side for the anti-aliased edges. */
    private static final int SAMPLES = 4;

    private Png() {
    }

    /**
     * Parses "#RRGGBB", "RRGGBB", "#AARRGGBB" or "AARRGGBB" into an ARGB int.
     *
     * @return the colour, or null when the text is no such colour
     */
    static Integer parseColor(String color) {
        if (color == null) {
            return null;
        }
        String hex = color.startsWith("#") ? color.substring(1) : color;
        if (!hex.matches("[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8}")) {
            return null;
        }
        long value = Long.parseLong(hex, 16);
        if (hex.length() == 6) {
            value |= 0xFF000000L;
        }
        return (int) value;
    }

    /** A filled circle in the colour (chat icon, member circle image). */
    static byte[] circle(int argb) {
        final double c = ICON_SIZE / 2.0;
        final double r = ICON_SIZE / 2.0 - 2;
        return encode(ICON_SIZE, ICON_SIZE, draw(ICON_SIZE, ICON_SIZE, argb,
                (x, y) -> (x - c) * (x - c) + (y - c) * (y - c) <= r * r));
    }

    /**
     * An arrow in the colour pointing along the bearing (degrees clockwise from north, north is
     * up).
     */
    static byte[] arrow(int argb, double bearingDegrees) {
        final double c = ICON_SIZE / 2.0;
        // the arrow pointing north, centred on the origin (y grows downwards)
        final double[] px = {0, 14, 0, -14};
        final double[] py = {-20, 17, 8, 17};
        final double t = Math.toRadians(bearingDegrees);
        final double cos = Math.cos(t);
        final double sin = Math.sin(t);
        return encode(ICON_SIZE, ICON_SIZE, draw(ICON_SIZE, ICON_SIZE, argb, (x, y) -> {
            // turn the sample point back by the bearing and test it against the northward arrow
            double dx = x - c;
            double dy = y - c;
            double ux = dx * cos + dy * sin;
            double uy = -dx * sin + dy * cos;
            return inside(px, py, ux, uy);
        }));
    }

    /** A filled rectangle in the colour (organization and event pictures). */
    static byte[] rectangle(int argb, int width, int height) {
        return encode(width, height, draw(width, height, argb, (x, y) -> true));
    }

    private interface Shape {
        boolean contains(double x, double y);
    }

    private static int[] draw(int width, int height, int argb, Shape shape) {
        int[] pixels = new int[width * height];
        int alpha = (argb >>> 24) & 0xFF;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int hits = 0;
                for (int sy = 0; sy < SAMPLES; sy++) {
                    for (int sx = 0; sx < SAMPLES; sx++) {
                        if (shape.contains(x + (sx + 0.5) / SAMPLES, y + (sy + 0.5) / SAMPLES)) {
                            hits++;
                        }
                    }
                }
                int a = alpha * hits / (SAMPLES * SAMPLES);
                pixels[y * width + x] = (a << 24) | (argb & 0x00FFFFFF);
            }
        }
        return pixels;
    }

    /** Even-odd point-in-polygon test. */
    private static boolean inside(double[] xs, double[] ys, double x, double y) {
        boolean in = false;
        for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
            if ((ys[i] > y) != (ys[j] > y)
                    && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
                in = !in;
            }
        }
        return in;
    }

    /** Encodes ARGB pixels as an 8-bit RGBA PNG (filter 0 on every row). */
    static byte[] encode(int width, int height, int[] argbPixels) {
        byte[] raw = new byte[height * (1 + width * 4)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                int p = argbPixels[y * width + x];
                raw[i++] = (byte) (p >>> 16);
                raw[i++] = (byte) (p >>> 8);
                raw[i++] = (byte) p;
                raw[i++] = (byte) (p >>> 24);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            compressed.write(buf, 0, n);
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;  // bit depth
        header[9] = 6;  // colour type RGBA
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        out.write(crcBytes, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
