// Stand-in for WaveformSeekBar's wave alignment (the library is not served here).
package com.masoudss.lib.utils;

public enum WaveGravity {
    TOP, CENTER, BOTTOM
}
