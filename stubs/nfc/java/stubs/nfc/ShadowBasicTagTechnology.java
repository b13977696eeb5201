// Stand-in for the NFC controller's side of a tag connection (not a real NFC service): under
// Robolectric a Tag has no NFC service behind it, so connect() can never succeed. This shadow does
// the connection bookkeeping android.nfc.tech.BasicTagTechnology does once the controller says yes
// (one technology connected per tag at a time); the tag counts as staying in the field.
package stubs.nfc;

import android.nfc.Tag;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

@Implements(className = "android.nfc.tech.BasicTagTechnology")
public class ShadowBasicTagTechnology {

    @RealObject Object realTech;

    protected Tag tag() {
        return ReflectionHelpers.getField(realTech, "mTag");
    }

    @Implementation
    protected void connect() throws IOException {
        int technology = ReflectionHelpers.getField(realTech, "mSelectedTechnology");
        if (!tag().setConnectedTechnology(technology)) {
            throw new IOException("Only one TagTechnology can be connected at a time.");
        }
        ReflectionHelpers.setField(realTech, "mIsConnected", true);
    }

    @Implementation
    protected boolean isConnected() {
        return ReflectionHelpers.getField(realTech, "mIsConnected");
    }

    @Implementation
    protected void close() throws IOException {
        ReflectionHelpers.setField(realTech, "mIsConnected", false);
        tag().setTechnologyDisconnected();
    }

    /** Throws IllegalStateException("Call connect() first!") as the real technology does. */
    protected void requireConnected() {
        ReflectionHelpers.callInstanceMethod(realTech, "checkConnected");
    }
}
