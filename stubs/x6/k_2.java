package x6;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for Flutter's MethodChannel (minified name, not served here): calls to the Dart side go
 * through the messenger, and a handler set here receives the Dart side's calls on this channel.
 */
public class k_2 {

    /** Receives the Dart side's calls on a channel. */
    public interface MethodCallHandler {
        /**
         * Gets no Result here, unlike Flutter's handler, so the Dart side never gets a reply.
         */
        void onMethodCall(String method, Object arguments);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public k_2(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Calls a method on the Dart side. */
    public void c(String method, Object arguments) {
        messenger.send(name, method, arguments);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }
}
