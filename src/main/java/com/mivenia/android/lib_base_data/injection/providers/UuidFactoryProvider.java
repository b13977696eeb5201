/*
 * Returns a new XviaUuidFactory on every get() call; nothing is kept.
 */
package com.mivenia.android.lib_base_data.injection.providers;

import com.mivenia.android.lib_base_data.util.XviaUuidFactory;

public class UuidFactoryProvider {

    public XviaUuidFactory get() {
        return new XviaUuidFactory();
    }

}
