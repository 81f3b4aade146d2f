// Stand-in for TalkingData's game account: logs each call with its values.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    private static final String TAG = "TDGAAccount";

    public enum AccountType {
        REGISTERED
    }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The setters below only log and keep nothing, whereas TalkingData records these account
     * attributes for reporting.
     */
    public static TDGAAccount setAccount(String accountId) {
        Log.i(TAG, "setAccount:" + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountName(String accountName) {
        Log.i(TAG, accountId + ":setAccountName:" + accountName);
    }

    public void setLevel(int level) {
        Log.i(TAG, accountId + ":setLevel:" + level);
    }

    public void setAccountType(AccountType type) {
        Log.i(TAG, accountId + ":setAccountType:" + type);
    }

    public void setGameServer(String gameServer) {
        Log.i(TAG, accountId + ":setGameServer:" + gameServer);
    }
}
