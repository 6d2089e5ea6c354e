package ru.prideria;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;

import server.LicenceServer;

/**
 * Starts the licence stand-in for the whole run, and gives each test a fresh copy of the catalogue:
 * the helpers copy it from assets to the device path only when that file is absent.
 */
public class LicenceServerListener extends RunListener {
    static final File DATABASES = new File("/data/data/ru.prideria/databases");

    @Override
    public void testRunStarted(Description description) throws Exception {
        DATABASES.mkdirs();
        LicenceServer.start();
    }

    @Override
    public void testStarted(Description description) {
        File[] files = DATABASES.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
    }
}
