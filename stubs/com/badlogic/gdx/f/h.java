// Stand-in for gdx-pay's PurchaseManager interface (the store that implements it is the project's own).
package com.badlogic.gdx.f;

public interface h {
    /** install */
    void a(j observer, i config, boolean autoFetchInformation);

    /** storeName */
    String a();

    /** getInformation */
    c a(String identifier);

    /** purchase */
    void b(String identifier);

    /** purchaseRestore */
    void c();

    /** dispose */
    void b();
}
