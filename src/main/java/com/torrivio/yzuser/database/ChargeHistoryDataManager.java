/*
 * Binds the history helper to the charge_history table, which also names its database file,
 * charge_history.db.
 */
package com.torrivio.yzuser.database;

import android.content.Context;

/**
 * History of ChargeSearchActivity's searches.
 */
public class ChargeHistoryDataManager extends HistoryDataManager {
    public ChargeHistoryDataManager(Context context) {
        super(context, "charge_history");
    }
}
