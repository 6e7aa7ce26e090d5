/*
 * Unlike Flutter's, it executes no Dart.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for Flutter's DartExecutor (not served here): it runs no Dart, and holds the messenger. */
public class DartExecutor {

    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    /** The binary messenger. */
    public BinaryMessenger k() {
        return binaryMessenger;
    }
}
