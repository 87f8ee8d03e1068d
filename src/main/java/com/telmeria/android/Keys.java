/*
 * Constant holder with no behavior: EVENT_KEY strings serve as EventBus tags, as in the
 * ADD_BATCH_SUCCESS_ACTION posts from the batch screens, and SP_KEY strings name the
 * SharedPreferences entries that App reads and writes.
 */
package com.telmeria.android;

public class Keys {
    public static final String PRIVACY_URL = "https://files.example/webfile/html/mprivacy.html";

    public static class EVENT_KEY {
        public static final String LOGOUT_ACTION = "LOGOUT_ACTION";
        public static final String ADD_BATCH_SUCCESS_ACTION = "ADD_BATCH_SUCCESS_ACTION";
        public static final String REFRESH_USERINFO_ACTION = "REFRESH_USERINFO_ACTION";
        public static final String SELECT_BATCH_ACTION = "SELECT_BATCH_ACTION";
        public static final String SEND_SMS_SUCCESS_ACTION = "SEND_SMS_SUCCESS_ACTION";
        public static final String OP_BATCH_STU_ACTION = "OP_BATCH_STU_ACTION";
        public static final String SELECT_TEMPLATE_ACTION = "SELECT_TEMPLATE_ACTION";
        public static final String SELECT_CALLBACK_ACTION = "SELECT_CALLBACK_ACTION";
    }

    /**
     * These values are keys for persisted data; renaming one leaves data already saved under the
     * old key unread.
     */
    public static class SP_KEY {
        public static final String TOKEN = "SP_KEY_TOKEN";
        public static final String ACCOUNT = "SP_KEY_ACCOUNT";
        public static final String DEVICEID_UUID = "DEVICEID_UUID";
        public static final String SHOWED_SERVICE_CONFIRM_DIALOG = "SHOWED_SERVICE_CONFIRM_DIALOG";
    }
}
