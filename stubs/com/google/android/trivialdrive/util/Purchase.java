// Stand-in for the billing helper's Purchase: the sku, developer payload, order id and token of one purchase.
package com.google.android.trivialdrive.util;

public class Purchase {
    private final String sku;
    private final String developerPayload;
    private final String orderId;
    private final String token;

    /**
     * Takes the four values directly, whereas the sample billing helper's Purchase parses them
     * from the purchase JSON.
     */
    public Purchase(String sku, String developerPayload, String orderId, String token) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.orderId = orderId;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase(sku=" + sku + ", orderId=" + orderId + ", payload=" + developerPayload
                + ", token=" + token + ")";
    }
}
