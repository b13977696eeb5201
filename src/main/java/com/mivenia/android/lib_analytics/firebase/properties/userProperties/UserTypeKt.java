/*
 * Private constants repeat UserType's key and property values, and public constants hold display
 * strings. Of those, "Super Admin", "App Admin" and "Limited User" match UserType labels,
 * "Limited" matches LIMITEDUSER's filter value, and "Admin" matches no UserType string.
 */
package com.mivenia.android.lib_analytics.firebase.properties.userProperties;

import org.jetbrains.annotations.NotNull;

public final class UserTypeKt {
    /** values */
    @NotNull
    private static final String USER_TYPE = "user_type";

    @NotNull
    private static final String SUPERADMIN_VALUE = "SUPERADMIN";

    @NotNull
    private static final String APPADMIN_VALUE = "APPADMIN";

    @NotNull
    private static final String LIMITEDUSER_VALUE = "LIMITEDUSER";


    @NotNull
    public static final String USER_TYPE_SUPERADMIN = "Super Admin";

    @NotNull
    public static final String USER_TYPE_APPADMIN = "App Admin";

    @NotNull
    public static final String USER_TYPE_LIMITED_USER = "Limited User";

    @NotNull
    public static final String USER_TYPE_LIMITED = "Limited";

    @NotNull
    public static final String USER_TYPE_ADMIN = "Admin";
}
