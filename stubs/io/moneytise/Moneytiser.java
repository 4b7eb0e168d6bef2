// Stand-in for the Moneytiser ads SDK: it keeps its settings and shows or sends nothing.
package io.moneytise;

import android.content.Context;

public class Moneytiser {
    public final String publisher;

    public Moneytiser(String publisher) {
        this.publisher = publisher;
    }

    public void start() {
    }

    public static class Builder {
        public String publisher;

        public Builder withPublisher(String publisher) {
            this.publisher = publisher;
            return this;
        }

        public Builder loggable() {
            return this;
        }

        public Moneytiser build(Context context) {
            return new Moneytiser(publisher);
        }
    }
}
