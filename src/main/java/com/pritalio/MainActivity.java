/*
 * Android activity that inherits all behaviour from Capacitor's BridgeActivity, adding nothing.
 */
package com.pritalio;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body, so every lifecycle step runs as BridgeActivity defines it.
 */
public class MainActivity extends BridgeActivity {}
