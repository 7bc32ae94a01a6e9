/*
 * Callback the settings adapter uses to report a row's switch change.
 */
package jp.ne.torletor.roller.content.account;

import jp.ne.torletor.roller.define.Constants;

interface AccountSettingItemListener {
    void onItemClick(Constants.AccountSettingType type, Boolean isChecked);
}
