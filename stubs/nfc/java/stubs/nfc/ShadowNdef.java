// Stand-in for the NDEF memory of an NFC tag held to the device (not a real tag or NFC service):
// under Robolectric a Tag has no NFC service behind it, so android.nfc.tech.Ndef cannot read or
// write it. This shadow keeps the NdefMessage written to each tag (by tag id) for the rest of the
// test, checks what a tag checks (connected, writable, fits in getMaxSize()), and reads it back
// through Ndef.getNdefMessage(). The tag's size and read-only state come from its Ndef tech extras.
package stubs.nfc;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.tech.Ndef;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@Implements(Ndef.class)
public class ShadowNdef extends ShadowBasicTagTechnology {

    /** The message on each tag, keyed by tag id. */
    private static final Map<String, NdefMessage> memory = new HashMap<>();

    @RealObject Ndef realNdef;

    private String tagId() {
        return Arrays.toString(tag().getId());
    }

    @Implementation
    protected void writeNdefMessage(NdefMessage msg) throws IOException, FormatException {
        requireConnected();
        if (!realNdef.isWritable()) {
            throw new IOException("Tag is read-only");
        }
        if (msg.getByteArrayLength() > realNdef.getMaxSize()) {
            throw new IOException("Message larger than the tag");
        }
        synchronized (memory) {
            memory.put(tagId(), msg);
        }
    }

    /** What was last written to the tag, else the message it came with. */
    @Implementation
    protected NdefMessage getNdefMessage() throws IOException, FormatException {
        requireConnected();
        synchronized (memory) {
            NdefMessage written = memory.get(tagId());
            return written != null ? written : realNdef.getCachedNdefMessage();
        }
    }

    @Resetter
    public static void reset() {
        synchronized (memory) {
            memory.clear();
        }
    }
}
