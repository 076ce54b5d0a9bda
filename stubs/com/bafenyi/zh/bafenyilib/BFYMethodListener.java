// Stands in for the maker's SDK listener types (com.bafenyi.zh.bafenyilib.BFYMethodListener).
// A plain stand-in written from its callers.
package com.bafenyi.zh.bafenyilib;

public class BFYMethodListener {

    public interface ITenseCityCallback {
        void onShowResult(boolean tenseCity, boolean objectTenseCity, String message, String data);
    }
}
