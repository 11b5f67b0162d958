// Stand-in for gdx-pay's Transaction (identifier, order id, request id).
package com.badlogic.gdx.f;

public class k {
    private String identifier, orderId, requestId;

    /** getIdentifier */
    public String a() {
        return identifier;
    }

    /** getOrderId */
    public String b() {
        return orderId;
    }

    /** getRequestId */
    public String c() {
        return requestId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
