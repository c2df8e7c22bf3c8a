// Stands in for the FFmpeg wrapper's CPU architecture enum (the name its callers use).
package k.a.a;

public enum b {
    x86, x86_64, ARM64, ARMv7, NONE
}
