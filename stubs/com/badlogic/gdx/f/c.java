// Stand-in for gdx-pay's Information (a product's local name, description and price; equal by value).
package com.badlogic.gdx.f;

import java.util.Objects;

public class c {
    /** UNAVAILABLE */
    public static final c a_4 = new c(null, null, null);

    private final String localName, localDescription, localPricing;

    public c(String localName, String localDescription, String localPricing) {
        this.localName = localName;
        this.localDescription = localDescription;
        this.localPricing = localPricing;
    }

    /** getLocalName */
    public String b() {
        return localName;
    }

    /** getLocalPricing */
    public String c() {
        return localPricing;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c && Objects.equals(localName, ((c) o).localName)
                && Objects.equals(localDescription, ((c) o).localDescription)
                && Objects.equals(localPricing, ((c) o).localPricing);
    }

    @Override
    public int hashCode() {
        return Objects.hash(localName, localDescription, localPricing);
    }
}
