package com.calvilia.chrome.seekbar;

/**
 * Where the thumb of an IndicatorSeekBar is: the tick it stands on and its progress (0-100).
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public int thumbPosition;
    public float progress;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
