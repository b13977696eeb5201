/*
 * Orders accounts so those with a non-empty raw company value come first, sorted by lowercased
 * company name, and those without one come last.
 */
package com.mivenia.android.ui.sea

import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import java.util.Locale

class AccountComparator : Comparator<XVAccount> {
    override fun compare(account1: XVAccount, account2: XVAccount): Int {
        // Both empty, or names equal ignoring case, falls back to id, so "Acme" and "acme" are
        // ordered by id.
        return if (account1.rawCompanyValue.isNullOrEmpty() && account2.rawCompanyValue.isNullOrEmpty()) account1.id.compareTo(account2.id) else
            if (account1.rawCompanyValue.isNullOrEmpty()) +1 else
                if (account2.rawCompanyValue.isNullOrEmpty()) -1 else {
                    val comparedResult = (account1.companyName.lowercase(Locale.getDefault())).compareTo(account2.companyName.lowercase(Locale.getDefault()))
                    return if (comparedResult == 0) account1.id.compareTo(account2.id) else comparedResult
                }
    }
}
