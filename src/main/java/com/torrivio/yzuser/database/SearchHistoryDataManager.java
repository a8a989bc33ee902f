/*
 * Binds the history helper to the search_history table and its own database file,
 * search_history.db.
 */
package com.torrivio.yzuser.database;

import android.content.Context;

/**
 * History of SearchActivity's searches.
 */
public class SearchHistoryDataManager extends HistoryDataManager {
    public SearchHistoryDataManager(Context context) {
        super(context, "search_history");
    }
}
