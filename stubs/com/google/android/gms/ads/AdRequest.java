// Stand-in for Google's ads SDK (no registry here serves it): an ad request, which prints as what
// it asks for.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private final String description;

    private AdRequest(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }

    public static class Builder {
        private final StringBuilder description = new StringBuilder();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            for (String key : extras.keySet()) {
                description.append(' ').append(key).append('=').append(extras.get(key));
            }
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            description.append(" childDirected=").append(childDirected);
            return this;
        }

        public AdRequest build() {
            return new AdRequest("AdRequest" + description);
        }
    }
}
