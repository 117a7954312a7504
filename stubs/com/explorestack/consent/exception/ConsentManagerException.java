// Stand-in for the explorestack consent SDK (no registry here serves it): a consent error.
package com.explorestack.consent.exception;

public class ConsentManagerException extends Exception {

    public String getReason() {
        return getMessage();
    }
}
