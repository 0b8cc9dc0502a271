package com.elrolix.guard;

import android.util.Log;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A tiny logging facade that hands each log call to every planted tree. */
public final class o47 {
    private static final List<Tree> TREES = new CopyOnWriteArrayList<>();

    private o47() {
    }

    /** Receives every log call made through o47. */
    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message, Throwable t);
    }

    /** Logs with a fixed tag. */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void a(String message, Object... args) {
            emit(Log.DEBUG, tag, format(message, args), null);
        }

        public void d(Throwable t) {
            emit(Log.ERROR, tag, describe(t), t);
        }
    }

    public static void g(Tree tree) {
        TREES.add(tree);
    }

    public static void a(String message, Object... args) {
        emit(Log.DEBUG, null, format(message, args), null);
    }

    public static void d(Throwable t) {
        emit(Log.ERROR, null, describe(t), t);
    }

    public static void f(int priority, String message) {
        emit(priority, null, message, null);
    }

    public static Tagged h(String tag) {
        return new Tagged(tag);
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }

    private static String describe(Throwable t) {
        return t.getMessage() != null ? t.getMessage() : t.toString();
    }

    private static void emit(int priority, String tag, String message, Throwable t) {
        for (Tree tree : TREES) {
            tree.log(priority, tag, message, t);
        }
    }
}
