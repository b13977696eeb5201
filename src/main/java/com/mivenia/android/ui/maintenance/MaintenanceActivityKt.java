/*
 * Holds one public integer constant for other classes to reference.
 */
package com.mivenia.android.ui.maintenance;

public final class MaintenanceActivityKt {
    public static final int MAINTENANCE_MODE_ACTIVITY_REQUEST = 56000;
}
