package jp.ne.torletor.roller.object.account;

import jp.ne.torletor.roller.define.Constants;

/**
 * One row of the account settings list. Only the GPS row uses the value, as its switch state.
 */
public class AccountSettingListItem {

    /**
     * Set by whoever builds the list; nothing here checks it against the value.
     */
    private Constants.AccountSettingType type;

    /**
     * Null until the switch state is known (GlobalProperties.getIsGpsSwitch()).
     */
    private Boolean value;

    public Constants.AccountSettingType getType() {
        return this.type;
    }

    public void setType(Constants.AccountSettingType type) {
        this.type = type;
    }

    /**
     * An unknown (null) value reads as off.
     */
    public boolean getValue() {
        // Boolean.TRUE.equals avoids unboxing a null value, which would throw
        // NullPointerException.
        return Boolean.TRUE.equals(this.value);
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
