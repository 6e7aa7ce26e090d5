/*
 * Unlike Flutter's, it takes no Context and runs nothing.
 */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Stand-in for Flutter's FlutterEngine (not served here): it holds the Dart executor. */
public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    /** The Dart executor. */
    public DartExecutor j() {
        return dartExecutor;
    }
}
