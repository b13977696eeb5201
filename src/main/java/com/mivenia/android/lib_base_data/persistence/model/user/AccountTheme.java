/*
 * Serializable holder for an account's theme, carrying only a company name.
 */
package com.mivenia.android.lib_base_data.persistence.model.user;

import java.io.Serializable;

public class AccountTheme implements Serializable {

    public String company;

}
