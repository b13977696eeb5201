package com.mivenia.android.lib_base_data.persistence.model.user;

/**
 * One entry of a many-to-many (user group) field value: the group, the user and the group's name.
 */
public class UserGroupData {
    protected long groupId;
    protected long userId;
    protected String groupName;

    public UserGroupData(long groupId, long userId, String groupName) {
        this.groupId = groupId;
        this.userId = userId;
        this.groupName = groupName;
    }
}
