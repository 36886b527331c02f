/*
 * On client start, hooks LightOverlay into the end of every client tick.
 */
package com.example.mininghelmet.client;

import net.fabricmc.api.ClientModInitializer;

public class MiningHelmetClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        LightOverlay.register();
    }
}
