/*
 * Opens the native player for the Flutter UI. Each onCreate records the activity as the static
 * instance. When the engine is configured, a k_2 is built over the engine's messenger for the
 * "flutter.native/videoplayer" channel, and a handler is attached to it. A "play" call starts
 * PlayerActivity with the call's argument as the "data" extra, and any other method does nothing.
 */
package com.ralsalia.gemshoppingnetwork;

import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import x6.k_2;

public class MainActivity extends FlutterActivity {

    private static MainActivity instance;

    /** The running instance, whose engine carries the "flutter.native/videoplayer" channel. */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which creates the engine and runs configureFlutterEngine, so
        // getInstance already returns this activity at that point; each later onCreate replaces
        // it.
        instance = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * The Dart side calls "play" with the JSON string [[{stream_url, title, type, image_url,
     * image_overlay}, ...], ...], which PlayerActivity reads from the "data" extra.
     */
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new k_2(flutterEngine.j().k(), "flutter.native/videoplayer").setMethodCallHandler(new k_2.MethodCallHandler() {
            @Override
            public void onMethodCall(String method, Object arguments) {
                if (method.equals("play")) {
                    Intent intent = new Intent(MainActivity.this, PlayerActivity.class);
                    intent.putExtra("data", (String) arguments);
                    startActivity(intent);
                }
            }
        });
    }
}
