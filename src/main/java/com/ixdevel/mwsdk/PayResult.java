/*
 * Payment outcome handed to onPayResult. CHPlatformTest expects cpOrder to be the game's orderID
 * and sdkOrder the serial the channel gave the order; both are set after the result is created.
 * createFaileResult leaves success false and both orders null until set.
 */
package com.ixdevel.mwsdk;

public class PayResult {
    public boolean success;
    public int code;
    public String msg;
    private String cpOrder;
    private String sdkOrder;

    public static PayResult createSuccessResult() {
        PayResult result = new PayResult();
        result.success = true;
        return result;
    }

    public static PayResult createFaileResult(int code, String msg) {
        PayResult result = new PayResult();
        result.code = code;
        result.msg = msg;
        return result;
    }

    public String getCpOrder() {
        return cpOrder;
    }

    public void setCpOrder(String cpOrder) {
        this.cpOrder = cpOrder;
    }

    public String getSdkOrder() {
        return sdkOrder;
    }

    public void setSdkOrder(String sdkOrder) {
        this.sdkOrder = sdkOrder;
    }
}
