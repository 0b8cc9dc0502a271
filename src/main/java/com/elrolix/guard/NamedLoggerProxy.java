package com.elrolix.guard;

import org.slf4j.helpers.SubstituteLogger;

/**
 * slf4j's SubstituteLogger under the project's name. With no delegate set, its own calls go nowhere.
 */
public class NamedLoggerProxy extends SubstituteLogger {
    public NamedLoggerProxy(String name) {
        super(name, null, true);
    }
}
