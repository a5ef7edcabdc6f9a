package com.app.tgtg;

import app.injection.BaseApplication;

/** The application named in the manifest; BaseApplication injects it once in onCreate. */
public class MainApplication extends BaseApplication {
}
