package com.renvolia.framework.model.okhttp3;

/**
 * A {@link Feed} of JSON: POST data is sent as application/json. Subclasses parse the body in
 * parseData and notify the observers with what they read (or with the Exception when it fails).
 */
public abstract class JSONFeed extends Feed {

    @Override
    protected String getContentType() {
        return "application/json; charset=utf-8";
    }
}
