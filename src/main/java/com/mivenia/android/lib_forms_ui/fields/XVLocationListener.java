/*
 * Adds one method, deInitLocationListening, to the Play services LocationListener callback.
 */
package com.mivenia.android.lib_forms_ui.fields;

import com.google.android.gms.location.LocationListener;

public interface XVLocationListener extends LocationListener {

      void deInitLocationListening();

}
