package com.p4b.sruwj.v6b.util;

/**
 * Answers of the user agreement dialog.
 */
public interface AgreementCallback {
    void onAgree();

    void onRefuse();

    void onOnlyWatch();
}
