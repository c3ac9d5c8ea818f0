// Stand-in for the IronSource ad network's SDK: an error; b() is its message.
package com.ironsource.mediationsdk.logger;

public class b {
    private final String message;

    public b(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
