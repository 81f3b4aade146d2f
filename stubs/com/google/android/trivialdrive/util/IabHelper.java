// Stand-in for the billing helper's IabHelper: plays the store with an in-process map of owned purchases.
package com.google.android.trivialdrive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Replaces Play billing with a process-wide map of owned purchases keyed by sku. Setup always
 * succeeds at once, launchPurchaseFlow only starts a plain Intent, and handleActivityResult
 * settles the purchase. Consume and inventory queries run synchronously and call their listeners
 * before returning. No purchase signature is checked against the public key.
 */
public class IabHelper {
    private static final String TAG = "IabHelper";

    private static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
    private static final String EXTRA_SKU = "sku";
    private static final String EXTRA_PAYLOAD = "payload";

    private static final int RESULT_OK = 0;
    private static final int RESULT_ERROR = 6;
    private static final int RESULT_ITEM_NOT_OWNED = 8;
    private static final int RESULT_USER_CANCELLED = -1005;

    // The store: owned purchases by sku, and whether it accepts payments. Process-wide.
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<String, Purchase>();
    private static boolean storePays = false;
    private static int orderCounter = 0;

    private final String base64PublicKey;
    private boolean debugLogging = false;
    private boolean setupDone = false;

    private boolean asyncInProgress = false;
    private String asyncOperation = "";

    private int purchaseRequestCode;
    private String purchaseSku;
    private String purchasePayload;
    private OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public static class IabAsyncInProgressException extends Exception {
        private static final long serialVersionUID = 1L;

        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public static synchronized void setStorePays(boolean pays) {
        storePays = pays;
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        this.base64PublicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    private void logDebug(String msg) {
        if (debugLogging) {
            Log.i(TAG, msg);
        }
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        logDebug("startSetup: key length " + (base64PublicKey == null ? 0 : base64PublicKey.length()));
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
    }

    private void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncInProgress = true;
        asyncOperation = operation;
        logDebug("Starting async operation: " + operation);
    }

    public void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncInProgress = false;
        asyncOperation = "";
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        flagStartAsync("launchPurchaseFlow");
        purchaseRequestCode = requestCode;
        purchaseSku = sku;
        purchasePayload = extraData;
        purchaseListener = listener;
        Intent intent = new Intent(ACTION_PURCHASE);
        intent.putExtra(EXTRA_SKU, sku);
        intent.putExtra(EXTRA_PAYLOAD, extraData);
        logDebug("launchPurchaseFlow: sku=" + sku + ", requestCode=" + requestCode);
        act.startActivityForResult(intent, requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        String sku = purchaseSku;
        String payload = purchasePayload;
        purchaseListener = null;
        flagEndAsync();

        if (resultCode != Activity.RESULT_OK) {
            logDebug("handleActivityResult: purchase of " + sku + " canceled, resultCode=" + resultCode);
            listener.onIabPurchaseFinished(new IabResult(RESULT_USER_CANCELLED, "User canceled."), null);
            return true;
        }
        // Unlike a real store, payment is declined with response 6 unless setStorePays(true) was
        // called, and the stub starts with it off.
        if (!storePays) {
            logDebug("handleActivityResult: payment declined for " + sku);
            listener.onIabPurchaseFinished(new IabResult(RESULT_ERROR, "Payment declined for " + sku), null);
            return true;
        }
        Purchase purchase;
        synchronized (IabHelper.class) {
            orderCounter++;
            // Order ids are "GPA." plus a process-wide counter, and the token is a random UUID.
            // Buying an sku that is already owned replaces the earlier purchase in OWNED instead
            // of failing.
            purchase = new Purchase(sku, payload, "GPA." + orderCounter, UUID.randomUUID().toString());
            OWNED.put(sku, purchase);
        }
        logDebug("handleActivityResult: purchased " + purchase);
        listener.onIabPurchaseFinished(new IabResult(RESULT_OK, "Success"), purchase);
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        flagStartAsync("consume");
        IabResult result;
        synchronized (IabHelper.class) {
            if (OWNED.remove(purchase.getSku()) == null) {
                result = new IabResult(RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku());
            } else {
                result = new IabResult(RESULT_OK, "Successful consume of sku " + purchase.getSku());
            }
        }
        logDebug("consumeAsync: " + result);
        flagEndAsync();
        listener.onConsumeFinished(purchase, result);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        flagStartAsync("refresh inventory");
        IabResult result;
        Inventory inventory = null;
        if (!setupDone) {
            result = new IabResult(RESULT_ERROR, "IabHelper is not set up.");
        } else {
            List<Purchase> owned;
            synchronized (IabHelper.class) {
                owned = new ArrayList<Purchase>(OWNED.values());
            }
            inventory = new Inventory(owned);
            result = new IabResult(RESULT_OK, "Inventory refresh successful.");
        }
        logDebug("queryInventoryAsync: " + result);
        flagEndAsync();
        listener.onQueryInventoryFinished(result, inventory);
    }

    public void dispose() throws IabAsyncInProgressException {
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't dispose because an async operation ("
                    + asyncOperation + ") is in progress.");
        }
        logDebug("Disposing.");
        setupDone = false;
    }
}
