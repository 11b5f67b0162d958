// Stand-in for gdx-pay's Offer (a product identifier and its type).
package com.badlogic.gdx.f;

public class f {
    private g type;
    private String identifier;

    /** setType */
    public f a(g type) {
        this.type = type;
        return this;
    }

    /** setIdentifier */
    public f a(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public g getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }
}
