/*
 * Keeps the remembered accounts as one JSON array string in SpUtils under a single key, behind one
 * shared instance. GetAccounts and SetAccounts read and replace that string whole. LoginAccount
 * parses it, puts the new account first and writes it back.
 */
package com.briteto.roamtool.rt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.SpUtils;

/**
 * The accounts that the portal page remembers on this device (a JSON list, newest first), for
 * switching accounts.
 */
public class AccountManager {
    private static final String KEY_ACCOUNTS = "rt_accounts";
    private static AccountManager instance;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * The remembered accounts, "[]" when none.
     */
    public String GetAccounts() {
        return SpUtils.getString(KEY_ACCOUNTS, "[]");
    }

    /**
     * Replaces the remembered accounts with the page's list.
     */
    public void SetAccounts(String accounts) {
        // Null is stored as an empty array text, so later reads still get an array.
        SpUtils.putString(KEY_ACCOUNTS, accounts == null ? "[]" : accounts);
    }

    /**
     * The account logged in with goes first in the list; an account of the same user_key is
     * replaced by it.
     */
    public void LoginAccount(String account) {
        try {
            JSONObject current = new JSONObject(account);
            // optString returns an empty string when user_key is missing.
            String key = current.optString("user_key");
            JSONArray old = new JSONArray(GetAccounts());
            // The new account goes in first, which keeps the list newest first.
            JSONArray list = new JSONArray().put(current);
            for (int i = 0; i < old.length(); i++) {
                JSONObject item = old.optJSONObject(i);
                // Keeps every old object entry except one with the same non-empty user_key;
                // non-object entries come back null and are dropped. An empty key drops nothing.
                // Example: old [A(k1), B(k2)] and new A'(k1) give [A', B].
                if (item != null && !(key.length() > 0 && key.equals(item.optString("user_key")))) {
                    list.put(item);
                }
            }
            SpUtils.putString(KEY_ACCOUNTS, list.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
