// Stand-in for the device's audio recorder (android.media.MediaRecorder, not a real microphone or
// encoder): Robolectric's shadow keeps the recorder's settings and state but writes no file, and the
// app uploads the file the recorder wrote. On stop() this shadow writes what a device writes for
// MPEG-4 output with the AAC encoder: an .m4a file (ftyp, mdat, moov) holding one AAC-LC track, here
// silence, as long as the recording ran on the device clock, with the channels and sample rate the
// recorder was set up with (8 kHz when none was set, as a device's AAC encoder).
package stubs.media;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@Implements(MediaRecorder.class)
public class ShadowMediaRecorder extends org.robolectric.shadows.ShadowMediaRecorder {

    /** Samples in one AAC frame. */
    private static final int FRAME = 1024;
    /** The sampling frequency indexes of AAC. */
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    private long startedAt;

    @Override
    @Implementation
    protected void start() {
        super.start();
        startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        int rate = getAudioSamplingRate() > 0 ? getAudioSamplingRate() : 8000;
        int channels = getAudioChannels() > 1 ? 2 : 1;
        int frames = (int) Math.max(1, (SystemClock.elapsedRealtime() - startedAt) * rate / 1000 / FRAME);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(mpeg4(rate, channels, frames, Math.max(0, getAudioEncodingBitRate())));
        } catch (IOException e) {
            // a device's recorder reports a failed stop as a RuntimeException
            throw new RuntimeException("stop failed: " + e.getMessage(), e);
        }
    }

    private static byte[] mpeg4(int rate, int channels, int frames, int bitRate) throws IOException {
        byte[] frame = silentFrame(channels);
        byte[] ftyp = box("ftyp", ascii("M4A "), i32(0), ascii("isomM4A mp42"));
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            samples.write(frame);
        }
        int duration = frames * FRAME;
        int ms = (int) (duration * 1000L / rate);
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        int audioConfig = 2 << 11 | rateIndex(rate) << 7 | channels << 3; // AAC LC
        byte[] esds = full("esds", 0, bytes(3, 25, 0, 0, 0, 4, 17, 0x40, 0x15, 0, 0, 0), i32(bitRate), i32(bitRate),
                bytes(5, 2, audioConfig >> 8, audioConfig & 0xff, 6, 1, 2));
        byte[] mp4a = box("mp4a", new byte[6], i16(1), new byte[8], i16(channels), i16(16), new byte[4], i32(rate << 16), esds);
        byte[] stbl = box("stbl",
                full("stsd", 0, i32(1), mp4a),
                full("stts", 0, i32(1), i32(frames), i32(FRAME)),
                full("stsc", 0, i32(1), i32(1), i32(frames), i32(1)),
                full("stsz", 0, i32(frame.length), i32(frames)),
                full("stco", 0, i32(1), i32(ftyp.length + 8)));
        byte[] minf = box("minf", full("smhd", 0, i32(0)), box("dinf", full("dref", 0, i32(1), full("url ", 1))), stbl);
        byte[] mdia = box("mdia",
                full("mdhd", 0, i32(0), i32(0), i32(rate), i32(duration), i16(0x55c4), i16(0)), // language "und"
                full("hdlr", 0, i32(0), ascii("soun"), new byte[12], ascii("SoundHandler\0")),
                minf);
        byte[] trak = box("trak",
                full("tkhd", 7, i32(0), i32(0), i32(1), i32(0), i32(ms), new byte[8], i16(0), i16(0), i16(0x100), i16(0),
                        matrix, i32(0), i32(0)),
                mdia);
        byte[] moov = box("moov",
                full("mvhd", 0, i32(0), i32(0), i32(1000), i32(ms), i32(0x10000), i16(0x100), new byte[10], matrix,
                        new byte[24], i32(2)),
                trak);
        return concat(ftyp, box("mdat", samples.toByteArray()), moov);
    }

    /**
     * One AAC frame of silence: a single channel element (mono) or a channel pair element (stereo),
     * each channel a long window with no scale factor bands, then the end element.
     */
    private static byte[] silentFrame(int channels) {
        String channel = "10100000" + "00010000000" + "000"; // global gain, ics_info, no pulse/TNS/gain control
        String bits = (channels == 1 ? "0000000" + channel : "0010000" + "0" + channel + channel) + "111";
        byte[] frame = new byte[(bits.length() + 7) / 8];
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') {
                frame[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return frame;
    }

    private static int rateIndex(int rate) {
        for (int i = 0; i < RATES.length; i++) {
            if (RATES[i] == rate) {
                return i;
            }
        }
        return 15; // an explicit frequency is not written here
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] content = concat(parts);
        return ByteBuffer.allocate(8 + content.length).putInt(8 + content.length).put(ascii(type)).put(content).array();
    }

    /** A box with a version (0) and flags. */
    private static byte[] full(String type, int flags, byte[]... parts) {
        byte[][] all = new byte[parts.length + 1][];
        all[0] = i32(flags);
        System.arraycopy(parts, 0, all, 1, parts.length);
        return box(type, all);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] i32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] i16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }
}
