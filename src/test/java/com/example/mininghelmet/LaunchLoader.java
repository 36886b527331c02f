package com.example.mininghelmet;

import net.fabricmc.loader.ModLoader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Launches the loader before JUnit discovers a test class that would load a mixin target unpatched. */
public class LaunchLoader implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // Rethrown unchecked, as this listener method declares no checked exceptions.
            ModLoader.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
