// Stands in for the maker's SDK constants (com.bafenyi.zh.bafenyilib.util.Enum).
// A plain stand-in written from its callers.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {

    public enum UrlType {
        UrlTypeFeedBack,
        UrlTypeMoreApp
    }
}
