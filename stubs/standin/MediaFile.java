// Stand-in servers (outside code): one file a catalogue entry links to; its bytes are made on first request.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

final class MediaFile {
    /** Audio and video bodies grow by this many bytes per second of the stated duration. */
    static final int BYTES_PER_SECOND = 4000;

    final String url;
    final String extension;
    final int width;
    final int height;
    final int seconds;
    final String title;
    final String author;
    private byte[] body;

    MediaFile(String url, int width, int height, int seconds, String title, String author) {
        this.url = url;
        int dot = url.lastIndexOf('.');
        this.extension = dot < 0 ? "" : url.substring(dot + 1).toLowerCase(Locale.ROOT);
        this.width = width;
        this.height = height;
        this.seconds = seconds;
        this.title = title;
        this.author = author;
    }

    /** A file of a kind the stand-in cannot make is left out of the catalogue's file list. */
    private static boolean canMake(String url) {
        String u = url.toLowerCase(Locale.ROOT);
        return u.endsWith(".jpg") || u.endsWith(".jpeg") || u.endsWith(".png") || u.endsWith(".mp3")
                || u.endsWith(".mp4") || u.endsWith(".pdf");
    }

    /** Adds file under its URL, unless a file is there already or it is of a kind the stand-in cannot make. */
    static void addTo(Map<String, MediaFile> files, MediaFile file) {
        if (canMake(file.url)) files.putIfAbsent(file.url, file);
    }

    String contentType() {
        return switch (extension) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "mp3" -> "audio/mpeg";
            case "mp4" -> "video/mp4";
            case "pdf" -> "application/pdf";
            default -> "application/octet-stream";
        };
    }

    synchronized byte[] body() {
        if (body == null) {
            body = switch (extension) {
                case "jpg", "jpeg" -> image("jpg");
                case "png" -> image("png");
                case "mp3" -> mp3();
                case "mp4" -> mp4();
                case "pdf" -> pdf();
                default -> throw new IllegalStateException("no maker for " + url);
            };
        }
        return body;
    }

    /** "1.2 MB" or "245 KB", from the length of the body this file is served with. */
    String sizeText() {
        long n = body().length;
        if (n >= 1024 * 1024) return String.format(Locale.US, "%.1f MB", n / (1024.0 * 1024.0));
        return Math.max(1, Math.round(n / 1024.0)) + " KB";
    }

    /** A solid picture whose colour follows from the file's URL. */
    private byte[] image(String format) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        float hue = (Math.floorMod(url.hashCode(), 360)) / 360f;
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.75f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (!ImageIO.write(img, format, out)) throw new IOException("no ImageIO writer for " + format);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * Silent MPEG-1 Layer III frames (32 kbit/s, 32 kHz, mono): each frame is 144 bytes, a 4-byte
     * header and zeroed side information and data, and lasts 1152 samples (36 ms).
     */
    private byte[] mp3() {
        int frameLength = 144;
        int frames = (int) Math.ceil(seconds * 32000.0 / 1152.0);
        byte[] out = new byte[frames * frameLength];
        for (int f = 0; f < frames; f++) {
            int at = f * frameLength;
            out[at] = (byte) 0xFF;
            out[at + 1] = (byte) 0xFB;  // MPEG-1, Layer III, no CRC
            out[at + 2] = (byte) 0x18;  // 32 kbit/s, 32 kHz, no padding
            out[at + 3] = (byte) 0xC0;  // mono
        }
        return out;
    }

    /**
     * An ISO media file: ftyp, a moov holding only the movie header with the stated duration, and a
     * free box padding the file to the size a file of that length would have.
     */
    private byte[] mp4() {
        int timescale = 1000;
        ByteBuffer mvhd = ByteBuffer.allocate(108);
        mvhd.putInt(108).put(ascii("mvhd")).putInt(0);          // size, type, version 0 + flags
        mvhd.putInt(0).putInt(0).putInt(timescale).putInt(seconds * timescale);
        mvhd.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);  // rate 1.0, volume 1.0
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) mvhd.putInt(m);
        mvhd.put(new byte[24]).putInt(1);                         // pre-defined, next track id
        ByteBuffer head = ByteBuffer.allocate(24 + 8 + 108);
        head.putInt(24).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isom")).put(ascii("mp41"));
        head.putInt(8 + 108).put(ascii("moov")).put(mvhd.array());
        int total = Math.max(head.capacity() + 8, seconds * BYTES_PER_SECOND);
        ByteBuffer file = ByteBuffer.allocate(total);
        file.put(head.array());
        file.putInt(total - head.capacity()).put(ascii("free"));
        return file.array();
    }

    /** A one-page PDF; the book's title and author go into its document information (UTF-16). */
    private byte[] pdf() {
        String name = url.substring(url.lastIndexOf('/') + 1);
        String stream = "BT /F1 14 Tf 40 520 Td (Stand-in book file " + name + ") Tj ET\n";
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        objects.add("<< /Title " + utf16Hex(title) + " /Author " + utf16Hex(author) + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format(Locale.US, "%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info 6 0 R >>\n")
                .append("startxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String utf16Hex(String s) {
        StringBuilder hex = new StringBuilder("<FEFF");
        for (byte b : s.getBytes(StandardCharsets.UTF_16BE)) hex.append(String.format("%02X", b & 0xFF));
        return hex.append('>').toString();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
