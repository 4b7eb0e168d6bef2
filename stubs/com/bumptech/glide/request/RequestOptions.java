// Stand-in for Glide's RequestOptions: the placeholder and the error image.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder;
    public int error;

    public RequestOptions placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public RequestOptions error(int error) {
        this.error = error;
        return this;
    }
}
