/*
 * Immutable order the game passes to CHPlatform.pay, taken without checks, so nulls and negatives
 * go through as given. CHPlatformTest expects price 6 to reach the channel order as 600 cents. It
 * also expects ratio 10 to arrive unchanged, productDesc to become the order's ext info and
 * orderID its cooperator serial.
 */
package com.ixdevel.mwsdk;

/**
 * The order the game fills in; price is in whole yuan.
 */
public class PayParams {
    private final String orderID;
    private final String productName;
    private final String productDesc;
    private final int price;
    private final int ratio;
    private final String serverId;

    public PayParams(String orderID, String productName, String productDesc, int price, int ratio, String serverId) {
        this.orderID = orderID;
        this.productName = productName;
        this.productDesc = productDesc;
        this.price = price;
        this.ratio = ratio;
        this.serverId = serverId;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getPrice() {
        return price;
    }

    public int getRatio() {
        return ratio;
    }

    public String getServerId() {
        return serverId;
    }
}
