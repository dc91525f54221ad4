// Stand-in for MMKV's log level enum (the MMKV AAR's native code cannot load on the JVM).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
