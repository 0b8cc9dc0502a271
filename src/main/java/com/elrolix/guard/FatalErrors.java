package com.elrolix.guard;

import io.reactivex.exceptions.Exceptions;

public final class FatalErrors {
    // Rethrows VirtualMachineError, ThreadDeath and LinkageError; other errors return normally.
    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
