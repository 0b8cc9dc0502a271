package com.elrolix.guard;

public interface BasicLogger {
    String getName();

    void trace(String str);

    void warn(String str);
}
