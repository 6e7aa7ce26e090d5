/*
 * Unlike Flutter's interface of encoded byte messages, this class passes method names and raw
 * arguments and records each sent call.
 */
package io.flutter.plugin.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import x6.k_2;

/**
 * Stand-in for Flutter's BinaryMessenger and for the Dart side, which is not in this repository:
 * each call sent to the Dart side is recorded in order and logged, and a call from the Dart side
 * (made by the start or a test) reaches the handler set on its channel.
 */
public class BinaryMessenger {

    /** A call that the Dart side received. */
    public record Call(String channel, String method, Object arguments) {
    }

    public final List<Call> sentToDart = new ArrayList<>();
    private final Map<String, k_2.MethodCallHandler> handlers = new HashMap<>();

    public void send(String channel, String method, Object arguments) {
        Log.d("DART", channel + " " + method + " " + arguments);
        sentToDart.add(new Call(channel, method, arguments));
    }

    public void setMessageHandler(String channel, k_2.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** A call from the Dart side to the handler set on the channel, if any. */
    public void handleMessageFromDart(String channel, String method, Object arguments) {
        k_2.MethodCallHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(method, arguments);
        }
    }
}
