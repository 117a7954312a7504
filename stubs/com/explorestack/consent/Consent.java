// Stand-in for the explorestack consent SDK (no registry here serves it): a consent answer.
package com.explorestack.consent;

public class Consent {

    public enum Status {
        UNKNOWN,
        PERSONALIZED,
        NON_PERSONALIZED
    }

    public enum ShouldShow {
        TRUE,
        FALSE
    }

    private final Status status;

    public Consent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
