// Stand-in for Firebase Cloud Messaging's message: a sender and a data map.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * getNotification always gives null here, unlike Firebase, which returns the notification payload
 * when one is sent.
 */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        public String getBody() {
            return null;
        }
    }

    public static class Builder {
        private final String from;
        private final Map<String, String> data = new HashMap<String, String>();

        public Builder(String from) {
            this.from = from;
        }

        public Builder setData(Map<String, String> data) {
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, data);
        }
    }
}
